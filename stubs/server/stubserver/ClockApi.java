// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Staff clock-in by location: the status of the next punch (v1/property/getSignIn) and the punch itself
// (v1/property/saveSignIn). Seed key "signIns" holds the punches; the community's place, attendance range and
// work hours come from seed "community" {latitude, longitude, range (metres), workStart, workEnd ("HH:mm")}.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public class ClockApi implements Area {

    private final State state;

    public ClockApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router router) {
        router.post("v1/property/getSignIn", this::getSignIn)
                .post("v1/property/saveSignIn", this::saveSignIn);
    }

    /**
     * {lat, lng} + login fields -> StaffCardBean {type, state, rangeType}: UPPER unless the staff member's last
     * punch of the day went in (then LOWER); LATE for going in after workStart, EARLY for going out before
     * workEnd, else NORMAL; WITHIN when the fix is no farther from the community's place than its range.
     */
    Object getSignIn(Request req) {
        Staff me = req.staff();
        double lat = coordinate(req, "lat");
        double lng = coordinate(req, "lng");
        JSONObject last = null;
        String today = LocalDate.now().toString();
        for (int i = 0; i < state.list("signIns").size(); i++) {
            JSONObject s = state.list("signIns").getJSONObject(i);
            if (me.id.equals(s.getString("staffId")) && today.equals(s.getString("date"))) {
                last = s;
            }
        }
        boolean upper = last == null || !"UPPER".equals(last.getString("type"));
        JSONObject c = state.community;
        LocalTime now = LocalTime.now();
        String when;
        if (upper) {
            when = now.isAfter(LocalTime.parse(c.getString("workStart"))) ? "LATE" : "NORMAL";
        } else {
            when = now.isBefore(LocalTime.parse(c.getString("workEnd"))) ? "EARLY" : "NORMAL";
        }
        double metres = distance(lat, lng, c.getDoubleValue("latitude"), c.getDoubleValue("longitude"));
        JSONObject bean = new JSONObject(true);
        bean.put("type", upper ? "UPPER" : "LOWER");
        bean.put("state", when);
        bean.put("rangeType", metres <= c.getDoubleValue("range") ? "WITHIN" : "EXCEED");
        return bean;
    }

    /** {lat, lng, type, rangeType, state, content} + login fields -> no result; the punch is recorded. */
    Object saveSignIn(Request req) {
        Staff me = req.staff();
        JSONObject s = new JSONObject(true);
        s.put("id", state.newId("sign"));
        s.put("staffId", me.id);
        s.put("communityId", me.communityId);
        s.put("date", LocalDate.now().toString());
        s.put("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        s.put("lat", coordinate(req, "lat"));
        s.put("lng", coordinate(req, "lng"));
        for (String key : new String[]{"type", "state", "rangeType"}) {
            s.put(key, req.need(key));
        }
        s.put("content", req.str("content"));
        state.list("signIns").add(s);
        return null;
    }

    private static double coordinate(Request req, String key) {
        try {
            return Double.parseDouble(req.need(key));
        } catch (NumberFormatException e) {
            throw ApiException.fail("定位信息有误");
        }
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
