/*
 * Turns titles into popup beans in the same order. A null list gives a new empty list rather than
 * null, and null titles are passed through as they are.
 */
package com.jalsarex.rootlibs.utils;

import com.jalsarex.rootlibs.bean.CommListPopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表弹窗数据转换
 */
public class RoolibUtils {

    /**
     * 按原顺序把文字转换为弹窗条目（未选中）
     */
    public static List<CommListPopBean> convert2PopBeans(List<String> titles) {
        List<CommListPopBean> beans = new ArrayList<>();
        if (titles != null) {
            for (String title : titles) {
                beans.add(new CommListPopBean(title));
            }
        }
        return beans;
    }
}
