/*
 * A WebView that tells the view two levels above it, through requestDisallowInterceptTouchEvent,
 * whether that view may take over the current gesture. With one finger, a down blocks
 * interception, each move blocks it unless the last overscroll hit a horizontal edge, and any
 * other action releases it. With several fingers interception is always blocked.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ScrollConflictWebView extends WebView {

	public ScrollConflictWebView(Context context) {
		super(context);
	}

	public ScrollConflictWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private boolean isScrollX = false;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getPointerCount() == 1) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isScrollX = false;
				getParent().getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				getParent().getParent().requestDisallowInterceptTouchEvent(!isScrollX);
				break;
			default:
				getParent().getParent().requestDisallowInterceptTouchEvent(false);
			}
		} else {// 多指触摸,不让父布局拦截
			getParent().getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// Becomes true once horizontal scrolling is clamped at the page edge, so the next
		// ACTION_MOVE lets the outer view take the swipe.
		isScrollX = clampedX;
	}
}
