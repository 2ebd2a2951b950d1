// Stand-in for the User Messaging Platform's ConsentDebugSettings (renamed
// consentform.ConsentRequestConfig): the debug geography a consent request pretends to come from.
package consentform;

public final class ConsentRequestConfig {
    public final int mode;

    public ConsentRequestConfig(int mode) {
        this.mode = mode;
    }
}
