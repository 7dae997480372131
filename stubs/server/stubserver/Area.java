// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// A group of endpoints (AccountApi, later RepairApi, FeeApi, ...). StubServer creates each area with the
// shared State and calls register once; the area adds its paths to the router there.
package stubserver;

public interface Area {

    void register(Router router);
}
