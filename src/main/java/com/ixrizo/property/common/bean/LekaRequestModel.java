/*
 * Builds the flat parameter map for a JSON request. The constructor pre-fills it with the
 * logged-in user's identifiers when LekaUtils.CURR_USER is set, callers add more pairs through
 * putMap, and the request layer reads the whole map through getFinalRequestMap.
 */
package com.ixrizo.property.common.bean;

import com.ixrizo.property.common.net.bean.BaseJsonRequestModel;
import com.ixrizo.property.common.utils.LekaUtils;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 接口请求参数,自动带上当前用户信息
 * </pre>
 */


public class LekaRequestModel extends BaseJsonRequestModel {

    private HashMap<String, String> map = new HashMap<>();

    public LekaRequestModel() {
        if (LekaUtils.CURR_USER != null) {
            //当前用户信息全部加上
            map.put("staffId", StringUtil.getNotNullStr(LekaUtils.CURR_USER.getStaffId()));
            map.put("userId", StringUtil.getNotNullStr(LekaUtils.CURR_USER.getUserId()));
            map.put("communityId", StringUtil.getNotNullStr(LekaUtils.CURR_USER.getCommunityId()));
            map.put("token", StringUtil.getNotNullStr(LekaUtils.CURR_USER.getToken()));
            map.put("account", StringUtil.getNotNullStr(LekaUtils.CURR_USER.getAccount()));
        }
    }

    /**
     * Empty keys are ignored and values go through StringUtil.getNotNullStr. A repeated key
     * overwrites its entry, so a caller can replace a user field set in the constructor.
     */
    public void putMap(String key, String value) {
        if (!StringUtil.isEmpty(key)) {
            map.put(key, StringUtil.getNotNullStr(value));
        }
    }

    @Override
    public Map<String, String> getFinalRequestMap() {
        return map;
    }
}
