// Stand-in for a library internal (an activity base class that routes back presses; renamed
// activity.BaseActivity): callSuperOnBackPressed runs the platform's own back handling.
package activity;

import android.app.Activity;

public class BaseActivity extends Activity {
    public static void callSuperOnBackPressed(BaseActivity host) {
        host.superOnBackPressed();
    }

    public void superOnBackPressed() {
        super.onBackPressed();
    }
}
