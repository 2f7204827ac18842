/*
 * Shows membership packages as cards that hold a row of discounted products and a row of coupons,
 * both rebuilt in code on every bind. showViewHolder clears each row, inflates one child view per
 * goods item or coupon, sizes product tiles from the screen width, and wires taps to an
 * OnOtherPackageClickListener. The isSuper flag set through setSuperStatus, together with the
 * app's login state, decides whether cart buttons show and whether coupons can be claimed. The
 * context given to the constructor must be an Activity, since child views are inflated through it.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.SvipPackageEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;

/**
 * Items are SvipPackageEntry.DataBean packages, read by position through getItem.
 */
public class OtherPackageAdapter extends BaseAdapter<SvipPackageEntry.DataBean> {

    /**
     * Gets cart, coupon and product detail taps; while it is null those taps do nothing.
     */
    private OnOtherPackageClickListener mOnOtherPackageClickListener;
    /**
     * Together with login, decides whether the cart button shows and whether a coupon tap is
     * reported.
     */
    private boolean isSuper;

    public OtherPackageAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_other_package, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their state until they
     * are rebound.
     */
    public void setSuperStatus(boolean status){
        this.isSuper = status;
    }


    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, final int position) {
        // Captured as final so the coupon listener can read its package id.
        final SvipPackageEntry.DataBean data = getItem(position);
        if (viewHolder instanceof OtherPackageAdapter.ViewHolder) {
            OtherPackageAdapter.ViewHolder holder = (OtherPackageAdapter.ViewHolder) viewHolder;
            // Shows the creation time as given, followed by a fixed suffix.
            holder.tvCardDate.setText(data.getCreate_time() + "生成");

            // A reused holder still holds the previous package's tiles, so they are cleared first;
            // an empty goods list therefore leaves the row empty as well as hidden.
            holder.llTehuiProduct.removeAllViews();
            if (data.getGoods_id().isEmpty()) {
                holder.llYifenqian.setVisibility(View.GONE);
            } else {
                holder.llYifenqian.setVisibility(View.VISIBLE);
                // The goods count line is HTML-formatted from getTimes().
                holder.tvYifenqianCount.setText(Html.fromHtml(getContext().getString(R.string.yifenqian_count, data.getTimes())));
                for (int i = 0; i < data.getGoods_id().size();i++){
                    final SvipPackageEntry.DataBean.GoodsIdBean goodsBean = data.getGoods_id().get(i);
                    // Casting getContext() to Activity throws if the adapter was built with any
                    // other context. The parent is passed only for layout params; the tile is
                    // added at the end of the loop.
                    View llTehuiProduct = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.item_card_tehui_product_hori, holder.llTehuiProduct,false);
                    ImageView imgProduct = llTehuiProduct.findViewById(R.id.img_product);
                    LinearLayout llContent = llTehuiProduct.findViewById(R.id.ll_content);
                    // Fits two and a half tiles across after 65dp of margins. For example, on a
                    // 1080px screen at density 3, 65dp is 195px, so width is (1080 - 195) / 2.5 =
                    // 354px and the content block is 354 + 45 = 399px.
                    int width = (int) ((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(getContext(), 65)) / 2.5);
                    llContent.getLayoutParams().width = width + DensityUtils.dp2px(getContext(),15);
                    imgProduct.getLayoutParams().width = width;
                    imgProduct.getLayoutParams().height = width;
                    // Reports the package position and this goods item, not the goods index.
                    imgProduct.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mOnOtherPackageClickListener != null){
                                mOnOtherPackageClickListener.onViewProductDetail(position,goodsBean);
                            }
                        }
                    });
                    ImageUtil.getInstance().loadNormalImage(getContext(), goodsBean.getGoods_img(), imgProduct);
                    View vmLine = llTehuiProduct.findViewById(R.id.vm_line);
                    // The divider is hidden after the last tile only.
                    if(i == data.getGoods_id().size() - 1){
                        vmLine.setVisibility(View.GONE);
                    }else {
                        vmLine.setVisibility(View.VISIBLE);
                    }
                    ((TextView) llTehuiProduct.findViewById(R.id.tv_product_title)).setText(goodsBean.getGoods_name());
                    TextView tvProductPrice = llTehuiProduct.findViewById(R.id.tv_product_price);
                    TextView tvMemberPriceLabel = llTehuiProduct.findViewById(R.id.tv_member_price_label);
                    // The member price is used only when it is positive and below the shop price.
                    // For example, a member price of 8 with a shop price of 10 shows 8 with the
                    // member label; a member price of 0 shows the shop price and hides the label.
                    if (goodsBean.getMember_price() > 0 && goodsBean.getMember_price() < goodsBean.getShop_price()) {
                        tvMemberPriceLabel.setVisibility(View.VISIBLE);
                        tvProductPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(goodsBean.getMember_price())));
                    } else {
                        tvMemberPriceLabel.setVisibility(View.GONE);
                        tvProductPrice.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(goodsBean.getShop_price())));
                    }
                    TextView tvProductOrigin  = llTehuiProduct.findViewById(R.id.tv_product_origin);
                    // A positive market price is shown struck through. Otherwise INVISIBLE keeps
                    // its space so tiles stay aligned.
                    if(goodsBean.getMarket_price() > 0){
                        tvProductOrigin.setVisibility(View.VISIBLE);
                        tvProductOrigin.getPaint().setAntiAlias(true);//抗锯齿
                        // setFlags replaces every paint flag with anti-aliasing and strike-through
                        // together.
                        tvProductOrigin.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                        tvProductOrigin.setText(String.format(getContext().getString(R.string.RMB_yuan), NumberFormatUtils.formatNumber(goodsBean.getMarket_price())));
                    }else {
                        tvProductOrigin.setVisibility(View.INVISIBLE);
                    }

                    // The cart button shows only for a logged-in user when isSuper is set;
                    // INVISIBLE keeps its space.
                    if(App.getInstance().isLogin() && isSuper){
                        llTehuiProduct.findViewById(R.id.tv_cart).setVisibility(View.VISIBLE);
                    }else {
                        llTehuiProduct.findViewById(R.id.tv_cart).setVisibility(View.INVISIBLE);
                    }
                    // The cart listener is set whether or not the button is visible.
                    llTehuiProduct.findViewById(R.id.tv_cart).setOnClickListener(v -> {
                        if(mOnOtherPackageClickListener != null){
                            mOnOtherPackageClickListener.onCart(position,goodsBean);
                        }
                    });
                    holder.llTehuiProduct.addView(llTehuiProduct);
                }
            }

            // Coupons are cleared and rebuilt on every bind, for the same reason as the product
            // tiles.
            holder.llCoupon.removeAllViews();
            if (data.getCoupon_list().isEmpty()) {
                holder.tvZhuanxiang.setVisibility(View.GONE);
            } else {
                holder.tvZhuanxiang.setVisibility(View.VISIBLE);
                // The header shows the package's total price, HTML-formatted.
                holder.tvZhuanxiang.setText(Html.fromHtml(getContext().getString(R.string.coupon_total_count, NumberFormatUtils.formatNumber(data.getTotal_price()))));
                for (int i = 0; i < data.getCoupon_list().size();i++){
                    final SvipPackageEntry.DataBean.CouponListBean couponBean = data.getCoupon_list().get(i);
                    // Also needs an Activity context; the coupon view is added at the end of the
                    // loop.
                    View llCoupon = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.item_card_coupon_hori, holder.llCoupon, false);
                    TextView tvLabel = llCoupon.findViewById(R.id.tv_label);
                    TextView tvMoney = llCoupon.findViewById(R.id.tv_money);
                    TextView tvNoLingqu = llCoupon.findViewById(R.id.tv_no_lingqu);
                    TextView tvHasLingqu = llCoupon.findViewById(R.id.tv_has_lingqu);
                    TextView tvZhuanxiang2 = llCoupon.findViewById(R.id.tv_zhuanxiang);
                    ImageView imgLeft = llCoupon.findViewById(R.id.img_left);
                    ImageView imgRight = llCoupon.findViewById(R.id.img_right);

                    tvLabel.setText(couponBean.getLabel_name());
                    tvMoney.setText(NumberFormatUtils.formatNumber(couponBean.getMoney()));

                    // Login, isSuper and is_used are checked at tap time. A claim is reported only
                    // when is_used is below 1, and the package id is passed as the first argument
                    // rather than the position.
                    llCoupon.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (App.getInstance().isLogin() && isSuper && couponBean.getIs_used() < 1 && mOnOtherPackageClickListener != null) {
                                mOnOtherPackageClickListener.onArrivalCoupon(data.getPackage_id(), couponBean);
                            }
                        }
                    });

                    // Logged-in members see grey art with the claimed label when is_used is above
                    // 0, or normal art with the unclaimed label otherwise. Everyone else sees
                    // normal art, no claim labels and the coupon's own exclusive tag.
                    if (App.getInstance().isLogin() && isSuper) {
                        if (couponBean.getIs_used() > 0) {
                            imgLeft.setImageResource(R.drawable.ic_coupon_gray_left);
                            imgRight.setImageResource(R.drawable.ic_coupon_gray_right);
                            tvNoLingqu.setVisibility(View.GONE);
                            tvHasLingqu.setVisibility(View.VISIBLE);
                        } else {
                            imgLeft.setImageResource(R.drawable.ic_coupon_avail_left);
                            imgRight.setImageResource(R.drawable.ic_coupon_avail_right);
                            tvNoLingqu.setVisibility(View.VISIBLE);
                            tvHasLingqu.setVisibility(View.GONE);
                        }
                        tvZhuanxiang2.setVisibility(View.GONE);
                    } else {
                        imgLeft.setImageResource(R.drawable.ic_coupon_avail_left);
                        imgRight.setImageResource(R.drawable.ic_coupon_avail_right);
                        tvNoLingqu.setVisibility(View.GONE);
                        tvHasLingqu.setVisibility(View.GONE);
                        tvZhuanxiang2.setVisibility(View.VISIBLE);
                    }
                    View vmLine = llCoupon.findViewById(R.id.vm_line);
                    // As with the products, only the last coupon has no divider.
                    if(i == data.getCoupon_list().size() - 1){
                        vmLine.setVisibility(View.GONE);
                    }else {
                        vmLine.setVisibility(View.VISIBLE);
                    }
                    holder.llCoupon.addView(llCoupon);
                }
            }
        }

    }

    /**
     * Static, so it holds no reference to the adapter; the binding fills its fields.
     */
    static
    class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.tv_card_date)
        TextView tvCardDate;
        @BindView(R.id.tv_zhuanxiang)
        TextView tvZhuanxiang;
        @BindView(R.id.ll_coupon)
        LinearLayout llCoupon;
        @BindView(R.id.ll_yifenqian)
        LinearLayout llYifenqian;
        @BindView(R.id.tv_yifenqian_count)
        TextView tvYifenqianCount;
        @BindView(R.id.ll_tehui_product)
        LinearLayout llTehuiProduct;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills all six fields through the matching binding; each id must be present in the
            // layout.
            ButterKnife.bind(this, itemView);

        }


    }

    /**
     * Replaces any earlier listener; null turns off all three callbacks.
     */
    public void setOnOtherPackageClickListener(OnOtherPackageClickListener listener) {
        mOnOtherPackageClickListener = listener;
    }

    /**
     * The adapter calls onCart and onViewProductDetail with the package row position, and
     * onArrivalCoupon with the package id in the position argument.
     */
    public interface OnOtherPackageClickListener {
        /**
         * 加入购物车
         *
         * @param position
         * @param goodsId
         */
        void onCart(int position, SvipPackageEntry.DataBean.GoodsIdBean goodsId);

        /**
         * 领取专享券
         *
         * @param position
         * @param couponBean
         */
        void onArrivalCoupon(int position, SvipPackageEntry.DataBean.CouponListBean couponBean);

        /**
         * 查看商品详情
         *
         * @param position
         * @param goodsId
         */
        void onViewProductDetail(int position, SvipPackageEntry.DataBean.GoodsIdBean goodsId);
    }

}
