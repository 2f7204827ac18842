package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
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
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;

/**
 * Shows a centered popup for a goods prize with the product image, the product name and a get
 * button. The constructor inflates and binds the layout, creates the AnimatedPopupWindow with this
 * object as view listener, then loads the goods image and sets the name. The get button dismisses
 * the popup and then notifies the optional CallBack.
 */
public class LotProductPop implements AnimatedPopupWindow.OnViewInflatedListener {

    private AnimatedPopupWindow mPop;
    private View rootView;
    private CallBack callBack;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;

    public LotProductPop(Activity context, LotDetailEntry.DrawAward.DrawAwardGoods goods) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lot_product_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        // Both this call and the setText below need the views assigned by ButterKnife.bind above;
        // goods is read without a null check, so it must be non-null. The image URL and the value
        // 10 are passed straight to the loader.
        ImageUtil.getInstance().loadNormalImage(context, goods.getGoodsImg(), 10, imgProduct);
        tvProductName.setText(goods.getGoodsName());
    }

    public void show(View view) {
        mPop.showAtCenterAnimated(view, true);
    }

    public void dismiss() {
        if (null != mPop) {
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout view) {
        view.setGravity(Gravity.CENTER);
        view.addView(rootView);
    }

    /**
     * The click dismisses first and then calls receive only when a callback was registered.
     */
    @OnClick(R.id.btn_get)
    public void onViewClicked(View view) {
        dismiss();
        if (callBack != null) {
            callBack.receive();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Supplied through setCallBack; a callback set after the click has no effect on that click.
     */
    public interface CallBack {
        void receive();
    }
}
