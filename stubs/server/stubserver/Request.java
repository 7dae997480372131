// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// One API request as a handler sees it: the JSON body (fastjson JSONObject) or, for a multipart request,
// its text fields and file parts; the Authorization header and the staff member it belongs to.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class Request {

    public final String path;
    /** Authorization header; "" when absent. */
    public final String token;
    /** JSON body, or the text fields of a multipart body; never null. */
    public final JSONObject body;
    /** Parts of a multipart body (text fields and files); empty for a JSON body. */
    public final List<Multipart.Part> parts;
    private final State state;

    public Request(String path, String token, JSONObject body, List<Multipart.Part> parts, State state) {
        this.path = path;
        this.token = token == null ? "" : token.trim();
        this.body = body == null ? new JSONObject() : body;
        this.parts = parts == null ? Collections.<Multipart.Part>emptyList() : parts;
        this.state = state;
    }

    static Request read(HttpExchange ex, String path, State state) throws IOException {
        byte[] bytes = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            List<Multipart.Part> parts = Multipart.parse(contentType, bytes);
            JSONObject fields = new JSONObject();
            for (Multipart.Part p : parts) {
                if (p.filename == null) {
                    fields.put(p.name, p.text());
                }
            }
            return new Request(path, token, fields, parts, state);
        }
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        JSONObject body;
        try {
            body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        } catch (JSONException | ClassCastException e) {
            throw ApiException.fail("请求格式错误");
        }
        return new Request(path, token, body, null, state);
    }

    /** The body's value as a string; "" when absent. */
    public String str(String key) {
        String v = body.getString(key);
        return v == null ? "" : v;
    }

    /** The body's value, which must be present and not blank; otherwise a "500" naming the field. */
    public String need(String key) {
        String v = str(key).trim();
        if (v.isEmpty()) {
            throw ApiException.fail("缺少参数：" + key);
        }
        return v;
    }

    /** The body's value as an int (the app sends numbers as strings); def when absent or not a number. */
    public int intValue(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The logged-in staff member of the Authorization header; a "999" answer when there is none. */
    public Staff staff() {
        Staff s = state.staffByToken(token);
        if (s == null) {
            throw ApiException.tokenInvalid();
        }
        return s;
    }

    /** The first file part with that name (e.g. "files"), or null. */
    public Multipart.Part file(String name) {
        for (Multipart.Part p : parts) {
            if (p.filename != null && p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
