/*
 * Holds the sale information for one time slot. InfoBean gives the slot's id, start and end times,
 * countdown, whether it has begun, shipping, tab and activity names, whether a sale exists, and
 * its GoodsBean list. Almost all values are Strings, including prices, counts and the countdown,
 * so callers must parse them before doing arithmetic. Fields are read only through getters.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

/**
 * 首页特卖相关信息
 */
public class MainSaleGoodsEntry extends BaseEntry{
	private InfoBean info;

	public InfoBean getInfo() {
		return info;
	}

	/**
	 * InfoBean and its GoodsBean do not extend BaseEntry, unlike the outer class.
	 */
	public static class InfoBean {
		private String id; //场次id
		private String start_time; //时间区间开始：小时分钟，例如12:00
		private String end_time; //时间区间结束：小时分钟
		/**
		 * Parse this with Long.parseLong rather than Integer.parseInt: an int holds only about
		 * 24.8 days of milliseconds.
		 */
		private String diffTime; //倒计时：毫秒数
		private int is_begin; //0,活动未开始，1活动已经开始
		private String shipping; //场次配送方式
		private String now_time; //当前时间：0时0分0秒
		private String tab_name; //当前时间所在场次的tab名
		private String act_name; //当前时间所在场的活动名称
		/**
		 * scene_name is an int while id is a String, and nothing here keeps the two consistent.
		 */
		private int scene_name; //场次id
		/**
		 * Because this is a String, test it with equals("1"), not ==.
		 */
		private String is_sale; //是否有特卖，0无，1有
		private List<GoodsBean> goods;

		public String getId() {
			return id;
		}

		public String getStart_time() {
			return start_time;
		}

		public String getEnd_time() {
			return end_time;
		}

		public String getShipping() {
			return shipping;
		}

		public String getDiffTime() {
			return diffTime;
		}

		public int getIs_begin() {
			return is_begin;
		}

		public String getNow_time() {
			return now_time;
		}

		public String getTab_name() {
			return tab_name;
		}

		public int getScene_name() {
			return scene_name;
		}

		public String getAct_name() {
			return act_name;
		}

		public String getIs_sale() {
			return is_sale;
		}

		public List<GoodsBean> getGoods() {
			return goods;
		}

		public static class GoodsBean {

			private String goods_id; //商品ID
			private String activity_id;
			/**
			 * Prices are Strings, so parse both before comparing them or computing a discount.
			 */
			private String shop_price;
			private String market_price;
			private String image_url;
			private String subtitle;
			private String act_name;
			private String act_type;
			private String start_time;
			private String end_time;
			private String activity_goods_name;
			private String activity_goods_title;
			private String activity_goods_img;
			/**
			 * These three limits are Strings too and need parsing before any comparison, for
			 * example of a requested quantity against rest_goods_number.
			 */
			private String buy_limit_count; //限制用户可购买的商品数量
			private String limit_goods_number; //限制商品总数量
			private String rest_goods_number; //剩余数量
			private String spike_id; // *下单时必传的id*

			public String getGoods_id() {
				return goods_id;
			}

			public String getStart_time() {
				return start_time;
			}

			public String getEnd_time() {
				return end_time;
			}

			public String getSubtitle() {
				return subtitle;
			}

			public String getImage_url() {
				return image_url;
			}

			public String getAct_name() {
				return act_name;
			}

			public String getActivity_id() {
				return activity_id;
			}

			public String getShop_price() {
				return shop_price;
			}

			public String getMarket_price() {
				return market_price;
			}

			public String getActivity_goods_name() {
				return activity_goods_name;
			}

			public String getActivity_goods_title() {
				return activity_goods_title;
			}

			public String getActivity_goods_img() {
				return activity_goods_img;
			}

			public String getBuy_limit_count() {
				return buy_limit_count;
			}

			public String getLimit_goods_number() {
				return limit_goods_number;
			}

			public String getRest_goods_number() {
				return rest_goods_number;
			}

			public String getAct_type() {
				return act_type;
			}

			public String getSpike_id() {
				return spike_id;
			}
		}
	}
}
