/*
 * Full goods details: brand, category, images, info text and URL, inventory, sale and promotion
 * flags, market, promote and shop prices with promotion dates, and favourite count.
 */
package com.fenrofen.bcwmall.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Function  : 商品信息Model类
 */

public class GoodsDetailsEntry extends BaseEntry implements Serializable {
    public long brand_id = -1;
    public String brand_name = "";
    public int buy_limit_count = -1;
    public long cat_id = -1;
    public String goods_icon = "";
    public long goods_id = -1;
    public List<String> goods_imgs = new ArrayList<>();
    public String goods_info = "";
    public String goods_info_url = "";  // 商品信息链接
    public String goods_name = "";
    public String goods_sn = "";
    public double goods_weight = -1;
    public int inventory_count = -1;
    public int is_on_sale = -1;
    public int is_promote = -1;
    public double market_price = -1;
    /**
     * Promotion dates stay as strings in the commented pattern and are not parsed here.
     */
    public String promote_end_date = ""; // yyyy-MM-dd hh:mm:ss
    public double promote_price = -1;
    public String promote_start_date = "";   // yyyy-MM-dd hh:mm:ss
    /**
     * GoodsItemEntry's detail constructor copies this price into both its goods_price and
     * shop_price; promote_price is not carried over.
     */
    public double shop_price = -1;
    public String subtitle = "";
    public int collection = -1 ;     // 收藏数量
    public String goods_title_url = "";
}
