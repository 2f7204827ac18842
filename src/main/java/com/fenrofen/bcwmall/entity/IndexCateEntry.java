/*
 * Holds home-category data: a navigation image, default search words, a selected-key holder and a
 * list of categories, each with image, title, id and URL. getSelectedIndex is the only derived
 * value. It reads the private selected holder and turns it into a list position, falling back to 0
 * when the key is at or past the end of the list.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;

public class IndexCateEntry  extends BaseEntry{

    private NavigatorImage page_navigation;
    private String default_search_words;
    private SelectedIndex selected;
    private ArrayList<IndexCateEntry.CateEntry> list;

    public NavigatorImage getPage_navigation() {
        return page_navigation;
    }

    public ArrayList<IndexCateEntry.CateEntry> getList() {
        return list;
    }

    public String getDefault_search_words() {
        return default_search_words;
    }

    /**
     * Private, so outside code reaches the key only through getSelectedIndex, which checks it
     * against the list size.
     */
    private SelectedIndex getSelected() {
        return selected;
    }

    /**
     * With three categories, key 2 gives 2, while key 3 gives 0; a null selected or a null list
     * also gives 0. Only the upper bound is checked, so a negative key is returned as is.
     */
    public int getSelectedIndex(){
        if(getSelected() == null || getList() == null || getSelected().getKey() >= getList().size()){
            return 0;
        }
        return getSelected().getKey();
    }

    public static class SelectedIndex extends BaseEntry{

        private int key;

        public int getKey() {
            return key;
        }

    }

    public static class NavigatorImage extends BaseEntry{

        private String image_url;
        private String skip_url;

        public String getImage_url() {
            return image_url;
        }

        public String getSkip_url() {
            return skip_url;
        }
    }

    public static class CateEntry extends BaseEntry{

        private String image_url;
        private String title;
        private int id;
        private String url;

        public String getImage_url() {
            return image_url;
        }

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }


}
