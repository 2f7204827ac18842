/*
 * Fetches per-status order counts through the BaseOperator hooks. initAction names the
 * "order/orderStatus" action and initRequest adds nothing. onParser(JSONObject) maps the reply
 * into an OrderStatusCount, which getOrderStatusCount returns.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.OrderStatusCount;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderStatusOperator extends BaseOperator
{

	/**
	 * Starts as an empty instance and is only ever given non-null values, so getOrderStatusCount
	 * never returns null, even before any reply.
	 */
	private OrderStatusCount orderStatusCount = new OrderStatusCount();

	public OrderStatusOperator(Context context)
	{
		super(context);
	}

	@Override
	public void initAction()
	{
		action = "order/orderStatus";
	}

	@Override
	public void initRequest()
	{
	}

	@Override
	public void onParser(JSONObject jsonObject)
	{
		OrderStatusCount orderStatusCountTemp = (OrderStatusCount) JsonUtil.jsonToBean(jsonObject.toString(), OrderStatusCount.class);
		// A failed mapping keeps the previous counts instead of replacing them with null.
		if (orderStatusCountTemp != null)
		{
			orderStatusCount = orderStatusCountTemp;
		}
	}

	@Override
	public void onParser(JSONArray jsonArray)
	{

	}

	public OrderStatusCount getOrderStatusCount()
	{
		return orderStatusCount;
	}

}
