/*
 * Holds a latitude and a longitude as the strings supplied, with no parsing and no range check.
 */
package com.ixrizo.property.common.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 定位经纬度
 */
public class LocationBean extends BaseModel {

    /**
     * Kept as text; callers convert it if they need a number.
     */
    private String latitude;

    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
