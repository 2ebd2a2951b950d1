// Stand-in for a Play services internal (renamed core.SignInCoordinator): reports a sign-in outcome to
// its callback.
package core;

import com.google.android.gms.common.ConnectionResult;

public class SignInCoordinator {
    public final Callback callback;

    public SignInCoordinator(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(ConnectionResult result);
    }
}
