/*
 * Serializable id-and-name pair with plain accessors; both fields stay null until they are set.
 */
package com.ixrizo.property.owner.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 业主缴费类型（缴费记录页的一个标签）
 */
public class OwnerTitleBean extends BaseModel {

    /**
     * Nothing here keeps id and name consistent with each other.
     */
    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
