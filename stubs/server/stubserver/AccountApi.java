// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Account endpoints of UserService: login, the staff member's profile, logout, the app configuration, the
// push registration id, register, password change, profile update and the version check. Avatars (the
// uploaded ones, and the seed's in stubs/server/files/avatar/) are served back under /files/avatar/, and the
// update download (a placeholder file in stubs/server/files/apk/, named by the seed's appVersion.url) under /files/apk/.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class AccountApi implements Area {

    /** Images of the seed's staff (their imageAddress) and the update download, next to seed.json. */
    static final String FILES = "stubs/server/files";

    private final State state;
    /** Images stored by v1/propertyOwner/update, by their path under the server's base address. */
    private final Map<String, Multipart.Part> files = new HashMap<>();

    public AccountApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router router) {
        router.post("v1/owner/login", this::login)
                .post("v1/propertyOwner/queryDetails", this::queryDetails)
                .post("v1/owner/loginOut", this::loginOut)
                .post("v1/owner/getPublishAuditConfiguration", this::appConfig)
                .post("v1/owner/saveRegistrationId", this::saveRegistrationId)
                .post("v1/personnel/save", this::registerStaff)
                .post("v1/owner/updPassword", this::updPassword)
                .post("v1/propertyOwner/update", this::update)
                .post("v1/owner/checkVersion", this::checkVersion)
                .raw("/files/avatar/", this::serveFile)
                .raw("/files/apk/", this::serveFile);
    }

    /** {account, password, equipmentNo} -> LoginBean {staffId, userId, communityId, token, account}. */
    Object login(Request req) {
        String account = req.str("account").trim();
        String password = req.str("password");
        if (account.isEmpty() || password.isEmpty()) {
            throw ApiException.fail("请输入账号和密码");
        }
        Staff s = state.staffByAccount(account);
        if (s == null || !password.equals(s.password)) {
            throw ApiException.fail("账号或密码错误");
        }
        s.equipmentNo = req.str("equipmentNo");
        JSONObject bean = new JSONObject(true);
        bean.put("staffId", s.id);
        bean.put("userId", s.userId);
        bean.put("communityId", s.communityId);
        bean.put("token", state.issueToken(s));
        bean.put("account", s.account);
        return bean;
    }

    /** {id: staffId} + login fields -> UserInfoBean {name, roleListids, imageAddress, communityId}. */
    Object queryDetails(Request req) {
        Staff me = req.staff();
        String id = req.str("id").trim();
        Staff s = id.isEmpty() ? me : state.staffById(id);
        if (s == null) {
            throw ApiException.fail("用户不存在");
        }
        return userInfo(s);
    }

    /** {id: staffId} + login fields, Authorization: token -> no result; the token ends. */
    Object loginOut(Request req) {
        req.staff();
        state.endToken(req.token);
        return null;
    }

    /**
     * {id:"1"} -> AppInit {publishAuditConfiguration: {propertyBasePath}}: the server's own address, or the
     * "propertyBasePath" of the state's "appConfig" object when one is set there (a test may set it, "" too).
     */
    Object appConfig(Request req) {
        JSONObject set = state.object("appConfig");
        JSONObject conf = new JSONObject(true);
        conf.put("id", req.str("id"));
        conf.put("propertyBasePath", set.containsKey("propertyBasePath") ? set.getString("propertyBasePath") : state.baseUrl());
        JSONObject bean = new JSONObject(true);
        bean.put("publishAuditConfiguration", conf);
        return bean;
    }

    /** {id: staffId, registrationId, deviceType} + login fields -> no result; kept on the staff member. */
    Object saveRegistrationId(Request req) {
        Staff me = self(req);
        me.registrationId = req.str("registrationId");
        me.deviceType = req.str("deviceType");
        return null;
    }

    /** multipart {account, password, name, sex, files: the avatar} (no login) -> no result; a new staff account of the community. */
    Object registerStaff(Request req) {
        String account = req.need("account");
        req.need("password");
        String password = req.str("password"); // as typed: login compares it untrimmed
        if (state.staffByAccount(account) != null) {
            throw ApiException.fail("该账号已存在");
        }
        Staff s = new Staff();
        s.id = state.newId("s");
        s.userId = state.newId("u");
        s.account = account;
        s.password = password;
        s.name = req.str("name").trim().isEmpty() ? account : req.str("name").trim();
        s.sex = req.str("sex");
        s.role = "";
        s.communityId = state.community.getString("id");
        s.imageAddress = "";
        storeAvatar(s, req);
        state.staff.add(s);
        return null;
    }

    /** {password: old, newPassword} + login fields -> no result; the new password replaces the old one. */
    Object updPassword(Request req) {
        Staff me = req.staff();
        req.need("newPassword");
        String newPassword = req.str("newPassword");
        if (!req.str("password").equals(me.password)) {
            throw ApiException.fail("原密码错误");
        }
        me.password = newPassword;
        return null;
    }

    /**
     * Multipart {id, name, files: the new image (optional)}, Authorization: token -> no result (the app's
     * listener reads none); the name and the image are stored, and queryDetails answers them.
     */
    Object update(Request req) {
        Staff me = self(req);
        me.name = req.need("name");
        storeAvatar(me, req);
        return null;
    }

    /** A non-empty "files" part becomes the staff member's avatar, served under files/avatar/. */
    private void storeAvatar(Staff s, Request req) {
        Multipart.Part file = req.file("files");
        if (file != null && file.data.length > 0) {
            String name = file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            s.imageAddress = "files/avatar/" + state.newId(s.id + "-") + "-" + name;
            files.put("/" + s.imageAddress, file);
        }
    }

    /** GET /files/avatar/... or /files/apk/...: an image stored by update as it was uploaded, or a file of FILES. */
    void serveFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Multipart.Part file = files.get(path);
        File seedFile = new File(FILES, path.substring("/files/".length()));
        if (file != null) {
            Router.send(ex, 200, file.contentType == null ? "image/jpeg" : file.contentType, file.data);
        } else if (!path.contains("..") && seedFile.isFile()) {
            String type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
            Router.send(ex, 200, type, Files.readAllBytes(seedFile.toPath()));
        } else {
            Router.send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * {propertyApp: the app's version, type} (login fields when logged in; no login needed) -> {isUpdate,
     * compulsoryUpgrading, upgradingUrl, version, description} against seed "appVersion" {version, url,
     * compulsory, description}. The app declares the result as String and reads it as this JSON text.
     */
    Object checkVersion(Request req) {
        JSONObject latest = state.object("appVersion");
        boolean newer = compareVersions(latest.getString("version"), req.need("propertyApp")) > 0;
        JSONObject bean = new JSONObject(true);
        bean.put("isUpdate", newer);
        bean.put("compulsoryUpgrading", newer && latest.getBooleanValue("compulsory"));
        bean.put("upgradingUrl", newer ? state.url(latest.getString("url")) : "");
        bean.put("version", latest.getString("version"));
        bean.put("description", latest.getString("description"));
        return bean;
    }

    /** Compares dotted versions part by part as numbers ("1.0.10" > "1.0.9"); a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a.trim()).split("\\.");
        String[] y = (b == null ? "" : b.trim()).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** UserInfoBean of a staff member. */
    JSONObject userInfo(Staff s) {
        JSONObject bean = new JSONObject(true);
        bean.put("id", s.id);
        bean.put("name", s.name);
        bean.put("roleListids", s.role);
        bean.put("imageAddress", state.url(s.imageAddress));
        bean.put("communityId", s.communityId);
        return bean;
    }

    /** The logged-in staff member, who may change only their own record (an "id" other than theirs is refused). */
    private Staff self(Request req) {
        Staff me = req.staff();
        String id = req.str("id").trim();
        if (!id.isEmpty() && !id.equals(me.id)) {
            throw ApiException.fail("无权操作");
        }
        return me;
    }
}
