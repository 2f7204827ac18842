/*
 * Builds a bottom sheet for a goods detail page that shows the goods' promotions, a red-bag
 * deduction note and the coupons that can be claimed. The constructor inflates the layout and
 * binds its views with ButterKnife. It fills the promotion list and red-bag text at once from the
 * passed DataBean, then starts requestCouponData, whose callback shows or hides the coupon
 * section. Tapping a coupon runs requestCouponGet, which reloads the coupon list after a
 * successful claim. The popup window gets this object as its listener, and invokeView places
 * rootView at the bottom of the given layout.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CouponGetOperator;
import com.fenrofen.bcwmall.api.php.GoodsCouponsOperator;
import com.fenrofen.bcwmall.entity.GoodsCouponsEntry;
import com.fenrofen.bcwmall.entity.GoodsDetailEntry;
import com.fenrofen.bcwmall.ui.adapter.GoodsCouponsAdapter;
import com.fenrofen.bcwmall.ui.adapter.GoodsPromotionsAdapter;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;

public class ActPop implements AnimatedPopupWindow.OnViewInflatedListener {

    /**
     * Kept as an Activity because adapters, network operators, toasts and ActionUtil.go all
     * receive it.
     */
    private Activity context;
    private AnimatedPopupWindow mPop;
    private View rootView;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rc_promotion)
    RecyclerView rcPromotion;
    @BindView(R.id.rc_coupon)
    RecyclerView rcCoupon;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_red_bag_dikou)
    TextView tvRedBagDikou;
    @BindView(R.id.tv_coupon_label)
    TextView tvCouponLabel;

    private GoodsCouponsAdapter goodsCouponsAdapter;
    /**
     * Supplies goods_id and is_mutex for the coupon request, plus the promotion list and
     * redbag_save used in the constructor.
     */
    private GoodsDetailEntry.DataBean goodsDetailEntry;

    /**
     * llRoot's height is set to three quarters of the screen width, e.g. a 1080 px wide screen
     * gives an 810 px tall sheet.
     */
    public ActPop(Activity context, GoodsDetailEntry.DataBean goodsDetailEntry) {
        this.context = context;
        this.goodsDetailEntry = goodsDetailEntry;
        // Inflated with no parent; it only joins a view tree when invokeView adds it.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_act_pop, null);
        // Must run before any bound field is used below, since it fills llRoot, both lists,
        // loadingLayout and the texts and wires img_close to onViewClicked.
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        // The sheet slides up on show and down on dismiss.
        Animation inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mPop.setShowAnimation(inAnimation);
        mPop.setDismissAnimation(outAnimation);

        //设置高度
        llRoot.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth((Context) context) * 3d / 4);

        //初始化促销活动列表
        rcPromotion.setNestedScrollingEnabled(false);
        GoodsPromotionsAdapter goodsPromotionsAdapter = new GoodsPromotionsAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcPromotion.setLayoutManager(linearLayoutManager);
        // Puts 10 dp, converted to pixels for this screen, between promotion rows.
        rcPromotion.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(context, 10.0F)));
        rcPromotion.setAdapter(goodsPromotionsAdapter);
        // A tap hands the promotion's url_to_app to ActionUtil.go; long presses do nothing.
        goodsPromotionsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsDetailEntry.DataBean.PromotionBean>() {
            @Override
            public void onItemClick(View view, int position, GoodsDetailEntry.DataBean.PromotionBean item) {
                ActionUtil.go(context,item.getUrl_to_app());
            }

            @Override
            public void onItemLongClick(View view, int position, GoodsDetailEntry.DataBean.PromotionBean item) {

            }
        });

        //红包抵扣说明
        if (goodsDetailEntry.getRedbag_save() > 0) {
            tvRedBagDikou.setVisibility(View.VISIBLE);
            // The formatted amount fills the placeholder in redbag_save_desc, and the result is
            // parsed as HTML so markup in that string renders styled.
            tvRedBagDikou.setText(Html.fromHtml(context.getString(R.string.redbag_save_desc,
                    NumberFormatUtils.formatNumber(goodsDetailEntry.getRedbag_save()))));
        } else {
            // Zero or negative savings hide the note completely.
            tvRedBagDikou.setVisibility(View.GONE);
        }

        // A null or empty promotion list hides the RecyclerView rather than showing an empty
        // block.
        if (goodsDetailEntry.getPromotion() != null && !goodsDetailEntry.getPromotion().isEmpty()) {
            rcPromotion.setVisibility(View.VISIBLE);
            goodsPromotionsAdapter.setItem(goodsDetailEntry.getPromotion());
            goodsPromotionsAdapter.notifyDataSetChanged();
        } else {
            rcPromotion.setVisibility(View.GONE);
        }

        //初始化优惠券列表
        rcCoupon.setNestedScrollingEnabled(false);
        // Kept in a field because requestCouponData's callback refills it each time coupons
        // reload.
        goodsCouponsAdapter = new GoodsCouponsAdapter(context);
        goodsCouponsAdapter.setOnCouponClickListener(couponEntry -> {
            //领取优惠券
            requestCouponGet(couponEntry);
        });
        // A second LayoutManager is needed because RecyclerView rejects a LayoutManager that is
        // already attached to another RecyclerView.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rcCoupon.setLayoutManager(linearLayoutManager1);
        rcCoupon.setAdapter(goodsCouponsAdapter);

        // Coupons start loading during construction, before show is called.
        requestCouponData();
    }

    /**
     * Shows the spinner, then asks for the coupons of goods_id with is_mutex. The label and list
     * appear only when the request succeeds and returns a non-empty list; failure, null or empty
     * data hides both.
     */
    private void requestCouponData() {
        loadingLayout.showLoadingView();
        GoodsCouponsOperator goodsCouponsOperator = new GoodsCouponsOperator(context);
        goodsCouponsOperator.setParams(goodsDetailEntry.getGoods_id(), goodsDetailEntry.getIs_mutex());
        goodsCouponsOperator.onReq((isSuccess, response) -> {
            // The content view comes back on every outcome, so the spinner is cleared on failure
            // too.
            loadingLayout.showContentView();
            if (isSuccess) {
                if (goodsCouponsOperator.getGoodsCouponsEntry().getData() != null && !goodsCouponsOperator.getGoodsCouponsEntry().getData().isEmpty()) {
                    tvCouponLabel.setVisibility(View.VISIBLE);
                    rcCoupon.setVisibility(View.VISIBLE);
                    goodsCouponsAdapter.setItem(goodsCouponsOperator.getGoodsCouponsEntry().getData());
                    goodsCouponsAdapter.notifyDataSetChanged();
                } else {
                    tvCouponLabel.setVisibility(View.GONE);
                    rcCoupon.setVisibility(View.GONE);
                }
            } else {
                tvCouponLabel.setVisibility(View.GONE);
                rcCoupon.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Sends the coupon_id as a string. Success shows a toast and reloads the coupon list so it
     * reflects the claim; failure toasts the response text.
     */
    private void requestCouponGet(GoodsCouponsEntry.DataBean couponEntry) {
        loadingLayout.showLoadingView();
        CouponGetOperator couponGetOperator = new CouponGetOperator(context);
        couponGetOperator.setParams(String.valueOf(couponEntry.getCoupon_id()));
        couponGetOperator.onReq((isSuccess, response) -> {
            loadingLayout.showContentView();
            if (isSuccess) {
                CommonUtil.showToast(context, "领取成功，祝您购物愉快～");
                // This reload runs its own spinner cycle after the claim's spinner is hidden.
                requestCouponData();
            } else {
                CommonUtil.showToast(context, response.toString());
            }
        });
    }

    @OnClick(R.id.img_close)
    public void onViewClicked(View view) {
        dismiss();
    }


    public void show(View show) {
        mPop.showAtCenterAnimated(show, true);
    }

    public void dismiss() {
        // Guards against a missing window before playing the exit animation.
        if (mPop != null) {
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout layout) {
        // Bottom gravity pins the sheet to the lower edge of the popup's layout.
        layout.setGravity(Gravity.BOTTOM);
        layout.addView(rootView);
    }
}
