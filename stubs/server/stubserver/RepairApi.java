// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Repair orders (seed key "repairs"): the list by state, date range and title keyword, 10 a page; one order's
// detail; completing an order (v1/serviceManagement/repairCompleted belongs to ServiceApi, which hands an id
// that is no service order to repairCompleted below). Each order keeps its date as "daysAgo" (days before
// today) and "time", so the date ranges TODAY / HEBDOMAD / MONTH / ALL select differently; the date is
// computed when answering.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RepairApi implements Area {

    private final State state;

    public RepairApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router router) {
        router.post("v1/property/queryRepair", this::queryRepair)
                .post("v1/property/queryRepairDetails", this::queryRepairDetails);
    }

    /** {dateType?, title, state?, pageIndex, pageSize} + login fields -> RepairHomeBeanRes, newest first. */
    Object queryRepair(Request req) {
        req.staff();
        int maxDays = Listing.maxDays(req.str("dateType"), Integer.MAX_VALUE);
        String st = req.str("state");
        String keyword = req.str("title").trim();
        List<JSONObject> found = new ArrayList<>();
        for (Object o : state.list("repairs")) {
            JSONObject r = (JSONObject) o;
            if ((st.isEmpty() || st.equals(r.getString("state"))) && r.getIntValue("daysAgo") < maxDays
                    && r.getString("title").contains(keyword)) {
                found.add(r);
            }
        }
        found.sort((a, b) -> Listing.dateOf(b).compareTo(Listing.dateOf(a)));
        JSONArray rows = new JSONArray();
        for (JSONObject r : Listing.pageRows(req, found)) {
            JSONObject row = new JSONObject(true);
            row.put("id", r.getString("id"));
            row.put("title", r.getString("title"));
            row.put("content", r.getString("content"));
            row.put("imageAddress", state.url(r.getString("imageAddress")));
            row.put("date", Listing.dateOf(r));
            rows.add(row);
        }
        return Listing.pageAnswer(req, rows, found.size());
    }

    /** {id} + login fields -> RepairDetailBean {title, date, telephone, orderNo, content, imageList [{url}]}. */
    Object queryRepairDetails(Request req) {
        req.staff();
        JSONObject r = find(req.need("id"));
        JSONObject bean = new JSONObject(true);
        bean.put("title", r.getString("title"));
        bean.put("date", Listing.dateOf(r));
        bean.put("telephone", r.getString("telephone"));
        bean.put("orderNo", r.getString("orderNo"));
        bean.put("content", r.getString("content"));
        JSONArray images = new JSONArray();
        for (Object address : r.getJSONArray("images")) {
            JSONObject image = new JSONObject(true);
            image.put("url", state.url((String) address));
            images.add(image);
        }
        bean.put("imageList", images);
        return bean;
    }

    /** {id, staffId, staffContent} (Authorization: token) -> no result; the order in repair becomes COMPLETED. */
    Object repairCompleted(Request req) {
        Staff me = req.staff();
        JSONObject r = find(req.need("id"));
        if (!"MAINTENANCE".equals(r.getString("state"))) {
            throw ApiException.fail("该报修单不在维修中");
        }
        r.put("state", "COMPLETED");
        r.put("staffId", me.id);
        r.put("staffContent", req.str("staffContent"));
        return null;
    }

    private JSONObject find(String id) {
        for (Object o : state.list("repairs")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        throw ApiException.fail("报修单不存在");
    }
}
