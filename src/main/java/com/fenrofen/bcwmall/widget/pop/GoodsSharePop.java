/*
 * Builds a slide-up sharing card for one product, showing its image, prices, name and a QR code
 * image, with actions to share, save the card as a bitmap or close. The constructor stores all
 * product data in fields and then calls init to inflate, bind, size and fill the views. The click
 * handler reads the same fields later. The share action builds a page URL from goodsId and the
 * stored user's id, and the save action renders llContainer into a bitmap for the CallBack given
 * to setCallBack, so set the CallBack before save can be tapped.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.BitmapUtils;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.config.MinConfig;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.utils.MinShareUtil;

public class GoodsSharePop implements AnimatedPopupWindow.OnViewInflatedListener {
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.tv_share_earn)
    TextView tvShareEarn;
    @BindView(R.id.tv_share_desc)
    TextView tvShareDesc;
    /**
     * Read from Cookie once in init; if no user is stored it stays null, and the share action then
     * uses user id 0.
     */
    private UserInfoEntry user;
    private View rootView;
    private AnimatedPopupWindow mPop;
    private Activity context;
    private int goodsId;
    private String title, goodsImg, qrCodeImageUrl;
    private double shopPrice, sharePrice, originPrice, vipPrice;
    private boolean isRealNormal;
    /**
     * Optional receiver for the save action; while it is null, a save tap only dismisses.
     */
    private CallBack callBack;

    public GoodsSharePop(Activity context, int goodsId, String title, double shopPrice, double sharePrice, double vipPrice, double originPrice, boolean isRealNormal, String goodsImg, String qrCodeImageUrl) {
        this.context = context;
        this.goodsId = goodsId;
        this.title = title;
        this.shopPrice = shopPrice;
        this.sharePrice = sharePrice;
        this.vipPrice = vipPrice;
        this.originPrice = originPrice;
        this.isRealNormal = isRealNormal;
        this.goodsImg = goodsImg;
        this.qrCodeImageUrl = qrCodeImageUrl;
        // init reads every field set above, so it must run last.
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_share_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        Animation dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mPop.setShowAnimation(showAnimation);
        mPop.setDismissAnimation(dismissAnimation);
        mPop.setDismissOnBackgroundClick(true);
        user = Cookie.getInstance().get();
        // The image height is the screen width minus dp2px of 95, and the card width below is the
        // screen width minus dp2px of 75, so the image height stays that much less than the card
        // width on any screen size.
        imgPic.getLayoutParams().height = ScreenUtils.getScreenWidth((Context) context) - DensityUtils.dp2px(context, 95f);
        rlParent.getLayoutParams().width = ScreenUtils.getScreenWidth((Context) context) - DensityUtils.dp2px(context, 75f);
        ImageUtil.getInstance().loadNormalImage(context, goodsImg, imgPic);
        tvShopPrice.setText(context.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(shopPrice)));
        // The second price line appears only when sharePrice is positive and below shopPrice. For
        // example, shopPrice 99 with sharePrice 89 shows both prices, while sharePrice 0 or 99
        // hides the line.
        if (sharePrice > 0.00 && sharePrice < shopPrice) {
            tvVipPrice.setVisibility(View.VISIBLE);
            tvVipPrice.setText(context.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(sharePrice)));
            tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_svip, 0);
        } else {
            tvVipPrice.setVisibility(View.GONE);
        }
        // The earnings line needs isRealNormal false and vipPrice strictly between 0 and
        // originPrice. It shows the difference, so originPrice 120 and vipPrice 100 put
        // formatNumber(20.0) into the goods_share_money string.
        if (!isRealNormal && vipPrice > 0.00 && vipPrice < originPrice) {
            tvShareEarn.setVisibility(View.VISIBLE);
            tvShareDesc.setVisibility(View.VISIBLE);
            tvShareEarn.setText(context.getString(R.string.goods_share_money, NumberFormatUtils.formatNumber(originPrice - vipPrice)));
        } else {
            tvShareEarn.setVisibility(View.GONE);
            tvShareDesc.setVisibility(View.GONE);
        }
        tvName.setText(title);
        ImageUtil.getInstance().loadNormalImage(context, qrCodeImageUrl, imgQrcode);
    }

    public void show(View anchorView) {
        mPop.showAtCenterAnimated(anchorView, false);
    }

    public void dismiss() {
        if (mPop != null) {
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout view) {
        view.addView(rootView);
    }

    @OnClick({R.id.ll_wechat_mini, R.id.ll_save_pic, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat_mini:
                dismiss();
                // Defaults to 0 when no user was stored at init, so the URL is still built.
                int userId = 0;
                if (user != null) {
                    userId = user.getUser_id();
                }
                // userId fills the first two format arguments of MinConfig.WXMIN_GOODS_DETAIL and
                // goodsId fills the third.
                String url = String.format(MinConfig.WXMIN_GOODS_DETAIL, userId, userId, goodsId);
                UMImage image = new UMImage(context, goodsImg);
                // Shares the product image, the title, an empty description and the URL through
                // MinShareUtil; the listener callbacks take no action.
                MinShareUtil.share(context, image, title, "", url, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {


                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {


                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {


                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case R.id.ll_save_pic:
                dismiss();
                if (callBack != null) {
                    // The bitmap is taken from llContainer, the card content, and the title is
                    // passed as the file name.
                    callBack.save(BitmapUtils.getBitmapFromView(llContainer), title);
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void save(Bitmap bitmap, String fileName);
    }
}
