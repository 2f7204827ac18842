/*
 * Builds a share card for a prize draw. The constructor inflates the card layout, binds its views
 * through ButterKnife and fills in the prize image, the QR code, the prize name, the end time and
 * an invitation line built from the cached user's nickname. show centres the card over the given
 * view inside an AnimatedPopupWindow, which calls invokeView to place the inflated root. Tapping
 * save or WeChat closes the card and hands off to the CallBack set with setCallBack: save passes a
 * bitmap of llContainer and the prize name, and share passes nothing.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.BitmapUtils;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class LotSharePop implements AnimatedPopupWindow.OnViewInflatedListener {
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;

    private Activity context;
    private AnimatedPopupWindow mPop;
    private View rootView;
    private String shareImg;
    private String awardName;
    private String endTime;
    private String qrCodeImageUrl;

    private CallBack callBack;

    /**
     * All four strings are stored before init runs, because init reads them to fill the views.
     */
    public LotSharePop(Activity context, String shareImg, String awardName, String endTime, String qrCodeImageUrl) {
        this.context = context;
        this.shareImg = shareImg;
        this.awardName = awardName;
        this.endTime = endTime;
        this.qrCodeImageUrl = qrCodeImageUrl;
        init();
    }


    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lot_share_pop, null);
        // Binding must come before any use of imgPic, tvName and the other bound fields below,
        // which are null until then.
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        mPop.setDismissOnBackgroundClick(true);
        // Height is the screen width minus 130 dp; e.g. a 1080 px wide screen at density 3 gives
        // 1080 − 390 = 690 px.
        imgPic.getLayoutParams().height = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 130.0F);
        ImageUtil.getInstance().loadNormalImage(context, shareImg, imgPic);
        ImageUtil.getInstance().loadNormalImage(context, qrCodeImageUrl, imgQrcode);
        tvName.setText(awardName);
        UserInfoEntry userInfoEntry = Cookie.getInstance().get();
        // Falls back to the anonymous-user label when no user is cached or the nickname is empty;
        // e.g. the nickname "Ann" gives "Ann邀您参与0元抽奖".
        tvDesc.setText((userInfoEntry != null && !TextUtils.isEmpty(userInfoEntry.getNick()) ? userInfoEntry.getNick() : "匿名用户") + "邀您参与" + 0 + "元抽奖");
        tvDate.setText(endTime);
    }


    public void show(View v) {
        mPop.showAtCenterAnimated(v, false);
    }

    public void dismiss() {
        if (mPop != null) {
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout linearLayout) {
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(rootView);
    }

    /**
     * Both branches dismiss first and call the callback only if one is set, so with no callback a
     * tap just closes the card.
     */
    @OnClick({R.id.ll_wechat, R.id.ll_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                dismiss();
                if (callBack != null) {
                    // The bitmap is taken from llContainer after dismissWithAnimation has already
                    // been called.
                    callBack.save(BitmapUtils.getBitmapFromView(llContainer),awardName);
                }
                break;
            case R.id.ll_wechat:
                dismiss();
                if (callBack != null) {
                    callBack.share();
                }
                break;
        }
    }


    public interface CallBack {
        void save(Bitmap bitmap,String awardName);

        void share();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
