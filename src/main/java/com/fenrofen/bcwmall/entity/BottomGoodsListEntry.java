/*
 * One page of goods for a second-level home category, with a paging block beside the list. Each
 * GoodsEntry carries an id, a name, an image, three prices and a tag.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.miverio.tools.entity.ListInfoEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页二级目录商品, one page. list_info.list_count is the number of pages.
 */
public class BottomGoodsListEntry extends BaseEntry {
    /**
     * Both start non-null, so a reply missing list or list_info still gives an empty list and an
     * empty paging block, unless parsing writes an explicit null.
     */
    private List<GoodsEntry> list = new ArrayList<>();
    private ListInfoEntry list_info = new ListInfoEntry();

    public List<GoodsEntry> getList() {
        return list;
    }

    public ListInfoEntry getList_info() {
        return list_info;
    }

    public static class GoodsEntry extends BaseEntry {
        private int goods_id;
        private String goods_name;
        private String goods_img;
        /**
         * shop_price, market_price and vip_price are separate amounts; nothing here decides which
         * one is shown.
         */
        private double shop_price;
        private double market_price;
        private double vip_price;
        /**
         * A single TagItemEntry despite the plural name.
         */
        private TagItemEntry tag_list;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public double getShop_price() {
            return shop_price;
        }

        public double getMarket_price() {
            return market_price;
        }

        public double getVip_price() {
            return vip_price;
        }

        public TagItemEntry getTag_list() {
            return tag_list;
        }
    }
}
