/*
 * Shows a bottom-aligned, slide-in sheet listing the draw codes passed to the constructor. The
 * constructor inflates and binds the layout, sets the slide animations and sizes the root to two
 * thirds of the screen height. It then hands the list to a DrawCodeAdapter in a vertical
 * RecyclerView, and invokeView places the sheet at the bottom of the window's container. The list
 * is set only once, so showing different codes needs a new instance.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.recyclerview.decoration.DividerItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.ui.adapter.DrawCodeAdapter;

import java.util.List;

/**
 * @ClassName LotCodePop
 * @Description 抽奖码列表弹窗
 */
public class LotCodePop implements AnimatedPopupWindow.OnViewInflatedListener {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    private View rootView;
    private AnimatedPopupWindow mPop;

    public LotCodePop(Activity context, List<LotDetailEntry.DrawCodeListBean> list) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lot_code_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        Animation dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mPop.setShowAnimation(showAnimation);
        mPop.setDismissAnimation(dismissAnimation);
        // Two thirds of the screen height, truncated by the int cast; a 2400px-tall screen gives
        // 1600.
        llRoot.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight((Context) context) * 2.0 / 3);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcList.setLayoutManager(manager);
        // Spaces the codes with a divider whose size dp2px computes from 15.
        rcList.addItemDecoration(new DividerItemDecoration(DensityUtils.dp2px(context, 15f)));
        DrawCodeAdapter adapter = new DrawCodeAdapter(context);
        rcList.setAdapter(adapter);
        // notifyDataSetChanged follows setItem so the RecyclerView refreshes once the items are in
        // place.
        adapter.setItem(list);
        adapter.notifyDataSetChanged();
    }

    public void show(View anchorView) {
        mPop.showAtCenterAnimated(anchorView, true);
    }

    public void dismiss() {
        if (mPop != null) {
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout view) {
        // Gravity.BOTTOM anchors the sheet at the bottom of the container, matching its slide-up
        // entry.
        view.setGravity(Gravity.BOTTOM);
        view.addView(rootView);
    }


    @OnClick({R.id.btn_confirm, R.id.ll_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                break;
        }
    }
}
