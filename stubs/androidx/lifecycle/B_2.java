// Stand-in for an obfuscated lifecycle internal (androidx.lifecycle.B_2, a live value posted from
// other threads): the lock (a), the pending posted value (f), the "nothing pending" marker (k) and
// k(value), which makes a value the current one.
package androidx.lifecycle;

public class B_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;
    public int version;

    public void k(Object newValue) {
        value = newValue;
        version++;
    }
}
