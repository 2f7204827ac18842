/*
 * Bottom sheet listing the merchant orders that share a discount with one parent order and so must
 * be paid or cancelled together. The constructor inflates and binds the layout, sets slide-up and
 * slide-down animations, sizes the sheet, prepares the list and chooses the title and button text
 * from needPayment. Loading starts from the listener passed to setEndAnimationListener:
 * requestData fetches the entry for parentOrderId and gives its merchant list to the adapter. The
 * OK button reports the entry's pay amount to the CallBack but leaves the sheet open; only the
 * close icon dismisses it.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.PlatformMerchantOjerator;
import com.fenrofen.bcwmall.entity.PlatformMerchantEntry;
import com.fenrofen.bcwmall.ui.adapter.PlatformMerchantAdapter;

public class PlatformMerchantPop implements AnimatedPopupWindow.OnViewInflatedListener {
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private Activity context;
    private AnimatedPopupWindow mPop;
    private View rootView;
    private PlatformMerchantAdapter adapter;
    /**
     * requestData substitutes this id into the request action.
     */
    private int parentOrderId;


    /**
     * Stays null until a request succeeds; while it is null, onViewClicked ignores the OK button.
     */
    private PlatformMerchantEntry platformMerchantEntry;

    private CallBack callBack;

    public PlatformMerchantPop(Activity context, int parentOrderId, boolean needPayment) {
        this.context = context;
        this.parentOrderId = parentOrderId;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_platform_merchant_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        Animation dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mPop.setShowAnimation(showAnimation);
        mPop.setDismissAnimation(dismissAnimation);
        // Sheet height is three quarters of the screen height; e.g. 2400 px gives 1800 px.
        rlRoot.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight(context) * 3.0 / 4.0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(linearLayoutManager);
        // Rows are spaced by 20 dp, converted to pixels for SpaceItemDecoration.
        rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(context, 20.0F)));
        adapter = new PlatformMerchantAdapter(context);
        rcList.setAdapter(adapter);
        // needPayment only chooses these two labels; an OK tap sends the pay amount in both modes.
        tvTitle.setText(needPayment ? "因以下订单共享优惠，需一起付款" : "因以下订单共享优惠，需一起取消");
        tvOk.setText(needPayment ? "去支付" : "取消订单");
        mPop.setEndAnimationListener(() -> {
            requestData();
        });
    }

    private void requestData() {
        PlatformMerchantOjerator platformMerchantOjerator = new PlatformMerchantOjerator(context);
        // getAction returns a format template, and String.format fills parentOrderId into it
        // before the request is sent.
        platformMerchantOjerator.action = String.format(platformMerchantOjerator.getAction(), parentOrderId);
        platformMerchantOjerator.onReq((success, msg) -> {
            // On failure nothing changes: the list keeps its rows and platformMerchantEntry keeps
            // its previous value, which is null on a first attempt.
            if (success) {
                platformMerchantEntry = platformMerchantOjerator.getPlatformMerchantEntry();
                // The adapter receives the whole merchant list, and notifyDataSetChanged redraws
                // every row.
                adapter.setItem(platformMerchantEntry.getMerchantListDto());
                adapter.notifyDataSetChanged();
            }
        });
    }


    public void show(View v) {
        mPop.showAtCenterAnimated(v, true);
    }

    public void dismiss() {
        if (mPop != null) {
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout linearLayout) {
        // Bottom gravity holds the sheet on the lower edge, in line with the slide animations.
        linearLayout.setGravity(Gravity.BOTTOM);
        linearLayout.addView(rootView);
    }

    @OnClick({R.id.img_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_ok:
                if (platformMerchantEntry == null) return;
                if (callBack != null) {
                    // The sheet stays open here, so the callback must call dismiss if it should
                    // close.
                    callBack.ok(platformMerchantEntry.getPayAmount());
                }
                break;
        }

    }

    public void setOnCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public interface CallBack {
        void ok(double payAmount);
    }
}
