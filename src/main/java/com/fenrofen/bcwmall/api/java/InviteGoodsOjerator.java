/*
 * Loads new-user goods task data as one InviteGoodsEntity; no parameters are set, and only object
 * responses update the held entity.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.InviteGoodsEntity;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取新人好货任务奖励
 */
public class InviteGoodsOjerator extends BaseOjerator {

    /**
     * Begins as an empty entity so the getter has something to return before parsing, and each
     * parsed object replaces it rather than merging fields.
     */
    private InviteGoodsEntity inviteGoodsEntity = new InviteGoodsEntity();

    public InviteGoodsEntity getInviteGoodsEntity() {
        return inviteGoodsEntity;
    }

    public InviteGoodsOjerator(Context context) {
        super(context);
    }


    @Override
    public void initAction() {
       action = "s4/newuser/info";
    }


    @Override
    public void onParser(JSONObject object) {
        inviteGoodsEntity = (InviteGoodsEntity) GsonUtils.fromJson2(object.toString(), (Type) InviteGoodsEntity.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
