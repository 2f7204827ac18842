/*
 * Holds a list of ordered goods items, each with id, quantity, price, name, icon, order id and a
 * comment object; isOrderCommented tells whether an item already has a comment. The list and each
 * comment object start initialized, so their getters return non-null values unless the fields are
 * replaced.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;

/**
 * description ： 评论列表实体类
 */
public class OrderCommentListEntry extends BaseEntry{

	private ArrayList<OrderCommentEntry> list = new ArrayList<>();

	public ArrayList<OrderCommentEntry> getList() {
		return list;
	}

	/**
	 * 评论对象实体
	 */
	public static class OrderCommentEntry extends BaseEntry {
		private int goods_id;
		private int goods_number;
		private double goods_price;
		private String goods_name;
		private String goods_icon;
		private int order_id;
		private CommentTextImageEntry comment = new CommentTextImageEntry();

		public int getGoods_id() {
			return goods_id;
		}
		public int getGoods_number() {
			return goods_number;
		}

		public double getGoods_price() {
			return goods_price;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public String getGoods_icon() {
			return goods_icon;
		}

		public int getOrder_id(){
			return order_id;
		}
		public CommentTextImageEntry getCommentTextImageEntry(){
			return comment;
		}

		/**
		 * True only when the comment object is non-null and its isCommented() returns true; a null
		 * comment counts as not commented.
		 */
		public boolean isOrderCommented() {
			return getCommentTextImageEntry() != null && getCommentTextImageEntry().isCommented();
		}
	}
}
