/*
 * An image view that plays its drawable as a frame animation while it is attached and visible, and
 * stops it otherwise. Attaching, detaching and each visibility change all go through setAnimating,
 * which stops the drawable and then restarts it only when animation is wanted.
 */
package com.miverio.tools.loading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自动动画播放ImageView
 */

public class AutoAnimatorImageView extends AppCompatImageView {

    public AutoAnimatorImageView(Context context) {
        super(context);
    }

    public AutoAnimatorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAnimatorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == View.VISIBLE) {
            setAnimating(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setAnimating(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            setAnimating(true);
        } else {
            setAnimating(false);
        }
    }

    /**
     * Stopping first means a start request always begins from a stopped drawable rather than
     * leaving one already running. A drawable that is not an AnimationDrawable makes the cast
     * throw; the catch swallows that, so the call does nothing. A null drawable also returns
     * early.
     */
    public void setAnimating(boolean isAnimating) {
        try {
            AnimationDrawable mDrawable = (AnimationDrawable) getDrawable();
            if (mDrawable == null) {
                return;
            }

            mDrawable.stop();
            if (isAnimating) {
                mDrawable.start();
            }
        } catch (Exception e) {
        }
    }
}
