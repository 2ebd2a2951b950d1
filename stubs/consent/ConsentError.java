// Stand-in for a User Messaging Platform internal (renamed consent.ConsentError): an internal error
// with a code and message, turned into the public error type for listeners.
package consent;

public final class ConsentError {
    private final int code;
    private final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentFormResult toError() {
        return new ConsentFormResult(code, message);
    }
}
