/*
 * Claims a draw prize and stores the decoded ReceivePrizeEntry. setParams adds the address and
 * coupon fields only when they are positive. One call can therefore carry an address, a coupon,
 * both or neither.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.ReceivePrizeEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceivePrizeOjerator extends BaseOjerator {

    private ReceivePrizeEntry receivePrizeEntry = new ReceivePrizeEntry();

    public ReceivePrizeOjerator(Context mContext) {
        super(mContext);
    }


    public ReceivePrizeEntry getReceivePrizeEntry() {
        return receivePrizeEntry;
    }



    /**
     *
     * @param addressId 地址id,大于0时才传
     * @param prizeId 奖品id
     * @param couponId 优惠券id,大于0时才传
     * @param lotsId 抽奖活动id
     */
    public void setParams(long addressId, int prizeId, int couponId, int lotsId) {

        if (addressId > 0) {
            params.put("addressId", addressId);
        }
        // prizeId is always sent, under the key awardId.
        params.put("awardId", prizeId);
        if (couponId > 0) {
            params.put("couponId", couponId);
        }
        // lotsId is always sent, under the key drawId.
        params.put("drawId", lotsId);
        // useragentCat is always 4, the same value the order submit requests send.
        params.put("useragentCat", 4);
    }

    @Override
    public void initAction() {

        action = "s4/draw/receiveAward";
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

    @Override
    public void onParser(JSONObject data) {

        // Replaces the empty default, which getReceivePrizeEntry returns until a response has been
        // parsed.
        receivePrizeEntry = GsonUtils.fromJson2(data.toString(), ReceivePrizeEntry.class);
    }
}
