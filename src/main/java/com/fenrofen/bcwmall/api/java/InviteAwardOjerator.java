/*
 * Loads the invite record as one InviteAwardEntry, sets no parameters, and replaces the held entry
 * whenever an object response is parsed; array responses change nothing.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.InviteAwardEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 邀请记录
 */
public class InviteAwardOjerator extends BaseOjerator {

    private InviteAwardEntry inviteAwardEntry = new InviteAwardEntry();

    public InviteAwardEntry getInviteAwardEntry() {
        return inviteAwardEntry;
    }

    public InviteAwardOjerator(Context context) {
        super(context);
    }

    @Override
    public void initAction() {
        action = "s2/center/inviteRecord";
    }



    @Override
    public void onParser(JSONObject object) {
        // Passes the class as a Type, and the returned value is cast back to InviteAwardEntry.
        inviteAwardEntry = (InviteAwardEntry) GsonUtils.fromJson2(object.toString(), (Type) InviteAwardEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
