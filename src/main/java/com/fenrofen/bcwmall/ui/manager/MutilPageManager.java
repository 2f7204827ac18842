/*
 * Drives page-by-page loading for a PageRecyclerView. Construction attaches the adapter and
 * listeners and asks the PageLoadListener for page 1. The caller answers each nextPageRequest by
 * passing the rows and their ListInfo to onNextPageLoad, and scrolling to the bottom asks for the
 * following page. requestPage (the page last asked for) and info (paging data of the last reply)
 * are shared by both paths, so a new page is requested only after the reply for the current one
 * has arrived. Glide image loading is paused while the list scrolls.
 */
package com.fenrofen.bcwmall.ui.manager;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.ListInfo;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.widget.recyclerview.LoadingFooter;
import com.fenrofen.bcwmall.widget.recyclerview.OnLoadNextPageListener;
import com.fenrofen.bcwmall.widget.recyclerview.PageRecyclerView;

import java.util.ArrayList;

/**
 * 多分页处理类，根据分页信息请求下一页并更新列表
 */

public class MutilPageManager<T> {

    /**
     * 分页列表管理类
     */
    private ListInfo info = new ListInfo();

    /**
     * 请求的当前页
     */
    private int requestPage = 1;

    /**
     * 列表
     */
    private PageRecyclerView recyclerView = null;

    /**
     * 适配器
     */
    private BaseAdapter adapter = null;

    /**
     * 分页监听回调
     */
    private PageLoadListener listener = null;

    public MutilPageManager(PageRecyclerView recycleView, BaseAdapter<T> adapter, PageLoadListener listener) {
        this.recyclerView = recycleView;
        this.adapter = adapter;
        this.listener = listener;
        // init can also be called on its own, and each call attaches one more scroll listener and
        // sends another request for requestPage.
        init();
    }

    public void setAdapter(BaseAdapter<T> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * 加载当前pager的数据
     */
    public void loadCurrentPage() {
        if (listener != null) {
            listener.nextPageRequest(requestPage);
        }
    }

    /**
     * 获取适配器
     *
     * @return 适配器
     */
    public BaseAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * True only when the last reply answered the page last requested, e.g. requestPage 3 and
     * list_ordinal 3. While page 3 is still pending, list_ordinal is 2, so scrolling sends no
     * second request.
     */
    private boolean checkRequestPage() {
        return (info.list_ordinal > 0 && (requestPage == info.list_ordinal));
    }

    /**
     * 初始化
     */
    public void init() {
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadNextPageListener(new OnLoadNextPageListener() {
            @Override
            public void onLoadNextPage() {
                if (info != null && checkRequestPage()) {
                    // list_count bounds the pages: with list_ordinal 4 and list_count 5, page 5 is
                    // requested; with 5 and 5, the end footer is shown.
                    if (info.list_ordinal < info.list_count) {
                        showLoading();
                        if (listener != null) {
                            requestPage = info.list_ordinal + 1;
                            listener.nextPageRequest(requestPage);
                        }
                    } else {
                        //已经到达最后一页了，没有数据了
                        showEnd();
                    }
                } else if (!checkRequestPage()) {
                    //已经到达最后一页了，没有数据了
                    showEnd();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(App.getInstance()).resumeRequests();
                } else {
                    Glide.with(App.getInstance()).pauseRequests();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        //默认请求
        if (listener != null) {
            listener.nextPageRequest(requestPage);
        }
    }

    private void showEnd() {
        // Footers are set only when the list already has rows, so an empty list never shows a
        // loading or end footer.
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.setLoadingFooterState(LoadingFooter.State.TheEnd);
        }
    }

    private void showLoading() {
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.setLoadingFooterState(LoadingFooter.State.Loading);
        }
    }

    public void onNextPageLoad(ArrayList<T> list, ListInfo info) {
        this.info = info;
        // A reply for a page other than the one asked for leaves the rows untouched and only shows
        // the end footer. info is still replaced, which changes what checkRequestPage sees, and
        // info must not be null here.
        if (requestPage != info.list_ordinal) {
            showEnd();
        } else {
            // Page 1 replaces all rows, so a refresh that restarts at page 1 doesn't duplicate
            // items; later pages are appended.
            if (requestPage == 1) {
                adapter.removeAll();
                adapter.addItemLast(list);
                adapter.notifyDataSetChanged();
            } else {
                showLoading();
                adapter.addItemLast(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void clearData() {
        // Resets to page 1 and empties the list but sends no request; call loadCurrentPage
        // afterwards to fetch page 1 again.
        requestPage = 1;
        info = null;
        info = new ListInfo();
        adapter.removeAll();
        adapter.notifyDataSetChanged();
    }

    public interface PageLoadListener {
        void nextPageRequest(int pager);
    }
}
