/*
 * Wraps one DataBean of three link strings (an app skip URL, a right image URL and a skip URL)
 * behind getData, which returns null if data was never assigned. Each string is returned exactly
 * as stored.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

public class FloatWindowEntry extends BaseEntry {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String app_skip_url;
        private String right_image_url;
        private String skip_url;

        public String getApp_skip_url() {
            return app_skip_url;
        }

        public String getRight_image_url() {
            return right_image_url;
        }

        public String getSkip_url() {
            return skip_url;
        }
    }
}
