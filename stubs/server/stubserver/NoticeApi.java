// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Property notices (seed key "notices"): one news type (MapTableUtil.propertyMessageMap's codes) of the
// community, filtered by date range and title, newest first, a page at a time. A seed notice gives its date
// as daysAgo (days before today) and a time of day, so the date buttons keep filtering the same way.
// The date-range and paging helpers here serve ServiceApi too.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class NoticeApi implements Area {

    private final State state;

    public NoticeApi(State state) {
        this.state = state;
    }

    @Override
    public void register(Router router) {
        router.post("v1/propertyNotice/query", this::query);
    }

    /** {dateType, title, newsType, pageIndex, pageSize} (+ login fields) -> RepairHomeBeanRes {list, pageIndex, totalPage}. */
    Object query(Request req) {
        String newsType = req.str("newsType");
        String title = req.str("title").trim();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject n : sortedByDate(state.list("notices"))) {
            if ((newsType.isEmpty() || newsType.equals(n.getString("newsType")))
                    && inRange(req.str("dateType"), n) && n.getString("title").contains(title)) {
                JSONObject row = new JSONObject(true);
                row.put("id", n.getString("id"));
                row.put("title", n.getString("title"));
                row.put("contextStr", n.getString("contextStr"));
                row.put("imageUrl", state.url(n.getString("imageUrl")));
                row.put("noticeTime", dateOf(n));
                rows.add(row);
            }
        }
        return page(req, rows);
    }

    // ---- shared with ServiceApi -----------------------------------------------------------------------

    /** "yyyy-MM-dd HH:mm" of a seed item with daysAgo and time. */
    static String dateOf(JSONObject item) {
        return LocalDate.now().minusDays(item.getIntValue("daysAgo")) + " " + item.getString("time");
    }

    /** dateType TODAY, HEBDOMAD (the last 7 days), MONTH (the last 30 days); ALL or anything else: every date. */
    static boolean inRange(String dateType, JSONObject item) {
        int days = item.getIntValue("daysAgo");
        switch (dateType) {
            case "TODAY":
                return days == 0;
            case "HEBDOMAD":
                return days < 7;
            case "MONTH":
                return days < 30;
            default:
                return true;
        }
    }

    /** The items, newest first. */
    static List<JSONObject> sortedByDate(JSONArray items) {
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            sorted.add(items.getJSONObject(i));
        }
        sorted.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("daysAgo"))
                .thenComparing(o -> o.getString("time"), Comparator.reverseOrder()));
        return sorted;
    }

    /** RepairHomeBeanRes {list, pageIndex, totalPage} of page pageIndex (from 1) with pageSize rows. */
    static JSONObject page(Request req, List<JSONObject> rows) {
        int size = Math.max(1, req.intValue("pageSize", 10));
        int index = Math.max(1, req.intValue("pageIndex", 1));
        int from = Math.min(rows.size(), (index - 1) * size);
        JSONObject res = new JSONObject(true);
        res.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        res.put("pageIndex", index);
        res.put("totalPage", (rows.size() + size - 1) / size);
        return res;
    }
}
