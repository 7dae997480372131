// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Owners' fees (seed key "fees", state PAID or STAY): the list by state and owner name, 10 a page; and the
// payment reminder, which records one entry in "reminders" for each fee id it is sent for.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

public class FeeApi implements Area {

    private final State state;

    public FeeApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router router) {
        router.post("v1/property/queryPay", this::queryPay)
                .post("v1/property/saveMessage", this::saveMessage);
    }

    /** {name, state, pageIndex, pageSize} + login fields -> RepairHomeBeanRes of fees. */
    Object queryPay(Request req) {
        req.staff();
        String st = req.str("state");
        String name = req.str("name").trim();
        List<JSONObject> found = new ArrayList<>();
        for (Object o : state.list("fees")) {
            JSONObject f = (JSONObject) o;
            if ((st.isEmpty() || st.equals(f.getString("state"))) && f.getString("name").contains(name)) {
                found.add(f);
            }
        }
        JSONArray rows = new JSONArray();
        for (JSONObject f : Listing.pageRows(req, found)) {
            JSONObject row = new JSONObject(true);
            row.put("id", f.getString("id"));
            row.put("name", f.getString("name"));
            row.put("content", f.getString("content"));
            row.put("payDate", f.getString("payDate"));
            row.put("endDate", f.getString("endDate"));
            row.put("headUrl", state.url(f.getString("headUrl")));
            rows.add(row);
        }
        return Listing.pageAnswer(req, rows, found.size());
    }

    /** {ids: "id1,id2"} (Authorization: token) -> no result; a reminder per unpaid fee. */
    Object saveMessage(Request req) {
        Staff me = req.staff();
        List<JSONObject> fees = new ArrayList<>();
        for (String id : req.need("ids").split(",")) {
            JSONObject fee = null;
            for (Object o : state.list("fees")) {
                if (id.trim().equals(((JSONObject) o).getString("id"))) {
                    fee = (JSONObject) o;
                }
            }
            if (fee == null || !"STAY".equals(fee.getString("state"))) {
                throw ApiException.fail("没有这笔未缴费用：" + id);
            }
            fees.add(fee);
        }
        for (JSONObject fee : fees) {
            JSONObject reminder = new JSONObject(true);
            reminder.put("id", state.newId("m"));
            reminder.put("feeId", fee.getString("id"));
            reminder.put("name", fee.getString("name"));
            reminder.put("staffId", me.id);
            reminder.put("time", LocalDateTime.now().withNano(0).toString());
            state.list("reminders").add(reminder);
        }
        return null;
    }
}
