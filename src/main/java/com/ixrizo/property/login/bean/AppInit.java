/*
 * Serializable configuration response whose only content is a nested block holding the
 * property-side server base path. Both levels override toString, so printing an AppInit also
 * prints the nested path.
 */
package com.ixrizo.property.login.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

/**
 * 应用配置
 */
public class AppInit extends BaseModel {

    private PublishAuditConfigurationBean publishAuditConfiguration;

    public PublishAuditConfigurationBean getPublishAuditConfiguration() {
        return publishAuditConfiguration;
    }

    public void setPublishAuditConfiguration(PublishAuditConfigurationBean publishAuditConfiguration) {
        this.publishAuditConfiguration = publishAuditConfiguration;
    }

    @Override
    public String toString() {
        // String concatenation calls the nested toString: a path x gives
        // AppInit{publishAuditConfiguration={propertyBasePath='x'}}, and a missing block prints
        // null.
        return "AppInit{publishAuditConfiguration=" + publishAuditConfiguration + '}';
    }

    /**
     * This block stays null in AppInit until it is set, so callers reading the path must handle a
     * missing block.
     */
    public static class PublishAuditConfigurationBean extends BaseModel {

        /**
         * 物业端接口的服务器地址
         */
        private String propertyBasePath;

        public String getPropertyBasePath() {
            return propertyBasePath;
        }

        public void setPropertyBasePath(String propertyBasePath) {
            this.propertyBasePath = propertyBasePath;
        }

        @Override
        public String toString() {
            return "{propertyBasePath='" + propertyBasePath + "'}";
        }
    }
}
