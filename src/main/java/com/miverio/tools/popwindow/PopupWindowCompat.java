/*
 * A PopupWindow that, on API 24 and above, fits a drop-down popup into the space below its anchor.
 * Only the four-argument showAsDropDown is overridden. It clamps the height unless the height is
 * WRAP_CONTENT or the content's context is not an Activity, and in every case it ends by calling
 * the framework implementation.
 */
package com.miverio.tools.popwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.miverio.tools.utils.SystemUtils;

/**
 * 7.0及以上系统下拉显示时限制弹窗高度的popupWindow
 */

public class PopupWindowCompat extends PopupWindow {

    public PopupWindowCompat(Context context) {
        super(context);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PopupWindowCompat(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PopupWindowCompat() {
        super();
    }

    public PopupWindowCompat(View contentView) {
        super(contentView);
    }

    public PopupWindowCompat(int width, int height) {
        super(width, height);
    }

    public PopupWindowCompat(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public PopupWindowCompat(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // 7.0及以上且高度不是WRAP_CONTENT时，限制高度在anchor下方的可用区域内
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Only an Activity context yields the usable height, so any other context shows the
            // popup unchanged.
            if (getContentView().getContext() instanceof Activity) {
                Activity mContext = (Activity) getContentView().getContext();
                // 获取可用窗口区域的高度
                final int screenHeight = SystemUtils.getUsableHeight(mContext);
                int[] location = new int[2];
                // 获取anchor控件的左上角xy位置
                anchor.getLocationOnScreen(location);
                // The space from the anchor's bottom to the bottom of the usable area; for
                // example, usable height 1920, anchor top 400 and anchor height 120 give 1920 -
                // 400 - 120 = 1400.
                final int gap = screenHeight - location[1] - anchor.getHeight();
                // 高度超出可用区域时设置为最大可用高度
                if (getHeight() > 0 && getHeight() < gap) {
                    showAsDropDownSuper(anchor, xoff, yoff, gravity);
                } else {
                    // setHeight stays on the window, so later drop-downs start from the clamped
                    // value instead of the original one.
                    setHeight(gap);
                    showAsDropDownSuper(anchor, xoff, yoff, gravity);
                }
            } else {
                showAsDropDownSuper(anchor, xoff, yoff, gravity);
            }
        } else {
            showAsDropDownSuper(anchor, xoff, yoff, gravity);
        }
    }

    /**
     * Calls the framework implementation directly, bypassing the override so the clamping does not
     * run again.
     */
    private void showAsDropDownSuper(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
