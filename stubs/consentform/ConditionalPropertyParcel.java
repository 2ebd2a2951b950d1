// Stand-in for the User Messaging Platform's ConsentRequestParameters and its builder (renamed
// consentform.ConditionalPropertyParcel): the settings of a consent information request. The copy
// constructor plays build().
package consentform;

public final class ConditionalPropertyParcel {
    public ConsentRequestConfig config;

    public ConditionalPropertyParcel() {
    }

    public ConditionalPropertyParcel(ConditionalPropertyParcel builder) {
        this.config = builder.config;
    }
}
