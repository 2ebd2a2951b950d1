// Stand-in for an obfuscated fragment-library class (androidx.fragment.app.H_2, the activity that
// hosts fragments) as the glue's DrawReadyExecutor takes it: an ActivityHost.
package androidx.fragment.app;

import app.backpress.ActivityHost;

public class H_2 extends ActivityHost {
}
