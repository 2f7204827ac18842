/*
 * Bottom sheet that shows a title and a block of rule text. The constructor inflates and binds the
 * layout, sets slide-up and slide-down animations and fixes the height. setText fills both views
 * from strings or from resource ids, and show slides the sheet in over the given view. A tap on
 * the bound close target dismisses it.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;

public class RulePop implements AnimatedPopupWindow.OnViewInflatedListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    private View rootView;
    private AnimatedPopupWindow mPop;

    public RulePop(Activity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_rule_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(activity, this);
        Animation showAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_up);
        Animation dismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_down);
        mPop.setShowAnimation(showAnimation);
        mPop.setDismissAnimation(dismissAnimation);
        // Height is two thirds of the screen height, truncated to int; e.g. 2400 px gives 1600 px.
        llRoot.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight(activity) * 2.0 / 3.0);

    }

    public void setText(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    /**
     * Both arguments must be string resource ids, which TextView.setText(int) resolves.
     */
    public void setText(int titleId, int contentId) {
        tvTitle.setText(titleId);
        tvContent.setText(contentId);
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
        // Bottom gravity pins the sheet to the lower edge for the slide animations.
        linearLayout.setGravity(Gravity.BOTTOM);
        linearLayout.addView(rootView);
    }

    /**
     * Whichever view was tapped, the sheet just closes; there is no callback.
     */
    @OnClick(2131296372)
    public void onViewClicked(View view) {
        dismiss();
    }
}
