// Stand-in for media3's ListenerSet.Event (renamed util.ListenerEvent): an event delivered to one
// listener.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
