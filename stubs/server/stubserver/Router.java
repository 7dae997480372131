// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Path -> handler. API paths are registered as UserService/FileService spell them ("v1/owner/login") and
// are served under /api/ as POST; each answer is the envelope {"state","message","result"}.
// Unknown path -> HTTP 404. Requests run one at a time, holding the State's lock.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Router implements HttpHandler {

    public static final String API_PREFIX = "/api/";
    public static final String SUCCESS = "200";

    private final State state;
    private final Map<String, Handler> api = new LinkedHashMap<>();
    private final Map<String, HttpHandler> raw = new LinkedHashMap<>();

    public Router(State state) {
        this.state = state;
    }

    /** Adds an API endpoint; path as in UserService's @POST, e.g. "v1/owner/login". */
    public Router post(String path, Handler handler) {
        String key = API_PREFIX + (path.startsWith("/") ? path.substring(1) : path);
        if (api.containsKey(key)) {
            throw new IllegalStateException("path registered twice: " + key);
        }
        api.put(key, handler);
        return this;
    }

    /**
     * Adds a plain HTTP handler for every path that starts with prefix (e.g. "/files/" to serve uploaded
     * images); it writes its own answer. It runs under the State's lock too.
     */
    public Router raw(String prefix, HttpHandler handler) {
        raw.put(prefix, handler);
        return this;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Handler handler = api.get(path);
            if (handler != null) {
                if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                byte[] answer;
                synchronized (state) {
                    answer = answer(ex, path, handler);
                }
                send(ex, 200, "application/json; charset=utf-8", answer);
                return;
            }
            for (Map.Entry<String, HttpHandler> e : raw.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    synchronized (state) {
                        e.getValue().handle(ex);
                    }
                    return;
                }
            }
            send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // headers were already sent
            }
        } finally {
            ex.close();
        }
    }

    private byte[] answer(HttpExchange ex, String path, Handler handler) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Request req = Request.read(ex, path, state);
            Object result = handler.handle(req);
            envelope.put("state", SUCCESS);
            envelope.put("message", "操作成功");
            if (result != null) {
                envelope.put("result", result);
            }
        } catch (ApiException e) {
            envelope.put("state", e.state);
            envelope.put("message", e.getMessage());
        }
        return JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    /** Writes a whole answer; for raw handlers too. */
    public static void send(HttpExchange ex, int code, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

}
