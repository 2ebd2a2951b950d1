// Stand-in for an obfuscated lifecycle internal (a LiveData whose values are posted from other
// threads; renamed androidx.lifecycle.PostedLiveData): the lock (dataLock), the pending posted value
// (pendingData), the "nothing pending" marker (NOT_SET) and setValue(value), which makes a value the
// current one.
package androidx.lifecycle;

public class PostedLiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public Object value;
    public int version;

    public void setValue(Object newValue) {
        // Stores only; LiveData's setValue also notifies active observers.
        value = newValue;
        version++;
    }
}
