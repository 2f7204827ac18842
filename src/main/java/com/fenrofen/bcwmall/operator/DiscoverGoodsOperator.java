/*
 * Loads a page of goods for a category from "discover/goodsByCate" and maps result_data onto a
 * GoodsListEntry, which getGoodsListEntry returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.GoodsListEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscoverGoodsOperator extends BaseOperator {

	private GoodsListEntry goodsListEntry = null;

	public DiscoverGoodsOperator(Context context) {
		super(context);
		// Starts with an empty entry, and only non-null mappings replace it, so the getter never
		// returns null.
		goodsListEntry = new GoodsListEntry();
	}

	@Override
	public void initAction() {
		action = "discover/goodsByCate";
	}

	@Override
	public void onParser(JSONObject response) {
		GoodsListEntry list = (GoodsListEntry) JsonUtil.jsonToBean(response.toString(), GoodsListEntry.class);
		// A reply that jsonToBean cannot map keeps the previous list.
		if (list != null) {
			goodsListEntry = list;
		}
	}

	@Override
	public void onParser(JSONArray response) {
		
	}

	/**
	 *
	 * @param cat_id
	 *            integer 分类ID
	 *
	 */
	public void setParams(int page, long cat_id,int search_type) {
		// This overload does not remove pageSize, so after the four-argument form has been called,
		// the old pageSize is still sent.
		params.put("cat_id", cat_id);
		params.put("page", page);
		params.put("search_type", search_type);
	}

	/**
	 *
	 * @param cat_id
	 *            integer 分类ID
	 *
	 */
	public void setParams(int page,int pageSize, long cat_id,int search_type) {
		// Uses the same keys as the three-argument form, plus pageSize.
		params.put("cat_id", cat_id);
		params.put("page", page);
		params.put("pageSize", pageSize);
		params.put("search_type", search_type);
	}
	
	public GoodsListEntry getGoodsListEntry() {
		return goodsListEntry;
	}

	@Override
	public void initRequest() {
	}
}
