/*
 * Holds one notice record with title, image URL, time, type name, body text and id. Each field is
 * exposed only through its getter and setter. It extends BaseModel, and the comment above shows
 * sample field values.
 */
package com.ixrizo.property.home.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

public class NoticeBean extends BaseModel {

    /**
     * title : title1
     * noticeTime : 2018-06-22 16:20:15
     * noticeTypeName : 快递
     * contextStr : 商品测试描述
     */

    private String title;
    /**
     * imageUrl and id do not appear in the sample above but are set and read the same way as the
     * other fields.
     */
    private String imageUrl;
    /**
     * The time is kept as a raw string in the sample's "yyyy-MM-dd HH:mm:ss" form and is not
     * parsed here.
     */
    private String noticeTime;
    private String noticeTypeName;
    private String contextStr;
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getNoticeTypeName() {
        return noticeTypeName;
    }

    public void setNoticeTypeName(String noticeTypeName) {
        this.noticeTypeName = noticeTypeName;
    }

    public String getContextStr() {
        return contextStr;
    }

    public void setContextStr(String contextStr) {
        this.contextStr = contextStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
