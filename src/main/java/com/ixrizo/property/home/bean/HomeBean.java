/*
 * Plain data holder; the nested AdvertisementsBean describes one entry. Nothing here checks values
 * or fills in defaults.
 */
package com.ixrizo.property.home.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.List;

/**
 * 首页数据：广告列表
 */
public class HomeBean extends BaseModel {

    /**
     * Has no default value, so getAdvertisements returns null until a list is set.
     */
    private List<AdvertisementsBean> advertisements;

    public List<AdvertisementsBean> getAdvertisements() {
        return advertisements;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show here.
     */
    public void setAdvertisements(List<AdvertisementsBean> advertisements) {
        this.advertisements = advertisements;
    }

    /**
     * 一条广告：图片地址、标题、点开后的页面地址
     */
    public static class AdvertisementsBean extends BaseModel {

        private String url;
        private String title;
        /**
         * All three fields are plain strings and are not checked.
         */
        private String propertyPageUrl;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPropertyPageUrl() {
            return propertyPageUrl;
        }

        public void setPropertyPageUrl(String propertyPageUrl) {
            this.propertyPageUrl = propertyPageUrl;
        }
    }
}
