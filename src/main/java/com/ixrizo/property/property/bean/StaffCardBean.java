/*
 * Serializable clock-in record whose three String fields carry fixed code words rather than enum
 * values.
 */
package com.ixrizo.property.property.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 员工打卡状态
 */
public class StaffCardBean extends BaseModel {

    /**
     * 上班/下班打卡：UPPER / LOWER
     */
    private String type;

    /**
     * 正常/迟到/早退：NORMAL / LATE / EARLY
     */
    private String state;

    /**
     * 考勤范围内/外：WITHIN / EXCEED
     */
    private String rangeType;

    /**
     * Values come back exactly as stored; an unexpected code or a null is not rejected here.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRangeType() {
        return rangeType;
    }

    public void setRangeType(String rangeType) {
        this.rangeType = rangeType;
    }
}
