/*
 * Callback for the member-only prompt that requestPartLot shows when joining fails with code
 * 40002. ok opens the gift upgrade screen with type 0, and cancel does nothing.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.bcwmall.widget.pop.MessagePop;

class UpgradeCallBack implements MessagePop.CallBack {
    final LotDetailActivity activity;

    UpgradeCallBack(LotDetailActivity lotDetailActivity) {
        this.activity = lotDetailActivity;
    }

    @Override
    public void ok() {
        ARouter.getInstance().build("/bcwmall/giftUpgrade").withInt("type", 0).navigation();
    }

    @Override
    public void cancel() {

    }
}
