/*
 * Shows a department screen: a narrow list of department names beside a content frame that holds
 * either a recommend page or a two-column goods grid. onCreateView inflates and binds the layout
 * once per view, then initView reads the screen width and sizes both panes from it, giving the
 * list about 24% and the content about 76%. A SwitchDepartmentEvent posted on the EventBus picks
 * what the frame shows: position 0 brings back the recommend page, and any other position swaps in
 * the detail grid and reloads its adapter. Registration happens in onCreate and unregistration in
 * onDestroy, so events arrive for the whole retained lifetime of the fragment, not only while a
 * view exists.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.SwitchDepartmentEvent;
import com.fenrofen.bcwmall.ui.adapter.DepartmentDetailAdapter;
import com.fenrofen.bcwmall.ui.adapter.DepartmentListAdapter;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.ui.divider.GridItemDecoration;
import com.fenrofen.bcwmall.ui.divider.HorizontalDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.util.LogcatUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DepartmentFragment extends BaseFragment {

    @BindView(R.id.rcvDepartmentList) RecyclerView rcvDepartmentList;
    @BindView(R.id.content_frame) FrameLayout contentFrame;
    @BindView(R.id.pageRecommend) View pageRecommend;

    /**
     * Window width in pixels, set in initView before any of the pane sizes that are derived from
     * it.
     */
    private int screenWidth;
    private View contentView;
    /**
     * Detail grid page inflated without a parent; it is attached to contentFrame only when a
     * nonzero department position is switched to.
     */
    private View detailPage;
    private DepartmentListAdapter adapter;
    private DepartmentDetailAdapter detailAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance survives configuration changes. The layout is inflated and bound
        // once per view, in onCreateView.
        setRetainInstance(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is released in onDestroyView, so binding and initView run again for
        // each new view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_department, container, false);
            ButterKnife.bind(this, contentView);
            initView();
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }

    /**
     * Must run after ButterKnife.bind, since the init steps use the bound views, and screenWidth
     * is read first because every size below depends on it.
     */
    private void initView() {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        initDepartmentList();
        initRecommendPage();
        initDepartmentDetailPage();
    }

    private void initDepartmentList() {
        adapter = new DepartmentListAdapter(getContext());
        rcvDepartmentList.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvDepartmentList.setItemAnimator(new DefaultItemAnimator());
        rcvDepartmentList.addItemDecoration(new HorizontalDecoration(1, new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white_gray))));
        rcvDepartmentList.setAdapter(adapter);

        LogcatUtils.d(getClass().toString(), "screen width = " + screenWidth);
        // Item width is the remaining 24% share of the screen; for a 1080-pixel screen, (int)(1080
        // * 0.24) = 259.
        adapter.setItemWidth((int) (screenWidth * (1 - 0.76)));
        // The first entry, position 0, is the one that makes switchDepartmentPages show the
        // recommend page.
        adapter.setDepartmentList(Arrays.asList("推荐", "坚果炒货", "缤纷果干", "肉脯海鲜", "素食卤味", "糕点糖果", "新疆特产", "精美礼盒"));
        adapter.notifyDataSetChanged();
    }

    private void initRecommendPage() {
        LinearLayout llContainer = (LinearLayout) pageRecommend.findViewById(R.id.llContainer);

        // Content width is 76% of the screen minus 8dp on each side, and each child's height is
        // 29% of that; with 1080 pixels and an 8dp value of 24 pixels, the width is (int)(820.8 -
        // 48) = 772 and the height is (int)(772 * 0.29) = 223.
        int width = (int) (screenWidth * 0.76 - DensityUtils.dip2px(getContext(), 8) * 2);
        int height = (int) (width * 0.29);
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            // Only the height of each child's existing layout params is changed; widths stay as
            // the layout defines them.
            llContainer.getChildAt(i).getLayoutParams().height = height;
        }
    }

    private void initDepartmentDetailPage() {
        // Inflated with no parent so it can be added to and removed from contentFrame later; for
        // that reason the grid's layout params are set explicitly next.
        detailPage = LayoutInflater.from(getContext()).inflate(R.layout.page_department_detail, null, false);
        RecyclerView rcvDepartmentDetail = (RecyclerView) detailPage.findViewById(R.id.rcvDepartmentDetail);
        rcvDepartmentDetail.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rcvDepartmentDetail.setLayoutManager(gridLayoutManager);
        rcvDepartmentDetail.setItemAnimator(new DefaultItemAnimator());
        rcvDepartmentDetail.addItemDecoration(new GridItemDecoration(2, DensityUtils.dip2px(getContext(), 8)));

        detailAdapter = new DepartmentDetailAdapter(getContext());
        rcvDepartmentDetail.setAdapter(detailAdapter);
        // Two columns share the 76% content width, so each item is (int)(1080 * 0.76 / 2) = 410
        // pixels on a 1080-pixel screen.
        detailAdapter.setItemWidth((int) (screenWidth * 0.76 / 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView matches the registration in onCreate, so
        // events still arrive while a retained instance has no view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes the view hierarchy. Position 0 always clears the
     * frame and re-adds the recommend page. Other positions swap in the detail page only when the
     * frame's first child is not a RecyclerView, then fill the grid with 11 empty entries and
     * refresh it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void switchDepartmentPages(SwitchDepartmentEvent event) {
        if (event.position == 0) {
            contentFrame.removeAllViews();
            contentFrame.addView(pageRecommend);
        } else {
            if(!(contentFrame.getChildAt(0) instanceof RecyclerView)) {
                contentFrame.removeAllViews();
                contentFrame.addView(detailPage);
            }

            List<String> goodList = new ArrayList<>();
            for (int i = 0; i < 11; i++) {
                goodList.add("");
            }

            detailAdapter.setGoodsList(goodList);
            detailAdapter.notifyDataSetChanged();
        }
    }
}
