// Stand-in for a renamed DataStore internal (prefs.PreferenceTransform): wraps a transform of the
// stored data, with an optional second value; invoking it runs the wrapped transform.
package prefs;

import kotlin.jvm.functions.Function2;

public final class PreferenceTransform implements Function2<Object, Object, Object> {
    public final Function2<?, ?, ?> transform;
    public final Object extra;

    public PreferenceTransform(Function2<?, ?, ?> transform, Object extra) {
        this.transform = transform;
        this.extra = extra;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object data, Object continuation) {
        return ((Function2<Object, Object, Object>) transform).invoke(data, continuation);
    }
}
