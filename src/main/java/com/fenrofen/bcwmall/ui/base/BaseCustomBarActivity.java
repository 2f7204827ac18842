/*
 * Activity base that, once its layout is set, finds a toolbar with its title, left-image and
 * right-image views, and routes the two image clicks to overridable hooks. The left hook finishes
 * the activity unless it is overridden; the right hook does nothing. setContentView must run
 * before the title and image setters, because they use the views found there. displayFragment
 * picks a dialog fragment by tag and adds it through the fragmentManager field inherited from
 * BaseActivity.
 */
package com.fenrofen.bcwmall.ui.base;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.fragment.BaseFragmentListener;
import com.fenrofen.bcwmall.ui.fragment.OrderBonusFragment;
import com.fenrofen.bcwmall.util.LogcatUtils;

/**
 * 带自定义ToolBar的activity基类 如果要使用自定义的toolbar 请在xml中加入id为custom_toolbar的Toolbar，
 * 以及id为tv_toolbar_title、img_toolbar_left、img_toolbar_right的控件
 */
public class BaseCustomBarActivity extends BaseActivity {

    protected Toolbar toolbar;
    private TextView titleTv;
    private ImageView leftImg;
    private ImageView rightImg;


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // When the layout has no custom_toolbar, only an error is logged and all four view fields
        // stay null, so the title setters do nothing and the image setters would throw.
        if (findView(R.id.custom_toolbar) == null) {
            LogcatUtils.e(getClass().getSimpleName(), "Did you fucking forget add customToolbar in your xml?");
        } else {
            toolbar = findView(R.id.custom_toolbar);
            titleTv = findView(R.id.tv_toolbar_title);
            leftImg = findView(R.id.img_toolbar_left);
            rightImg = findView(R.id.img_toolbar_right);
            // Once custom_toolbar exists, img_toolbar_left and img_toolbar_right are assumed
            // present too; a layout lacking either throws a NullPointerException on these calls.
            leftImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doBarLeftClick();
                }
            });
            rightImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doBarRightClick();
                }
            });
        }
    }

    /**
     * 设置toolbar标题
     */
    public void setToolbarTitle(CharSequence title) {
        // A null title view means no toolbar was found, so the title is silently dropped.
        if (titleTv != null)
            titleTv.setText(title);
    }

    /**
     * 设置toolbar标题
     */
    public void setToolbarTitle(@StringRes int titleRes) {
        if (titleTv != null)
            titleTv.setText(titleRes);
    }

    /**
     * Unlike the title setters this has no null check, so calling it before setContentView or
     * without a toolbar throws a NullPointerException.
     */
    protected void setLeftImg(int img) {
        leftImg.setImageResource(img);
    }

    protected void setRightImg(int img) {
        rightImg.setImageResource(img);
    }

    /**
     * Shows the dialog fragment that the tag names, added under the tag (and put on the back stack
     * under it when asked); the listener hears its choice and its dismissal. "confirm_bonus": the
     * bonus list that the bundle holds. Other tags show nothing.
     */
    public void displayFragment(boolean addToBackStack, String tag, Bundle bundle, BaseFragmentListener listener) {
        DialogFragment fragment;
        if ("confirm_bonus".equals(tag)) {
            fragment = new OrderBonusFragment(bundle, listener);
        } else {
            return;
        }
        // The fragment is added with a tag and no container, so the dialog fragment shows itself
        // as a dialog rather than inside a view.
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // This commits even after the activity state is saved; the transaction may then be lost if
        // that state is restored.
        transaction.commitAllowingStateLoss();
    }

    /*
     * 可覆盖实现ToolBar返回键的自定义功能，不对该方法进行覆盖，默认直接执行finish();
     */
    protected void doBarLeftClick() {
        finish();
    }

    /*
     * 可覆盖实现ToolBar右侧按钮的自定义功能，不对该方法进行覆盖，默认不做任何操作
     */
    protected void doBarRightClick() {
    }

}
