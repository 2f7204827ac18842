/*
 * Base fragment that inflates a layout chosen by the subclass and binds its views. It defers
 * listener and data setup until the view exists and setUserVisibleHint has marked it visible. Both
 * paths call lazyLoad, so whichever happens last triggers the load, in either order.
 */
package com.fenrofen.bcwmall.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Runs initListener and initData once per created view, only after the fragment is visible and
 * its views are initialized.
 */
public abstract class BaseAdapterFragment extends Fragment {
    public View convertView;
    public Activity mActivity;
    public Intent intent;
    /**
     * Set only by setUserVisibleHint and kept across view recreation, so a fragment still visible
     * loads again as soon as a new view is created.
     */
    private boolean isVisible = false;
    /**
     * Set once the first view is created and never cleared afterwards.
     */
    private boolean isInitView = false;
    /**
     * Starts true so the first time both other flags are set, the load runs.
     */
    private boolean isFirstLoad = true;
    protected Unbinder unbinder;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected abstract int onCreateFragmentView(); //返回Fragment的布局资源

    public abstract void initViews();          //初始化Fragment

    public abstract void initListener();       //添加监听器

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mActivity = getActivity();
        // Inflated without a parent, so the layout root gets no layout params from the container.
        convertView = View.inflate(getActivity(), onCreateFragmentView(), null);
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initViews();
        // Re-arming the flag for each new view lets a recreated view load its listeners and data
        // again.
        isFirstLoad = true;
        isInitView = true;
        lazyLoad();
    }

    // 首次可见且视图已初始化时才加载一次
    private void lazyLoad() {
        // isFirstLoad is only reset in onViewCreated, so listeners and data load at most once per
        // created view.
        if (isFirstLoad && isVisible && isInitView) {
            initListener();
            initData();
            isFirstLoad = false;

        }
    }

    @Override
    public void onDestroy() {
        // Null if onCreateView never ran, so the check avoids unbinding nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
