/*
 * Fetches friend count data as one FriendNumberEntry from the object response, with no request
 * parameters set here; array responses are ignored.
 */
package com.fenrofen.bcwmall.api.java;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOjerator;
import com.fenrofen.bcwmall.entity.FriendNumberEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class FriendNumberOjerator extends BaseOjerator {

    /**
     * Starts as an empty entry so getFriendNumberEntry has an object to return before the first
     * response, and is replaced wholesale on each parse.
     */
    private FriendNumberEntry friendNumberEntry = new FriendNumberEntry();

    public FriendNumberEntry getFriendNumberEntry() {
        return friendNumberEntry;
    }

    public FriendNumberOjerator(Context context) {
        super(context);
    }


    @Override
    public void initAction() {
       action = "s2/center/friendNumber";
    }


    @Override
    public void onParser(JSONObject object) {
        friendNumberEntry = (FriendNumberEntry) GsonUtils.fromJson2(object.toString(), (Type) FriendNumberEntry.class);
    }

    @Override
    public void onParser(JSONArray array) {

    }

}
