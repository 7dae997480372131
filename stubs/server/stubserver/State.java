// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// The server's in-memory state, loaded from seed.json at start; every change (tokens, logout, ...) stays in
// memory. Shared data that several areas read has a field here (the community, the staff and their
// tokens). Every other top-level key of seed.json (one per kind of data, e.g. "repairs") is kept as it was
// read and is reached with list(key) / object(key): an area keeps and changes its own data there.
// Handlers run one at a time under this object's lock (Router); a test that reads the state while the
// server runs should synchronize on it too.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {

    /** seed "community": {id, name, ...}. */
    public final JSONObject community;
    /** seed "staff": the staff accounts. */
    public final List<Staff> staff;
    /** token -> staff id, for every token issued by login and not ended by logout. */
    private final Map<String, String> tokens = new HashMap<>();
    private final JSONObject seed;
    private final SecureRandom random = new SecureRandom();
    private int lastId = 1000;
    private String baseUrl = "";

    public State(JSONObject seed) {
        this.seed = seed;
        JSONObject c = seed.getJSONObject("community");
        this.community = c == null ? new JSONObject() : c;
        JSONArray s = seed.getJSONArray("staff");
        this.staff = s == null ? new ArrayList<Staff>() : s.toJavaList(Staff.class);
    }

    // ---- generic access for the areas -------------------------------------------------------------

    /** The seed's array under key (mutable; an empty one is added when the key is absent). */
    public JSONArray list(String key) {
        JSONArray a = seed.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            seed.put(key, a);
        }
        return a;
    }

    /** The seed's object under key (mutable; an empty one is added when the key is absent). */
    public JSONObject object(String key) {
        JSONObject o = seed.getJSONObject(key);
        if (o == null) {
            o = new JSONObject();
            seed.put(key, o);
        }
        return o;
    }

    /** A new id, unique in this server's run, e.g. newId("r") -> "r1001". */
    public String newId(String prefix) {
        return prefix + (++lastId);
    }

    /** The server's base address, http://127.0.0.1:PORT/ (set by StubServer). */
    public String baseUrl() {
        return baseUrl;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** An absolute URL for an address kept in the state: "" stays "", a relative path goes under baseUrl. */
    public String url(String address) {
        if (address == null || address.isEmpty()) {
            return "";
        }
        if (address.startsWith("http://") || address.startsWith("https://")) {
            return address;
        }
        return baseUrl + (address.startsWith("/") ? address.substring(1) : address);
    }

    // ---- staff and tokens -------------------------------------------------------------------------

    public Staff staffById(String id) {
        for (Staff s : staff) {
            if (s.id != null && s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    public Staff staffByAccount(String account) {
        for (Staff s : staff) {
            if (s.account != null && s.account.equals(account)) {
                return s;
            }
        }
        return null;
    }

    /** A new random token for the staff member; earlier tokens of the same member stay valid. */
    public String issueToken(Staff s) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        String token = sb.toString();
        tokens.put(token, s.id);
        return token;
    }

    /** The staff member the token was issued to, or null (no such token, or ended). */
    public Staff staffByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = tokens.get(token);
        return id == null ? null : staffById(id);
    }

    /** Ends the token; later requests with it get "999". */
    public void endToken(String token) {
        tokens.remove(token);
    }
}
