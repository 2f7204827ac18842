/*
 * Loads category data from "discover/category" into a CategoryEntry, which getCategoryEntry
 * returns; the entry starts empty and is replaced only when jsonToBean maps the reply.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.CategoryEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiscoverOperator extends BaseOperator {

	private CategoryEntry categoryEntry = null;

	public DiscoverOperator(Context context) {
		super(context);
		categoryEntry = new CategoryEntry();
	}

	@Override
	public void initAction() {
		action = "discover/category";
	}

	@Override
	public void onParser(JSONObject response) {
		CategoryEntry dis = (CategoryEntry) JsonUtil.jsonToBean(response.toString(), CategoryEntry.class);
		// A null mapping keeps the earlier categories.
		if (dis != null) {
			categoryEntry = dis;
		}
	}

	@Override
	public void onParser(JSONArray response) {
		
	}

	public CategoryEntry getCategoryEntry() {
		return categoryEntry;
	}

	@Override
	public void initRequest() {
	}
}
