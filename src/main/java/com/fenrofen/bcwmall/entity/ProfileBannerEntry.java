/*
 * Holds the profile page's banner list, where each banner is an image path and an in-app link.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

/**
 * @desc 个人中心banner实体
 */

public class ProfileBannerEntry extends BaseEntry{



    private List<BannerBean> banner;

    public List<BannerBean> getBanner() {
        return banner;
    }


    public static class BannerBean {

        private String img_path;
        private String app_link;

        public String getImg_path() {
            return img_path;
        }

        /**
         * getAppLink reads app_link, while the other getter keeps the underscore name.
         */
        public String getAppLink() {
            return app_link;
        }
    }
}
