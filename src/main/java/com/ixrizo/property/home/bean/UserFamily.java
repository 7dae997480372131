/*
 * Serializable model of one family member, keeping name, sex and relation as strings with plain
 * getters and setters.
 */
package com.ixrizo.property.home.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 业主的家庭成员
 */
public class UserFamily extends BaseModel {

    /**
     * All three fields stay null until set; nothing here checks or converts them.
     */
    private String name;
    private String sexName;
    private String relationName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }
}
