/*
 * Creates an order through "order/create" from an address id, a bonus id, the chosen goods ids, a
 * note and a pay type, and maps the reply onto a CreateOrderEntry.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.CreateOrderEntry;
import com.fenrofen.bcwmall.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateOrderOperator extends BaseOperator {
	/**
	 * Stays null until a non-empty reply object parses, so callers of getCreateOrderEntry must
	 * handle null.
	 */
	private CreateOrderEntry createOrderEntry;

	public CreateOrderEntry getCreateOrderEntry() {
		return createOrderEntry;
	}

	public CreateOrderOperator(Context context) {
		super(context);
	}

	@Override
	public void initAction() {
		action = "order/create";
	}

	@Override
	public void onParser(JSONObject response) {
		// An empty result_data object leaves any previous entry in place.
		if (response.length() == 0) {
			return;
		}
		CreateOrderEntry order = (CreateOrderEntry) JsonUtil.jsonToBean(
				response.toString(), CreateOrderEntry.class);
		if (order != null) {
			createOrderEntry = order;
		}
	}

	@Override
	public void onParser(JSONArray response) {

	}
	/**
	 * 
	 * @param address_id
	 *            integer 收货地址ID
	 * @param bonus_id
	 *            integer 红包ID
	 * @param goods_id
	 *            商品ID列表，以JSON数组上传
	 * @param pay_note
	 *            string 用户备注
	 * @param pay_type
	 *            integer 支付方式id
	 */
	public void setParams(long address_id, long bonus_id,
			ArrayList<Long> goods_id, String pay_note, int pay_type) {
		params.put("address_id", address_id);
		params.put("bonus_id", bonus_id);
		// The id list is sent as whatever JsonUtil.arrayToJson returns, nested inside the "data"
		// JSON.
		params.put("goods_id",
				JsonUtil.arrayToJson(goods_id));
		params.put("pay_note", pay_note);
		params.put("pay_type", pay_type);
	}

	@Override
	public void initRequest() {
	}
}
