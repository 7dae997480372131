/*
 * Event with an int type and, optionally, a LocationBean. The one-argument constructor leaves the
 * location null.
 */
package com.ixrizo.property.common.bean;

/**
 * EventBus 通知：typeId 区分通知类型
 */
public class EventNoticeBean {

    private int typeId;

    private String msg;

    private LocationBean locationBean;

    public EventNoticeBean(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Used when an event carries coordinates with it.
     */
    public EventNoticeBean(int typeId, LocationBean locationBean) {
        this.typeId = typeId;
        this.locationBean = locationBean;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getMsg() {
        return msg;
    }

    public LocationBean getLocationBean() {
        return locationBean;
    }
}
