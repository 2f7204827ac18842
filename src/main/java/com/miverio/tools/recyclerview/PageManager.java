/*
 * Keeps a paged list in step with its requests through three fields: currentPage, pageCount and
 * loading. loadNextPage advances currentPage and asks the PageLoadListener for that page. The
 * caller answers through setData, which stores the page and total, replaces or extends the
 * adapter's data and sets the footer state. The constructor attaches the adapter and already
 * requests page 1, so the listener is called before the constructor returns. Many public methods
 * are plain aliases of setData, reload or getData.
 */
package com.miverio.tools.recyclerview;

import android.view.View;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.entity.ListInfoEntry;
import com.miverio.tools.enums.FooterMode;

import java.util.List;

/**
 * 分页列表管理：创建时把 adapter 设给列表并请求第1页，滚动到末尾时请求下一页；
 * 调用方在请求返回后把这一页的数据交回（setData 等），第1页替换原有数据，之后的页追加在后面
 */
public class PageManager<T> {

    private final PageRecyclerView recyclerView;
    private final BaseAdapter<T> adapter;
    private final PageLoadListener listener;

    /** 最近请求的页码，从1开始；0表示还没有请求 */
    private int currentPage;
    /** 总页数，-1表示还不知道 */
    private int pageCount = -1;
    private boolean loading;

    public PageManager(PageRecyclerView recyclerView, BaseAdapter<T> adapter, PageLoadListener listener) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.listener = listener;
        recyclerView.setAdapter(adapter);
        // Reaching the end of the list calls back into loadNextPage, whose loading flag drops
        // repeated calls while a page is outstanding.
        recyclerView.setOnLoadNextPageListener(this::loadNextPage);
        loadNextPage();
    }

    public BaseAdapter<T> getAdapter() {
        return adapter;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<T> getData() {
        return adapter.getDatas();
    }

    public List<T> getDataList() {
        return getData();
    }

    /**
     * 请求下一页；正在加载或已到最后一页时不请求
     */
    public void loadNextPage() {
        if (loading) {
            return;
        }
        // With pageCount 3 and currentPage 3, no request is made; the footer shows the end, or
        // stays normal when the list is empty.
        if (pageCount >= 0 && currentPage >= pageCount) {
            setFooterState(adapter.isEmpty() ? FooterMode.Normal : FooterMode.TheEnd);
            return;
        }
        loading = true;
        currentPage++;
        // Page 1 shows no loading footer; only later pages do.
        if (currentPage > 1) {
            setFooterState(FooterMode.Loading);
        }
        listener.loadData(currentPage);
    }

    /**
     * 清空数据并回到第1页之前的状态，不发请求
     */
    public void reset() {
        currentPage = 0;
        pageCount = -1;
        loading = false;
        setFooterState(FooterMode.Normal);
        clear();
    }

    /**
     * 清空列表数据
     */
    public void clear() {
        adapter.removeAll();
        adapter.notifyDataSetChanged();
    }

    /**
     * 从第1页重新加载，已有数据在第1页返回时被替换
     */
    public void reload() {
        // Unlike reset, this keeps the old items visible until page 1 returns and setData replaces
        // them.
        currentPage = 0;
        pageCount = -1;
        loading = false;
        loadNextPage();
    }

    public void refresh() {
        reload();
    }

    /**
     * 一页数据返回
     *
     * @param page      这一页的页码
     * @param pageCount 总页数
     */
    public void setData(List<T> list, int page, int pageCount) {
        loading = false;
        currentPage = page;
        this.pageCount = pageCount;
        // Page 1 or lower replaces the list; higher pages append, and a null list appends nothing.
        if (page <= 1) {
            adapter.removeAll();
        }
        if (list != null) {
            adapter.addItemLast(list);
        }
        adapter.notifyDataSetChanged();
        // When no pages remain, the footer marks the end unless the list is empty.
        if (page >= pageCount) {
            setFooterState(adapter.isEmpty() ? FooterMode.Normal : FooterMode.TheEnd);
        } else {
            setFooterState(FooterMode.Normal);
        }
    }

    /**
     * 一页数据返回，页码为最近请求的页（调用方自行请求第1页时 currentPage 仍为0，按第1页算），
     * 总页数取自 info.list_count
     */
    public void setData(List<T> list, ListInfoEntry info) {
        setData(list, Math.max(currentPage, 1), info.list_count);
    }

    public void setPageData(List<T> list, int page, int pageCount) {
        setData(list, page, pageCount);
    }

    public void setPageData(List<T> list, ListInfoEntry info) {
        setData(list, info);
    }

    public void addData(List<T> list, ListInfoEntry info) {
        setData(list, info);
    }

    public void onListLoaded(List<T> list, ListInfoEntry info) {
        setData(list, info);
    }

    public void onPageLoaded(List<T> list, int page, int pageCount) {
        setData(list, page, pageCount);
    }

    public void updateData(List<T> list, int page, int pageCount) {
        setData(list, page, pageCount);
    }

    private void setFooterState(FooterMode mode) {
        View footer = recyclerView.getFooterView();
        // Footer changes take effect only when the list's footer is a LoadingFooter; otherwise
        // they are ignored.
        if (footer instanceof LoadingFooter) {
            ((LoadingFooter) footer).setState(mode);
        }
    }

    /**
     * 请求第 page 页（从1开始）
     */
    public interface PageLoadListener {
        void loadData(int page);
    }
}
