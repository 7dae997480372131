/*
 * Serializable repair-detail model with text fields for title, date, phone, order number and
 * content, plus a list of nested ImageBean entries that each hold one url.
 */
package com.ixrizo.property.owner.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修详情
 */
public class RepairDetailBean extends BaseModel {

    private String title;

    /**
     * The date is kept as a String, so no parsing or time-zone handling happens here.
     */
    private String date;

    private String telephone;

    private String orderNo;

    private String content;

    /**
     * It starts as an empty ArrayList, so getImageList returns non-null unless setImageList was
     * given null. setImageList stores the caller's list by reference, so later changes to that
     * list show up here.
     */
    private List<ImageBean> imageList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imageList = imageList;
    }

    /**
     * 报修图片
     */
    public static class ImageBean extends BaseModel {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
