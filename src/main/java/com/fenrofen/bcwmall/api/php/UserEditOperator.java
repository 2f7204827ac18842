/*
 * Sends profile edits to "user/editInfo" and keeps the returned user info, mapped by
 * onParser(JSONObject), for getUserInfoEntry. The two setParams overloads add only non-null
 * arguments, so callers pass null for any field they leave out. The single-field setters each add
 * one key. The overloads match except that the longer one also takes real_name.
 */
package com.fenrofen.bcwmall.api.php;

import android.content.Context;

import com.miverio.tools.json.GsonUtils;
import com.fenrofen.bcwmall.api.BaseOperator;
import com.fenrofen.bcwmall.entity.UserInfoEntry;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserEditOperator extends BaseOperator {

    private UserInfoEntry userInfoEntry = new UserInfoEntry();

    public UserInfoEntry getUserInfoEntry() {
        return userInfoEntry;
    }

    public UserEditOperator(Context context) {
        super(context);
    }

    /**
     * Boxed Integer arguments let null mean "omit"; for example, passing sex = 1 with everything
     * else null sends just sex=1.
     */
    public void setParams(String birthday, String head_img, String real_name, Integer sex, String snack, Integer is_marry, Integer trade_id, String interest, Integer city_id, Integer province_id) {
        if (birthday != null) {
            params.put("birthday", birthday);
        }

        if (head_img != null) {
            params.put("head_img", head_img);
        }

        // real_name goes out under the "nick" key, the same key setNickParam writes.
        if (real_name != null) {
            params.put("nick", real_name);
        }

        if (sex != null) {
            params.put("sex", sex);
        }

        if (snack != null) {
            params.put("snack", snack);
        }

        if (is_marry != null) {
            params.put("is_marry", is_marry);
        }

        if (trade_id != null) {
            params.put("trade_id", trade_id);
        }

        if (interest != null) {
            params.put("interest", interest);
        }

        if (city_id != null) {
            params.put("city_id", city_id);
        }

        if (province_id != null) {
            params.put("province_id", province_id);
        }
    }

    /**
     * Same as the overload above minus real_name, so this one never puts "nick".
     */
    public void setParams(String birthday, String head_img, Integer sex, String snack, Integer is_marry, Integer trade_id, String interest, Integer city_id, Integer province_id) {
        if (birthday != null) {
            params.put("birthday", birthday);
        }

        if (head_img != null) {
            params.put("head_img", head_img);
        }

        if (sex != null) {
            params.put("sex", sex);
        }

        if (snack != null) {
            params.put("snack", snack);
        }

        if (is_marry != null) {
            params.put("is_marry", is_marry);
        }

        if (trade_id != null) {
            params.put("trade_id", trade_id);
        }

        if (interest != null) {
            params.put("interest", interest);
        }

        if (city_id != null) {
            params.put("city_id", city_id);
        }

        if (province_id != null) {
            params.put("province_id", province_id);
        }
    }

    /**
     * Unlike setParams, these single-field setters put their value without a null check.
     */
    public void setNickParam(String nick) {
        params.put("nick", nick);
    }

    public void setInterestParam(String interest) {
        params.put("interest", interest);
    }

    public void setSnackParam(String snack) {
        params.put("snack", snack);
    }

    @Override
    public void initAction() {
        action = "user/editInfo";
    }

    @Override
    public void onParser(JSONObject jsonObject) {
        // The mapped response replaces the empty initial entry, so getUserInfoEntry reflects the
        // last parsed response.
        userInfoEntry = (UserInfoEntry) GsonUtils.fromJson2(jsonObject.toString(), (Type) UserInfoEntry.class);
    }

    @Override
    public void onParser(JSONArray jsonArray) {

    }

}
