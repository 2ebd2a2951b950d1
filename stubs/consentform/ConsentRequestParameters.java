// Stand-in for the User Messaging Platform's ConsentRequestParameters and its builder (renamed
// consentform.ConsentRequestParameters): the settings of a consent information request. The copy
// constructor plays build().
package consentform;

public final class ConsentRequestParameters {
    public ConsentRequestConfig config;

    public ConsentRequestParameters() {
    }

    public ConsentRequestParameters(ConsentRequestParameters builder) {
        this.config = builder.config;
    }
}
