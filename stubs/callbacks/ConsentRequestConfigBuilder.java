// Stand-in for the User Messaging Platform's ConsentDebugSettings.Builder (renamed
// callbacks.ConsentRequestConfigBuilder): mode is the debug geography (1 = inside the EEA).
package callbacks;

import android.content.Context;

import consentform.ConsentRequestConfig;

public final class ConsentRequestConfigBuilder {
    public int mode;

    public ConsentRequestConfigBuilder(Context context) {
    }

    public ConsentRequestConfig build() {
        return new ConsentRequestConfig(mode);
    }
}
