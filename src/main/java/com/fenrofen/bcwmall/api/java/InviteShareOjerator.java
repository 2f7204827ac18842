/*
 * Requests a task record by id and keeps the parsed InviteShareEntry. setParams takes no arguments
 * and always sends the same id, so every call asks for the same record; the object overload of
 * onParser replaces the entry.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.InviteShareEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class InviteShareOjerator extends BaseOjerator {

    private InviteShareEntry inviteShareEntry = new InviteShareEntry();

    public InviteShareEntry getInviteShareEntry() {
        return inviteShareEntry;
    }

    public InviteShareOjerator(Context context) {
        super(context);
    }

    /**
     * The id is fixed in code; fetching a different task means changing this value.
     */
    public void setParams(){
        params.put("id",5);
    }

    @Override
    public void initAction() {
        action = "s2/center/getNewTask";
    }


    @Override
    public void onParser(JSONObject object) {
        inviteShareEntry = (InviteShareEntry) GsonUtils.fromJson2(object.toString(), (Type) InviteShareEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
