// Stand-in for the User Messaging Platform's FormError (renamed consent.ConsentFormResult): the error
// a consent request or consent form reports; null where the SDK reports success.
package consent;

public final class ConsentFormResult {
    private final int errorCode;
    private final String message;

    public ConsentFormResult(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
