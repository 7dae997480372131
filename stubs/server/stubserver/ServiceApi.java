// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Property service orders (seed key "services"): repairs (typeId "1", 报修) and errands (typeId "0", 跑腿),
// in the states of MapTableUtil.propertyServiceMap (WAIT_SERVICE -> IN_SERVICE -> COMPLETED). Taking an
// order gives it to the staff member of the token (its staffId); only that member can complete it, and an
// order that another member has taken is refused. A seed order gives its date as daysAgo and a time of day.
//
// v1/serviceManagement/repairCompleted is shared with the Repair tab's orders: the id tells which order it
// is. An id that is no service order goes to the handler given to the constructor (the repair orders'
// completion), or fails with "服务单不存在" when there is none.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ServiceApi implements Area {

    static final String REPAIR = "1";
    static final String ERRAND = "0";

    private final State state;
    private final Handler otherRepairCompleted;

    public ServiceApi(State state) {
        this(state, null);
    }

    public ServiceApi(State state, Handler otherRepairCompleted) {
        this.state = state;
        this.otherRepairCompleted = otherRepairCompleted;
    }

    @Override
    public void register(Router router) {
        router.post("v1/property/queryService", this::query)
                .post("v1/property/getDetail", this::detail)
                .post("v1/serviceManagement/repairConfirm", req -> confirm(req, REPAIR))
                .post("v1/serviceManagement/substituteConfirm", req -> confirm(req, ERRAND))
                .post("v1/serviceManagement/repairCompleted", this::repairCompleted)
                .post("v1/serviceManagement/substituteCompleted", req -> complete(req, find(req.need("id")), ERRAND));
    }

    /** {dateType, title, servicesType (a state), pageIndex, pageSize} (+ login fields) -> RepairHomeBeanRes. */
    Object query(Request req) {
        String servicesType = req.str("servicesType");
        String title = req.str("title").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : Listing.sortedByDate(state.list("services"))) {
            if ((servicesType.isEmpty() || servicesType.equals(o.getString("state")))
                    && Listing.inRange(req.str("dateType"), o) && o.getString("title").contains(title)) {
                rows.add(row(o));
            }
        }
        return Listing.page(req, rows);
    }

    /** {id: serviceId, typeId} -> RepairHomeBeanRes {detail}. */
    Object detail(Request req) {
        JSONObject o = find(req.need("id"));
        if (o == null || !o.getString("typeId").equals(req.str("typeId"))) {
            throw ApiException.fail("服务单不存在");
        }
        JSONObject res = new JSONObject(true);
        res.put("detail", row(o));
        return res;
    }

    /** {id, staffId}, Authorization -> no result; the order goes IN_SERVICE with the token's staff member. */
    Object confirm(Request req, String typeId) {
        Staff me = req.staff();
        JSONObject o = ofType(find(req.need("id")), typeId);
        String taker = o.getString("staffId");
        if (!taker.isEmpty() && !taker.equals(me.id)) {
            throw ApiException.fail("该服务单已被其他员工接单");
        }
        if (!"WAIT_SERVICE".equals(o.getString("state"))) {
            throw ApiException.fail("该服务单不能接单");
        }
        o.put("state", "IN_SERVICE");
        o.put("staffId", me.id);
        return null;
    }

    /** {id, staffId, staffContent}: a service repair order, or else the other handler's order. */
    Object repairCompleted(Request req) {
        JSONObject o = find(req.need("id"));
        if (o == null && otherRepairCompleted != null) {
            return otherRepairCompleted.handle(req);
        }
        return complete(req, o, REPAIR);
    }

    /** The token's staff member completes the order taken: COMPLETED; no result. */
    Object complete(Request req, JSONObject order, String typeId) {
        Staff me = req.staff();
        JSONObject o = ofType(order, typeId);
        if (!o.getString("staffId").isEmpty() && !o.getString("staffId").equals(me.id)) {
            throw ApiException.fail("该服务单已被其他员工接单");
        }
        if (!"IN_SERVICE".equals(o.getString("state"))) {
            throw ApiException.fail("该服务单不在服务中");
        }
        o.put("state", "COMPLETED");
        return null;
    }

    private JSONObject find(String serviceId) {
        JSONArray all = state.list("services");
        for (int i = 0; i < all.size(); i++) {
            if (serviceId.equals(all.getJSONObject(i).getString("serviceId"))) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject ofType(JSONObject o, String typeId) {
        if (o == null) {
            throw ApiException.fail("服务单不存在");
        }
        if (!typeId.equals(o.getString("typeId"))) {
            throw ApiException.fail(REPAIR.equals(typeId) ? "该服务单不是报修单" : "该服务单不是跑腿单");
        }
        return o;
    }

    /** A row of RepairHomeBean's service fields. */
    private JSONObject row(JSONObject o) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"serviceId", "typeId", "typeName", "title", "content", "address", "phone", "repairName"}) {
            row.put(key, o.getString(key));
        }
        row.put("stateName", stateName(o.getString("state")));
        row.put("imageAddress", state.url(o.getString("imageAddress")));
        row.put("createTime", Listing.dateOf(o));
        return row;
    }

    private static String stateName(String state) {
        switch (state) {
            case "WAIT_SERVICE":
                return "待接单";
            case "IN_SERVICE":
                return "服务中";
            default:
                return "已完成";
        }
    }
}
