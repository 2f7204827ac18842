/*
 * Fragment base that keeps its child fragment manager from onCreate on, forwards toasts to a
 * hosting BaseActivity, offers a cast-free view lookup, and swaps a tagged child fragment into a
 * container with a back-stack entry. showFragment relies on childFragmentManager, so it works only
 * after onCreate.
 */
package com.fenrofen.bcwmall.ui.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.fenrofen.bcwmall.R;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentManager childFragmentManager = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
    }

    // 吐司
    public void showToast(String text) {
        // The toast is dropped when the fragment is detached or its host is not a BaseActivity.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(text);
        }
    }


    // 泛型findViewById，免去强制转换
    protected <T extends View> T findView(View layoutView, int resId) {
        // This cast is unchecked: a view of the wrong type fails with ClassCastException where the
        // result is assigned.
        return (T) layoutView.findViewById(resId);
    }

    /**
     * @param tag          :根据该TAG要打开对应Fragment
     * @param fragmentLayoutR :容器布局id，不大于0时使用base_extra_layout
     * @param openFragment :要打开的Fragment
     */
    public void showFragment(final String tag, int fragmentLayoutR, final Fragment openFragment) {
        // Nothing happens unless the fragment is visible, the fragment to open is non-null and the
        // tag is non-empty.
        if (isVisible()) {
            if (openFragment != null) {
                if (!TextUtils.isEmpty(tag)) {
                    FragmentTransaction ft = childFragmentManager.beginTransaction();
                    // Any child already under this tag is removed in the same transaction, so the
                    // tag keeps naming one fragment.
                    Fragment prev = childFragmentManager.findFragmentByTag(tag);
                    if (prev != null) {
                        ft.remove(prev);
                    }
                    ft.addToBackStack(tag);
                    // For example, passing 0 or -1 places the fragment in base_extra_layout.
                    fragmentLayoutR = fragmentLayoutR > 0 ? fragmentLayoutR : R.id.base_extra_layout;
                    ft.replace(fragmentLayoutR, openFragment, tag).commitAllowingStateLoss();
                }
            }
        }
    }
}
