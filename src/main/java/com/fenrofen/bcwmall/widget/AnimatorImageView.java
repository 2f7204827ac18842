/*
 * An image view whose drawable, when it is an AnimationDrawable, can be started or stopped through
 * animator.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AnimatorImageView extends AppCompatImageView {
	public AnimatorImageView(Context context) {
		super(context);
	}

	public AnimatorImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AnimatorImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Stopping before starting makes a repeated true call restart the animation. Any exception,
	 * including the ClassCastException for a drawable that is not an AnimationDrawable, is
	 * swallowed, so the call then does nothing.
	 */
	public void animator(boolean animator) {
		try {
			AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
			if (animationDrawable == null) {
				return;
			}
			animationDrawable.stop();
			if (animator) {
				animationDrawable.start();
			}
		} catch (Exception e) {
		}
	}
}
