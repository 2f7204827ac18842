/*
 * Loads recommended image links from "discover/recommend" with no request parameters. onParser
 * maps the whole response onto an ImageLinkList, and getImageLinkList returns it.
 */
package com.fenrofen.bcwmall.operator;

import android.content.Context;

import com.fenrofen.bcwmall.mode.ImageLinkList;
import com.fenrofen.bcwmall.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * description: 图片链接接口
 */

public class ImageLinkOperator extends BaseOperator {

    /**
     * Begins as an empty list object. A null result from JsonUtil.jsonToBean leaves the earlier
     * value in place.
     */
    private ImageLinkList imageLinkList = new ImageLinkList();

    public ImageLinkOperator(Context context) {
        super(context);
    }

    @Override
    public void initRequest() {

    }

    @Override
    public void initAction() {
        action = "discover/recommend";
    }

    @Override
    public void onParser(JSONObject object) {
        ImageLinkList entry = (ImageLinkList) JsonUtil.jsonToBean(object.toString(), ImageLinkList.class);

        if (entry != null) {
            imageLinkList = entry;
        }
    }

    @Override
    public void onParser(JSONArray array) {

    }

    public ImageLinkList getImageLinkList() {
        return imageLinkList;
    }
}
