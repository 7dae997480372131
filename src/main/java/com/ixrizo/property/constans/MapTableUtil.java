/*
 * Builds the ordered tab sets for list screens, each mapping a Chinese label to its type code.
 * Every call returns a new LinkedHashMap, so callers may change it freely, and iteration follows
 * the order of the put calls.
 */
package com.ixrizo.property.constans;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 各列表页的标签：标题 -> 类型编码（按插入顺序显示）
 * </pre>
 */
public class MapTableUtil {

    /**
     * 报修状态
     */
    public static Map<String, String> repairMap() {
        Map<String, String> map = new LinkedHashMap<>();
        // Iteration gives 待处理, 维修中, 已完成 in this order.
        map.put("待处理", "NOT_COMPLETE");
        map.put("维修中", "MAINTENANCE");
        map.put("已完成", "COMPLETED");
        return map;
    }

    /**
     * 缴费状态
     */
    public static Map<String, String> payChargeMap() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("已缴费", "PAID");
        map.put("未缴费", "STAY");
        return map;
    }

    /**
     * 业主记录类型
     */
    public static Map<String, String> ownerRecordMap() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("活动记录", "ACTIVITY");
        map.put("门禁记录", "ACCESS_CONTROL");
        return map;
    }

    /**
     * 物业服务状态
     */
    public static Map<String, String> propertyServiceMap() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("待接单", "WAIT_SERVICE");
        map.put("服务中", "IN_SERVICE");
        // COMPLETED also appears in repairMap, so the code alone does not show which map it came
        // from.
        map.put("已完成", "COMPLETED");
        return map;
    }

    /**
     * 物业通知类型
     */
    public static Map<String, String> propertyMessageMap() {
        Map<String, String> map = new LinkedHashMap<>();
        // Labels are the keys, so a repeated label would overwrite the earlier value and keep the
        // earlier position.
        map.put("通知公告", "NOTICE");
        map.put("社区动态", "DYNAMIC");
        map.put("温馨提示", "REMIND");
        return map;
    }
}
