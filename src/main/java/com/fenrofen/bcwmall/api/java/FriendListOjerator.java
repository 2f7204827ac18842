/*
 * Fetches a page of the friend list, optionally with an isSuper value, and keeps the parsed
 * FriendEntry. setParams builds the request, and the object overload of onParser replaces the held
 * entry.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.FriendEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class FriendListOjerator extends BaseOjerator {

    private FriendEntry friendEntry = new FriendEntry();

    public FriendEntry getFriendEntry() {
        return friendEntry;
    }

    public FriendListOjerator(Context context) {
        super(context);
    }

    public void setParams(int isSuper, int pageNo){
        // An isSuper of 0 or less is left out, so only positive values are sent; pageSize is
        // always 20.
        if(isSuper > 0)
            params.put("isSuper",isSuper);
        params.put("pageNo",pageNo);
        params.put("pageSize", 20);
    }

    @Override
    public void initAction() {
        action = "s2/center/friendList";
    }

    @Override
    public void onParser(JSONObject object) {
        friendEntry = (FriendEntry) GsonUtils.fromJson2(object.toString(), (Type) FriendEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }
}
