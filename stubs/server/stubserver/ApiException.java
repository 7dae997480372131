// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// A business answer that is not a success: the router turns it into the envelope
// {"state": state, "message": message} (HTTP 200, as the real server does).
package stubserver;

public class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** Business failure, e.g. a wrong password. */
    public static final String FAIL = "500";
    /** Missing or unknown token (BaseConfig.SERVER_ERR_TOKEN_INVALIDATE). */
    public static final String TOKEN_INVALID = "999";

    public final String state;

    public ApiException(String state, String message) {
        super(message);
        this.state = state;
    }

    /** state "500" with the given (Chinese) message. */
    public static ApiException fail(String message) {
        return new ApiException(FAIL, message);
    }

    /** state "999": the request needs a login and its token is missing or no longer valid. */
    public static ApiException tokenInvalid() {
        return new ApiException(TOKEN_INVALID, "登录已失效，请重新登录");
    }
}
