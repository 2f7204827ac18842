/*
 * Fallback that ARouter calls when a path matches no registered route. It shows a toast saying the
 * page does not exist, instead of opening anything.
 */
package com.fenrofen.bcwmall.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.fenrofen.bcwmall.router.RouterUrl;
import com.fenrofen.bcwmall.utils.CommonUtil;

@Route(path = RouterUrl.SERVICE_DEGRADE)
public class DegradeServiceImpl implements DegradeService {

    @Override
    public void onLost(Context context, Postcard postcard) {
        CommonUtil.showToast(context,"页面不存在，敬请期待！");
    }

    @Override
    public void init(Context context) {

    }

}
