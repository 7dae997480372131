// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Property notices (seed key "notices"): one news type (MapTableUtil.propertyMessageMap's codes) of the
// community, filtered by date range and title, newest first, a page at a time. A seed notice gives its date
// as daysAgo (days before today) and a time of day, so the date buttons keep filtering the same way.
// The date-range, date and paging helpers are Listing's.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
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
        for (JSONObject n : Listing.sortedByDate(state.list("notices"))) {
            if ((newsType.isEmpty() || newsType.equals(n.getString("newsType")))
                    && Listing.inRange(req.str("dateType"), n) && n.getString("title").contains(title)) {
                JSONObject row = new JSONObject(true);
                row.put("id", n.getString("id"));
                row.put("title", n.getString("title"));
                row.put("contextStr", n.getString("contextStr"));
                row.put("imageUrl", state.url(n.getString("imageUrl")));
                row.put("noticeTime", Listing.dateOf(n));
                rows.add(row);
            }
        }
        return Listing.page(req, rows);
    }
}
