// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// One endpoint: computes the envelope's `result` from the request and the state.
package stubserver;

public interface Handler {

    /**
     * Returns the `result` of a success answer (state "200"); null means no result.
     * Throw {@link ApiException} for a failure ("500") or an invalid token ("999").
     */
    Object handle(Request req);
}
