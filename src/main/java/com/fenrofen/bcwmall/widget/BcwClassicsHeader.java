/*
 * A pull-to-refresh header for SmartRefreshLayout that shows one centered loading animation with
 * 10 dp margins above and below. The refresh layout drives it: onStartAnimator starts the
 * AnimatorImageView and onFinish stops it, returning 300 as the finish duration in milliseconds
 * for the layout to wait. The remaining callbacks are empty, so drag progress, primary colors and
 * state changes leave the header unchanged.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.miverio.tools.utils.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.fenrofen.bcwmall.R;

public class BcwClassicsHeader extends LinearLayout implements RefreshHeader {

    /**
     * Created once in the constructor and used by both the start and finish callbacks.
     */
    private AnimatorImageView animatorImageView;

    public BcwClassicsHeader(Context context) {
        // Delegates so every construction path builds the same single child view.
        this(context, null);
    }

    public BcwClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);
        animatorImageView = new AnimatorImageView(context);
        // ptr_loading has to be an AnimationDrawable for the animation to play; otherwise the
        // animator calls have no effect.
        animatorImageView.setImageResource(R.drawable.ptr_loading);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(context, 10.0F);
        params.bottomMargin = DensityUtils.dp2px(context, 10.0F);
        addView(animatorImageView, params);
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        animatorImageView.animator(true);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        animatorImageView.animator(false);
        return 300;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header slide down together with the content rather than stay fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }
}
