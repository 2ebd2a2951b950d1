// Stand-in for a renamed ads mediation internal (mediation.NativeAdBinding): a native ad bound to
// the callback that hears its video events.
package mediation;

public class NativeAdBinding {
    public Callback adCallback;

    public interface Callback {
        void onVideoComplete();
    }
}
