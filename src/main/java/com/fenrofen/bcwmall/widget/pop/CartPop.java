/*
 * Bottom popup for choosing a product's specification before adding it to the cart. init inflates
 * and binds the layout, sizes it, and wires a GoodsAttrsAdapter that reports attribute choices
 * back through SKUInterface. When the popup's end-animation listener fires, requestData loads the
 * SKU data for groupId and hands it to the adapter. Each complete choice is matched against the
 * stock list to update goodId, the image and the prices. The add-cart button passes goodId to
 * CallBack, together with count and cartId when an existing cart line is being edited.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.miverio.tools.utils.StringUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CartSkuOperator;
import com.fenrofen.bcwmall.entity.CartSkuEntry;
import com.fenrofen.bcwmall.ui.adapter.GoodsAttrsAdapter;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.LineTextView;
import com.fenrofen.bcwmall.widget.SKUInterface;

/**
 *
 * 商品规格弹网框
 */

public class CartPop implements AnimatedPopupWindow.OnViewInflatedListener, SKUInterface {

    private AnimatedPopupWindow mPop;
    private Activity context;
    /**
     * Sent as the request parameter in requestData.
     */
    private int groupId;
    /**
     * goodId starts as the product passed in. It is replaced by the matched stock item's id, or
     * set to -1 while the selection is incomplete. cartId is -1 unless the edit constructor was
     * used.
     */
    private int goodId,cartId;
    private GoodsAttrsAdapter mAdapter;
    private CallBack callBack;
    /**
     * Null until requestData succeeds; showResult reads its stock list.
     */
    private CartSkuEntry entry=null;
    /**
     * Quantity passed back only in the edit path; it stays 0 with the first constructor.
     */
    private int count;

    @BindView(R.id.img_sku)
    ImageView imgSku;
    @BindView(R.id.tv_sale_price)
    TextView tvSalePrice;
    @BindView(R.id.tv_origin_price)
    LineTextView tvOriginPrice;
    @BindView(R.id.tv_have_choise)
    TextView tvHaveChoise;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.btn_add_cart)
    TextView btnAddCart;
    @BindView(R.id.rv_sku)
    RecyclerView rv_sku;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private View rootView;

    public CartPop(Activity context, int groupId, int goodId) {
        this.context = context;
        this.groupId = groupId;
        this.goodId = goodId;
        // -1 marks a plain add; onViewClicked checks cartId > -1 to choose the edit callback.
        this.cartId = -1;
        init();
    }

    public CartPop(Activity context, int groupId, int goodId,int cartId,int count) {
        this.context = context;
        this.groupId = groupId;
        this.goodId = goodId;
        this.cartId = cartId;
        this.count = count;
        init();
    }

    private void init(){
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_cart_pop, null);
        ButterKnife.bind(this, rootView);

        mPop = new AnimatedPopupWindow(context, this);
        Animation animShow = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        Animation animHide = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mPop.setShowAnimation(animShow);
        mPop.setDismissAnimation(animHide);
        mPop.setAnimationStateListener(new AnimatedPopupWindow.AnimationStateListener() {
            @Override
            public void startAnimation() {

            }

            @Override
            public void endAnimation() {
                if(callBack!=null){
                    // Reports the current goodId, which is -1 if the last selection was
                    // incomplete.
                    callBack.dismissPop(goodId);
                }
            }
        });

        // Fixed at three quarters of the screen height, for example 1440px on a 1920px screen.
        rlRoot.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight((Context) context) * 3 / 4d);
        mAdapter = new GoodsAttrsAdapter(context);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_sku.setLayoutManager(layoutManager);
        rv_sku.setFocusable(false);
        mAdapter.setSKUInterface(this);
        rv_sku.setAdapter(mAdapter);

        // Each time this listener fires, requestData issues a new request and reloads the data.
        mPop.setEndAnimationListener(()->{
            requestData();
        });
    }

    public void setActionAddCartText(String actionText){
        btnAddCart.setText(actionText);
    }


    @Override
    public void selectedAttribute(String[] attributes, String[] attributesId) {
        String strAttribute="已选";
        int selected=0;

        // An empty id means that attribute row has no choice yet. strAttribute appends the
        // non-empty ids straight after the prefix, with no separators.
        for (int i = 0; i < attributesId.length; i++) {
            if(TextUtils.isEmpty(attributesId[i])){
                selected++;
            }
            strAttribute+=(TextUtils.isEmpty(attributesId[i])?"":attributesId[i]);
        }
        tvHaveChoise.setText(strAttribute);

        if(selected>0){
            btnAddCart.setEnabled(false);
            goodId=-1;
        }else{
            btnAddCart.setEnabled(true);

            // Only a fully chosen set reaches here. Its names are joined with commas, so
            // ["Red","L"] gives "Red,L", which is then compared with each stock item's
            // stock_sn_str.
            String join =StringUtils.join(attributes, ",");
            showResult(join);
        }
    }

    @Override
    public void uncheckAttribute(String[] attributes, String[] attributesId) {
        String strAttribute="已选";
        int selected=0;

        for (int i = 0; i < attributesId.length; i++) {
            if(TextUtils.isEmpty(attributesId[i])){
                selected++;
            }
            strAttribute+=(TextUtils.isEmpty(attributesId[i])?"":attributesId[i]);
        }
        tvHaveChoise.setText(strAttribute);
        if(selected>0){
            btnAddCart.setEnabled(false);
            goodId=-1;
        }
    }

    private void showResult(String strSelected){
        // Requires entry to be loaded. The first stock item whose stock_sn_str equals the joined
        // names is used; if none match, goodId, the image and the prices keep their previous
        // values.
        for (CartSkuEntry.StockBean item : entry.getStock()) {
            if(item.getStock_sn_str().equals(strSelected)){
                goodId=item.getGoods_id();

                ImageUtil.getInstance().loadNormalImage(context,item.getGoods_img(),imgSku);
                tvSalePrice.setText(String.format(context.getString(R.string.RMB_yuan),NumberFormatUtils.formatNumber(item.getShop_price())));
                tvOriginPrice.setText(String.format(context.getString(R.string.RMB_yuan),NumberFormatUtils.formatNumber(item.getMarket_price())));
                break;
            }
        }
    }

    private void requestData(){
        // On failure the state view shows the text of data instead of the content.
        loadingLayout.showLoadingView(false);
        CartSkuOperator operator=new CartSkuOperator(context);
        operator.setParams(groupId);
        operator.onReq((success, data) -> {
            if(success){
                loadingLayout.showContentView();

                entry=operator.getCartSkuEntry();
                mAdapter.setDatas(goodId,entry);
            }else{
                loadingLayout.showStateView(data.toString());
            }
        });
    }

    public void show(View view){
        mPop.showAtCenterAnimated(view, true);
    }

    public void dismiss(){
        if(mPop!=null){
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout mLayout) {
        mLayout.setGravity(Gravity.BOTTOM);
        mLayout.addView(rootView);
    }

    @OnClick({R.id.img_close, R.id.btn_add_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.btn_add_cart:
                // The popup is dismissed before the callback runs, and the callback receives the
                // goodId from the last matched selection.
                dismiss();
                if(callBack!=null){
                    if(cartId>-1){
                        this.callBack.addCart(count,goodId, cartId);
                    }else{
                        this.callBack.addCart(goodId);
                    }
                }
                break;
        }
    }


    public interface CallBack {
        void addCart(int goodId);

        void addCart(int count,int goodId,int cartId);

        void dismissPop(int goodId);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
