package sdk.net.api.error;

/**
 * A reply with an HTTP status other than success; responseCode is that status.
 */
public class ResponseException extends Exception {
    public final int responseCode;

    public ResponseException(int code, String message) {
        super(message);
        this.responseCode = code;
    }
}
