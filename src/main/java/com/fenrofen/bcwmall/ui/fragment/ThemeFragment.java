/*
 * Shows a pull-to-refresh vertical list of image banners, each opening its link when tapped. The
 * first onCreateView inflates, binds, configures the list and adapter, and fires the first image
 * request; later calls return the cached view. Every request, whether initial or from a pull,
 * replaces the adapter's items on success and always ends the refresh indicator.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecycleView;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.ImageLinkEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.ImageLinkOperator;
import com.fenrofen.bcwmall.ui.activity.WebActivity;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.ThemeAdapter;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.ui.divider.HorizontalDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollLinearLayoutManager;

public class ThemeFragment extends BaseFragment {

    @BindView(R.id.rcvThemeList)
    PullToRefreshRecycleView rcvThemeList;

    ThemeAdapter adapter;

    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching the view means setup and the first request run once per fragment instance, not
        // on each view recreation.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_theme, container, false);
            ButterKnife.bind(this, contentView);
            initView();
            requestImages();
        }
        return contentView;
    }

    private void initView() {

        // Banner height is derived from the full display width, not from the list's own width.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        // Item height keeps the 1242x530 banner aspect ratio
        int itemHeight = screenWidth * 530 / 1242;

        // Only a pull from the top refreshes, and scrolling stays allowed while a refresh runs;
        // the three labels below are the pull, refreshing and release texts of the loading layout.
        rcvThemeList.setScrollingWhileRefreshingEnabled(true);
        rcvThemeList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        rcvThemeList.getLoadingLayoutProxy(true, true).setPullLabel("下拉刷新...");
        rcvThemeList.getLoadingLayoutProxy(true, true).setRefreshingLabel("正在刷新...");
        rcvThemeList.getLoadingLayoutProxy(true, true).setReleaseLabel("释放刷新...");
        rcvThemeList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                requestImages();
            }
        });

        // Layout, animator, divider and adapter go on the inner RecyclerView returned by
        // getRefreshableView, not on the pull-to-refresh wrapper.
        rcvThemeList.getRefreshableView().setLayoutManager(new ScrollLinearLayoutManager(getContext()));
        rcvThemeList.getRefreshableView().setItemAnimator(new DefaultItemAnimator());
        // Items are separated by 10 dp of transparent spacing, converted to pixels for the current
        // density.
        rcvThemeList.getRefreshableView().addItemDecoration(new HorizontalDecoration(DensityUtils.dip2px(getContext(), 10), new ColorDrawable(Color.TRANSPARENT)));
        adapter = new ThemeAdapter(getActivity());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<ImageLinkEntry>() {
            @Override
            public void onItemClick(View view, int position, ImageLinkEntry model) {

                // When ActionUtil.go returns false, the link opens in WebActivity with its
                // title.
                if (!ActionUtil.go(getActivity(), model.link, true)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("web_url", model.link);
                    intent.putExtra("web_title", model.title);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, ImageLinkEntry model) {

            }
        });
        // Worked example: on a 1080-pixel-wide screen the height is 1080 * 530 / 1242 = 460 pixels
        // after integer division.
        adapter.setItemHeight(itemHeight);

        rcvThemeList.getRefreshableView().setAdapter(adapter);
    }

    private void requestImages() {

        final ImageLinkOperator imageLinkOperator = new ImageLinkOperator(getActivity());
        imageLinkOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                // The refresh indicator is ended before success is checked, so a failed request
                // stops the spinner and leaves the old items showing.
                rcvThemeList.onRefreshComplete();
                if (success) {
                    // Items are cleared and replaced as a whole rather than appended, so a pull
                    // refresh never duplicates banners.
                    adapter.removeAll();
                    adapter.addItemLast(imageLinkOperator.getImageLinkList().list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
