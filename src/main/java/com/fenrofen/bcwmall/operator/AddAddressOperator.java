/*
 * Posts a new shipping address to "user/addressAdd" and keeps the id the server assigns. The
 * caller fills params with setParams, sends the request with BaseOperator.onReq, and after a
 * successful callback reads getAdddress, whose entry holds only that id.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.AddressEntry;
import com.fenrofen.bcwmall.util.TextCheckUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddAddressOperator extends BaseOperator {

	/**
	 * This is a separate entry from the AddressEntry passed to setParams; only its address_id is
	 * filled in, from the reply.
	 */
	private AddressEntry addressEntry;

	public AddAddressOperator(Context context) {
		super(context);
		addressEntry = new AddressEntry();
		
	}

	@Override
	public void initAction() {
		action = "user/addressAdd";
	}
	
	public AddressEntry getAdddress(){
		return addressEntry;
	}

	@Override
	public void onParser(JSONObject response) {
		if (!TextCheckUtils.isEmpty(response.optString("address_id"))){
			// A non-numeric id makes parseLong throw, and BaseOperator turns that into
			// onRsp(false, "parse error").
			addressEntry.address_id=Long.parseLong(response.optString("address_id"));
		}
	}

	@Override
	public void onParser(JSONArray response) {

	}
	/**
	 * 
	 * @param address
	 *            string 收货人地址
	 * @param area_id
	 *            integer 区/县编号
	 * @param city_id
	 *            integer 城市编号
	 * @param province_id
	 *            integer 省份编号
	 * @param consignee
	 *            string 收货人
	 * @param mobile
	 *            string 收货人手机号
	 */
	public void setParams(AddressEntry address) {
		params.put("address", address.address);
		params.put("area_id", address.area_id);
		params.put("city_id", address.city_id);
		params.put("province_id", address.province_id);
		params.put("consignee", address.consignee);
		params.put("mobile", address.mobile);
	}

	@Override
	public void initRequest() {
	}
}
