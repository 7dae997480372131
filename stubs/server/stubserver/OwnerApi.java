// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Owner endpoints of UserService: the owners of the staff member's community (search by name), an owner's
// records by type, the fee types, the owners' payments by fee type, date range and name, and the door records.
// Seed keys: "owners", "ownerRecords", "payTypes", "payments", "doorRecords". Lists are RepairHomeBeanRes
// {list, pageIndex, totalPage}, pageIndex/pageSize from the request (1 and 10 when absent; Listing.page).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OwnerApi implements Area {

    private final State state;

    public OwnerApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router router) {
        router.post("v1/propertyOwner/queryOwner", this::queryOwner)
                .post("v1/propertyOwner/queryOwnerRecord", this::queryOwnerRecord)
                .post("v1/propertyOwner/payType", this::payType)
                .post("v1/propertyOwner/payRecord", this::payRecord)
                .post("v1/propertyOwner/ownerOpenDoor", this::ownerOpenDoor);
    }

    /** {name (part of it, "" = all), pageIndex, pageSize} -> the community's owners in seed order. */
    Object queryOwner(Request req) {
        String community = req.staff().communityId;
        String name = req.str("name").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : objects("owners")) {
            if (community.equals(o.getString("communityId")) && o.getString("name").contains(name)) {
                JSONObject row = pick(o, "id", "name", "sex", "telephone", "floorName", "houseNumber", "carNumbers",
                        "myIntegral", "lastDateStr");
                row.put("headUrl", state.url(o.getString("headUrl")));
                row.put("userFamilies", o.getJSONArray("userFamilies") == null ? new JSONArray() : o.getJSONArray("userFamilies"));
                rows.add(row);
            }
        }
        return Listing.page(req, rows);
    }

    /** {id: owner id, recordType, pageIndex, pageSize} -> that owner's records of the type, newest first. */
    Object queryOwnerRecord(Request req) {
        String community = req.staff().communityId;
        String id = req.need("id");
        JSONObject owner = null;
        for (JSONObject o : objects("owners")) {
            if (id.equals(o.getString("id")) && community.equals(o.getString("communityId"))) {
                owner = o;
            }
        }
        if (owner == null) {
            throw ApiException.fail("业主不存在");
        }
        String type = req.need("recordType");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : objects("ownerRecords")) {
            if (id.equals(r.getString("ownerId")) && type.equals(r.getString("recordType"))) {
                JSONObject row = pick(r, "id", "recordType", "title", "dateTime", "contextStr");
                row.put("headUrl", state.url(r.getString("headUrl")));
                rows.add(row);
            }
        }
        newestFirst(rows, "dateTime");
        return Listing.page(req, rows);
    }

    /** login fields only -> OwnerTitleRes {plList: [{id, name}]} of the staff member's community. */
    Object payType(Request req) {
        String community = req.staff().communityId;
        JSONArray plList = new JSONArray();
        for (JSONObject t : objects("payTypes")) {
            if (community.equals(t.getString("communityId"))) {
                plList.add(pick(t, "id", "name"));
            }
        }
        JSONObject res = new JSONObject(true);
        res.put("plList", plList);
        return res;
    }

    /**
     * {payTypeId, dateType TODAY/HEBDOMAD/MONTH/ALL, name (owner, part of it), pageIndex, pageSize} -> payments,
     * newest first. A seed payment has daysAgo and time; its payDate is that many days before today.
     */
    Object payRecord(Request req) {
        String community = req.staff().communityId;
        String typeId = req.need("payTypeId");
        String dateType = req.str("dateType");
        int days = Listing.maxDays(dateType, -1);
        if (days < 0) {
            throw ApiException.fail("日期类型错误");
        }
        String name = req.str("name").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : objects("payments")) {
            int ago = p.getIntValue("daysAgo");
            if (community.equals(p.getString("communityId")) && typeId.equals(p.getString("payTypeId"))
                    && ago < days && p.getString("name").contains(name)) {
                JSONObject row = pick(p, "id", "name", "title", "content");
                row.put("imageAddress", state.url(p.getString("imageAddress")));
                row.put("payDate", Listing.dateOf(p));
                rows.add(row);
            }
        }
        newestFirst(rows, "payDate");
        return Listing.page(req, rows);
    }

    /** {pageIndex, pageSize} -> the community's door records, newest first. */
    Object ownerOpenDoor(Request req) {
        String community = req.staff().communityId;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : objects("doorRecords")) {
            if (community.equals(d.getString("communityId"))) {
                JSONObject row = pick(d, "id", "username", "doorName", "createTimeStr");
                row.put("imageAddress", state.url(d.getString("imageAddress")));
                rows.add(row);
            }
        }
        newestFirst(rows, "createTimeStr");
        return Listing.page(req, rows);
    }

    private List<JSONObject> objects(String key) {
        return state.list(key).toJavaList(JSONObject.class);
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject row = new JSONObject(true);
        for (String k : keys) {
            row.put(k, from.getString(k) == null ? "" : from.getString(k));
        }
        return row;
    }

    /** Sorts by a "yyyy-MM-dd HH:mm" field, newest first (stable for equal times). */
    private static void newestFirst(List<JSONObject> rows, final String key) {
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return b.getString(key).compareTo(a.getString(key));
            }
        });
    }
}
