/*
 * Loads the cart's goods from "cart/goods" into the CartEntry returned by CartEntry.getInstance,
 * which getCartEntry exposes after the success callback.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.bcwmall.mode.CartEntry;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CartListOperator extends BaseOperator {
	CartEntry cart;

	public CartListOperator(Context context) {
		super(context);
		cart = CartEntry.getInstance();
	}

	public CartEntry getCartEntry() {
		return cart;
	}

	@Override
	public void initAction() {
		action = "cart/goods";
	}

	@Override
	public void onParser(JSONObject res) {
		// Gson needs the TypeToken to keep GoodsItemEntry as the element type of the list.
		Type typeOfHashMap = new TypeToken<List<GoodsItemEntry>>() {}.getType();
		Gson gson = new Gson();
		List<GoodsItemEntry> list = gson.fromJson(res.optString("list"),
				typeOfHashMap);

		// Replaces cartList outright; if the "list" field is missing, cartList can end up null.
		cart.cartList = list;
	}

	@Override
	public void onParser(JSONArray response) {

	}

	@Override
	public void initRequest() {
	}
}
