/*
 * Holds the popup list. Each PopupBean carries its own image, link, id and is_show flag, so
 * callers check is_show for each entry rather than once for the whole list.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

public class MultiBannerEntry extends BaseEntry {

    private List<PopupBean> popup;

    public List<PopupBean> getPopup() {
        return popup;
    }

    public static class PopupBean {

        private String image; //弹窗图片
        private String link; //链接地址
        private int id;
        private int is_show; //1有弹窗 0无弹窗

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public int getId() {
            return id;
        }

        public int getIs_show() {
            return is_show;
        }
    }
}
