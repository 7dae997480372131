// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
//
// The HTTP API of UserService / FileService on 127.0.0.1 (JDK com.sun.net.httpserver, fastjson), answering
// under <baseUrl>api/ from an in-memory state loaded from the seed file at construction.
//
// Seed file: stubs/server/seed.json, read from the file system relative to the working directory, which is
// the project root (/work/main) when Maven runs the tests (surefire's default) and for the start. Another
// file can be given with the system property -Dstubserver.seed=<path>, or to the constructor.
//
// Use (a test):
//     StubServer server = new StubServer(0).start();   // 0 = a free port
//     String base = server.baseUrl();                  // "http://127.0.0.1:PORT/"; the app's base is base + "api/"
//     ... server.state() ...                           // read or change the state (synchronize on it)
//     server.stop();                                   // or try-with-resources (close() = stop())
// From the shell: java -cp <classes>:<fastjson> stubserver.StubServer [port] [seed]  (prints the base URL)
//
// Each group of endpoints is an Area (AccountApi, ...) that registers its paths with one line below.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StubServer implements AutoCloseable {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final HttpServer http;
    private final State state;
    private final Router router;

    /** Binds 127.0.0.1:port (0 = a free port) and loads the default seed; start() serves. */
    public StubServer(int port) throws IOException {
        this(port, null);
    }

    /** As above with the given seed file (null = the default). */
    public StubServer(int port, File seed) throws IOException {
        state = new State(loadSeed(seed));
        router = new Router(state);

        // ---- one line per area ----
        new AccountApi(state).register(router);
        new AdApi(state).register(router);
        new NoticeApi(state).register(router);
        RepairApi repairApi = new RepairApi(state);
        new ServiceApi(state, repairApi::repairCompleted).register(router);
        new ClockApi(state).register(router);
        new UploadApi(state).register(router);
        new OwnerApi(state).register(router);
        repairApi.register(router);
        new FeeApi(state).register(router);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", router);
        http.setExecutor(null); // the server's own thread, one request at a time
        state.setBaseUrl("http://127.0.0.1:" + http.getAddress().getPort() + "/");
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public void close() {
        stop();
    }

    /** "http://127.0.0.1:PORT/" (ends with "/"); the app's base URL is baseUrl() + "api/". */
    public String baseUrl() {
        return state.baseUrl();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    public Router router() {
        return router;
    }

    static JSONObject loadSeed(File seed) throws IOException {
        byte[] bytes;
        if (seed == null) {
            String prop = System.getProperty("stubserver.seed");
            seed = new File(prop != null && !prop.isEmpty() ? prop : DEFAULT_SEED);
        }
        if (seed.isFile()) {
            bytes = Files.readAllBytes(seed.toPath());
        } else {
            // last resort: seed.json on the class path (if a build copies it there)
            InputStream in = StubServer.class.getResourceAsStream("/seed.json");
            if (in == null) {
                throw new IOException("seed file not found: " + seed.getAbsolutePath()
                        + " (run from the project root or set -Dstubserver.seed)");
            }
            bytes = Request.readAll(in);
        }
        return JSON.parseObject(new String(bytes, StandardCharsets.UTF_8), Feature.OrderedField);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File seed = args.length > 1 ? new File(args[1]) : null;
        final StubServer server = new StubServer(port, seed).start();
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                server.stop();
            }
        }));
        System.out.println(server.baseUrl());
        System.out.flush();
    }
}
