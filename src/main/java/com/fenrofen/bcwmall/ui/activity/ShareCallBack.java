/*
 * Handles the two actions of LotSharePop for a LotDetailActivity. share builds an image from the
 * entry's share image and sends the share content with a link formatted from drawId and the user
 * id (0 when there is no user); success is reported through ShareCallBackListener. save hands the
 * bitmap and file name to the permission-checked album save on the activity.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.graphics.Bitmap;

import com.umeng.socialize.media.UMImage;
import com.fenrofen.bcwmall.config.MinConfig;
import com.fenrofen.bcwmall.utils.MinShareUtil;
import com.fenrofen.bcwmall.widget.pop.LotSharePop;

class ShareCallBack implements LotSharePop.CallBack {

    final LotDetailActivity activity;

    ShareCallBack(LotDetailActivity lotDetailActivity) {
        this.activity = lotDetailActivity;
    }

    @Override
    public void share() {
        UMImage image = new UMImage(activity, activity.lotDetailEntry.getShareImage());
        MinShareUtil.share(activity, image, activity.lotDetailEntry.getShareContent(), activity.lotDetailEntry.getShareContent(),
                String.format(MinConfig.WXMIN_LOT_DETAIL, activity.drawId, activity.user != null ? activity.user.getUser_id() : 0), new ShareCallBackListener(this));
    }

    @Override
    public void save(Bitmap bitmap, String fileName) {
        LotDetailActivityPermissionsDispatcher.showSave2GalleryWithPermissionCheck(activity, bitmap, fileName);
    }
}
