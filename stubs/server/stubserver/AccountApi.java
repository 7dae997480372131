// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Account endpoints of UserService: login, the staff member's profile, logout, the app configuration and
// the push registration id. (Register, password, profile update and version check belong here as well.)
package stubserver;

import com.alibaba.fastjson.JSONObject;

public class AccountApi implements Area {

    private final State state;

    public AccountApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router router) {
        router.post("v1/owner/login", this::login)
                .post("v1/propertyOwner/queryDetails", this::queryDetails)
                .post("v1/owner/loginOut", this::loginOut)
                .post("v1/owner/getPublishAuditConfiguration", this::appConfig)
                .post("v1/owner/saveRegistrationId", this::saveRegistrationId);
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
        Staff me = req.staff();
        String id = req.str("id").trim();
        if (!id.isEmpty() && !id.equals(me.id)) {
            throw ApiException.fail("无权操作");
        }
        me.registrationId = req.str("registrationId");
        me.deviceType = req.str("deviceType");
        return null;
    }

    /** UserInfoBean of a staff member (also the answer of v1/propertyOwner/update). */
    JSONObject userInfo(Staff s) {
        JSONObject bean = new JSONObject(true);
        bean.put("id", s.id);
        bean.put("name", s.name);
        bean.put("roleListids", s.role);
        bean.put("imageAddress", state.url(s.imageAddress));
        bean.put("communityId", s.communityId);
        return bean;
    }
}
