/*
 * Makes a GoodsWebFragment subclass whose arguments carry the page address under the key
 * "graphicDetailUrl".
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;

/**
 * Description: 抽奖商品图文详情, shown like the goods' graphic detail.
 */
public class LotWebFragment extends GoodsWebFragment {

    public static LotWebFragment newInstance(String url) {
        LotWebFragment fragment = new LotWebFragment();
        Bundle args = new Bundle();
        args.putString("graphicDetailUrl", url);
        fragment.setArguments(args);
        return fragment;
    }
}
