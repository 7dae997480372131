/*
 * Serializable staff profile model that keeps the name, role ids, image address and community id
 * as strings with plain accessors.
 */
package com.ixrizo.property.login.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 员工个人资料
 */
public class UserInfoBean extends BaseModel {

    private String name;

    /**
     * roleListids is a single String, not a list; any splitting into separate ids happens outside
     * this class.
     */
    private String roleListids;

    private String imageAddress;

    private String communityId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoleListids() {
        return roleListids;
    }

    public void setRoleListids(String roleListids) {
        this.roleListids = roleListids;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}
