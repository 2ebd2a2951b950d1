// Stand-in for a Material internal (the bottom sheet's settle runnable holder; renamed
// core.SettlingTracker): the behaviour being settled and whether a frame is already posted.
package core;

public class SettlingTracker {
    public final Object behavior;
    public boolean posted;

    public SettlingTracker(Object behavior) {
        this.behavior = behavior;
    }
}
