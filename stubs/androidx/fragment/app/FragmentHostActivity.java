// Stand-in for an obfuscated fragment-library class (the activity that hosts fragments; renamed
// androidx.fragment.app.FragmentHostActivity) as the glue's DrawReadyExecutor takes it: an
// ActivityHost.
package androidx.fragment.app;

import app.backpress.ActivityHost;

public class FragmentHostActivity extends ActivityHost {
}
