// Stand-in for the app's real server (which cannot be had), written for the tests and the start.
// Helpers of the areas' lists (NoticeApi, ServiceApi, RepairApi, FeeApi, OwnerApi): the date of a seed item
// kept as "daysAgo" (days before today) and "time", the date ranges of dateType TODAY / HEBDOMAD / MONTH / ALL
// over "daysAgo", and the page answer RepairHomeBeanRes {list, pageIndex, totalPage} of the request's
// pageIndex (from 1; 1 when absent) and pageSize (10 when absent).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Listing {

    private Listing() {
    }

    /** "yyyy-MM-dd HH:mm" of a seed item with daysAgo and time. */
    static String dateOf(JSONObject item) {
        return LocalDate.now().minusDays(item.getIntValue("daysAgo")) + " " + item.getString("time");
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

    /**
     * The notices' and service orders' range: dateType TODAY, HEBDOMAD (the last 7 days), MONTH (the last 30
     * days); ALL or anything else: every date. It differs from daysAgo < maxDays(dateType, ...) for a daysAgo
     * below 0 (not TODAY here) and for a daysAgo of Integer.MAX_VALUE (in ALL here).
     */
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

    /**
     * The repairs' and payments' range, for daysAgo < maxDays: TODAY 1, HEBDOMAD 7, MONTH 30, ALL and ""
     * Integer.MAX_VALUE; any other dateType gives other.
     */
    static int maxDays(String dateType, int other) {
        switch (dateType) {
            case "TODAY":
                return 1;
            case "HEBDOMAD":
                return 7;
            case "MONTH":
                return 30;
            case "ALL":
            case "":
                return Integer.MAX_VALUE;
            default:
                return other;
        }
    }

    /** The rows of the requested page (pageIndex from 1, pageSize 10 by default). */
    static <T> List<T> pageRows(Request req, List<T> all) {
        int size = Math.max(1, req.intValue("pageSize", 10));
        int from = (Math.max(1, req.intValue("pageIndex", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** RepairHomeBeanRes {list, pageIndex, totalPage} of total rows in all: totalPage 0 when there are none. */
    static JSONObject pageAnswer(Request req, JSONArray rows, int total) {
        int size = Math.max(1, req.intValue("pageSize", 10));
        JSONObject res = new JSONObject(true);
        res.put("list", rows);
        res.put("pageIndex", Math.max(1, req.intValue("pageIndex", 1)));
        res.put("totalPage", (total + size - 1) / size);
        return res;
    }

    /** pageAnswer of the requested page of rows. */
    static JSONObject page(Request req, List<JSONObject> rows) {
        return pageAnswer(req, new JSONArray(new ArrayList<Object>(pageRows(req, rows))), rows.size());
    }
}
