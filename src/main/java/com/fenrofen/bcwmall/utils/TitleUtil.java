/*
 * Wires the shared title bar of a BaseActivity: title text, a back action on the left and an OK
 * action on the right. Views are found by fixed ids on every call, so these methods belong after
 * the layout is set; before that the lookups return null and the calls do nothing. Back taps call
 * the activity's onBackPressed, and OK taps, from either the image or the text button, call its
 * onOkButtonClick.
 */
package com.fenrofen.bcwmall.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.base.BaseActivity;

/**
 * 顶部标题的进行标题显示
 */
public class TitleUtil {
	
	/**
	 * 显示 标题文本
	 * @param activity
	 * @param textResId
	 */
	public static void setTitle(final BaseActivity activity, int textResId) {
		TextView tv_title = (TextView) activity.findViewById(R.id.tv_title);
		if (tv_title != null) {
			tv_title.setText(textResId);
		}
	}
	
	public static void setTitle(final BaseActivity activity, String text) {
		TextView tv_title = (TextView) activity.findViewById(R.id.tv_title);
		if (tv_title != null) {
			tv_title.setText(text);
		}
	}
	
	/**
	 * 设置返回按钮
	 * @param activity
	 */
	public static void setBack(final BaseActivity activity) {
		ImageView img_left = (ImageView) activity.findViewById(R.id.img_left);
		if (img_left != null) {
			img_left.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					activity.onBackPressed();
				}
			});
		}
	}
	
	/**
	 * 显示文本返回按钮
	 * @param activity
	 */
	public static void setTxtBack(final BaseActivity activity) {
		// Passing 0 keeps whatever text tv_left already has, because the two-argument form sets
		// text only for a nonzero id.
		setTxtBack(activity, 0);
	}
	
	/**
	 * 显示文本返回 按钮
	 * @param activity BaseActivity
	 * @param textResId 文本ID
	 */
	public static void setTxtBack(final BaseActivity activity, int textResId) {
		ImageView img_left = (ImageView) activity.findViewById(R.id.img_left);
		TextView tv_title = (TextView) activity.findViewById(R.id.tv_left);
		// Both views must exist; the back arrow image is hidden and the text button shown in its
		// place, so only one back control is visible.
		if (img_left != null && tv_title != null) {
			img_left.setVisibility(View.GONE);
			tv_title.setVisibility(View.VISIBLE);
			if (textResId != 0) {
				tv_title.setText(textResId);
			}
			tv_title.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					activity.onBackPressed();
				}
			});
		}
		
	}
	
	/**
	 * 显示图片按钮
	 * @param activity BaseActivity
	 * @param drawableId 图片资源
	 */
	public static void setOkButton(final BaseActivity activity, int drawableId) {
		TextView tv_title = (TextView) activity.findViewById(R.id.tv_right);
		ImageButton btn_ok = (ImageButton) activity.findViewById(R.id.btn_right);
		// The text button tv_right is hidden so the image button takes its place; a drawableId of
		// 0 keeps the button's current image.
		if (btn_ok != null) {
			tv_title.setVisibility(View.GONE);
			if (drawableId != 0) {
				btn_ok.setImageDrawable(activity.getResources().getDrawable(drawableId));
			}
			btn_ok.setVisibility(View.VISIBLE);
			btn_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.onOkButtonClick();
				}
			});
		}
	}
	
	/**
	 * 显示文字按钮
	 * @param activity BaseActivity
	 * @param textResId 文字ID
	 */
	public static void setOkText(final BaseActivity activity, int textResId) {
		// The string is resolved first, so an invalid resource id throws here before any view is
		// touched.
		setOkText(activity,  activity.getString(textResId));
	}
	
	/**
	 * 显示文字按钮
	 * @param activity
	 * @param text
	 */
	public static void setOkText(final BaseActivity activity,  String text) {
		TextView tv_title = (TextView) activity.findViewById(R.id.tv_right);
		if (tv_title != null) {
			// Null or empty text keeps the current label, but the button is still made visible and
			// given its click handler.
			if (!TextUtils.isEmpty(text)) {
				tv_title.setText(text);
			}
			tv_title.setVisibility(View.VISIBLE);
			tv_title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					activity.onOkButtonClick();
				}
			});
		}
	}
}
