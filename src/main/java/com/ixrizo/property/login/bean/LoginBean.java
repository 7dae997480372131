/*
 * Serializable model of the user returned by login, holding the staff and user ids, community id,
 * account and token as strings with plain accessors.
 */
package com.ixrizo.property.login.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 登录返回的用户
 */
public class LoginBean extends BaseModel {

    /**
     * The ids are kept as strings, so no numeric parsing or range check happens here; any field
     * absent from the response stays null.
     */
    private String staffId;

    private String userId;

    private String communityId;

    private String token;

    private String account;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
