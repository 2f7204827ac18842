/*
 * Describes one module: its title, type ids, size and margins, its child items in data_list, an
 * optional list of sale goods and a VIP level. data_list starts empty. setDataList swaps in a new
 * list, while addDataList appends to the current one.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;
import java.util.List;

public class MainModelParentEntry extends BaseEntry{
	private ArrayList<MainModelChildEntry> data_list = new ArrayList<>();
	private String title;
	private int type_id;
	private double high;
	private double wide;
	private int margin_up;
	private int margin_down;
	private int margin_left;
	private int margin_right;
	/**
	 * Reached through getIndexSaleData and setIndexSaleData, and null until set.
	 */
	private List<IndexSaleEntry.GoodsBean> saleGoodsBeans; //特卖页 的列表
	private int type_show;
	private int vip_level; //会员等级
	

	public int getVip_level() {
		return vip_level;
	}

	public void setVip_level(int vip_level) {
		this.vip_level = vip_level;
	}

	public int getType_show() {
		return type_show;
	}

	public List<IndexSaleEntry.GoodsBean> getIndexSaleData() {
		return saleGoodsBeans;
	}

	public void setIndexSaleData(List<IndexSaleEntry.GoodsBean> saleGoodsBeans) {
		this.saleGoodsBeans = saleGoodsBeans;
	}

	public void setType_id(int type_id) {
		this.type_id = type_id;
	}

	public int getType_id() {
		return type_id;
	}

	public double getWide() {
		return wide;
	}

	public double getHigh() {
		return high;
	}

	public int getMargin_up() {
		return margin_up;
	}

	public int getMargin_left() {
		return margin_left;
	}

	public int getMargin_right() {
		return margin_right;
	}

	public int getMargin_down() {
		return margin_down;
	}

	public String getTitle() {
		return title;
	}

	public ArrayList<MainModelChildEntry> getData_list() {
		return data_list;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes by the caller show
	 * here. A null argument makes the next addDataList throw NullPointerException.
	 */
	public void setDataList(ArrayList<MainModelChildEntry> data_list) {
		this.data_list = data_list;
	}

	/**
	 * Appends the items in order to the current list; a null argument makes addAll throw
	 * NullPointerException.
	 */
	public void addDataList(ArrayList<MainModelChildEntry> data_list) {
		this.data_list.addAll(data_list);
	}
}
