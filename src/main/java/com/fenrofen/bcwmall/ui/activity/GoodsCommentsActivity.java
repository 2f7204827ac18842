/*
 * Lists the comments for one product page by page, with a loading layout that shows progress,
 * empty, content or an error message. goodsId arrives through an ARouter extra named id. initView
 * connects a PageManager to requestData and makes both retry targets reload the current page. Each
 * response either feeds the PageManager and then picks the empty or content view from the data it
 * now holds, or shows the failure's text.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageManager;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.GoodsCommentsOperator;
import com.fenrofen.bcwmall.entity.GoodsCommentEntry;
import com.fenrofen.bcwmall.entity.GoodsCommentListEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.CommentsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.TitleUtil;

@Route(path = "/bcwmall/goodComments", extras = RouterExtras.EXTRA_COMMON)
public class GoodsCommentsActivity extends BaseImmersionBarActivity {
    @Autowired(name = "id")
    int goodsId;

    @BindView(R.id.prc_list)
    PageRecyclerView prcList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private PageManager<GoodsCommentEntry.CommentEntry> pageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_v2);
        ButterKnife.bind(this);
        initTitle();
        initView();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "评价列表");
    }

    private void initView() {
        CommentsAdapter adapter = new CommentsAdapter(this);

        prcList.setLayoutManager(new LinearLayoutManager(this));

        // requestData is the page callback, so every page load, retries included, goes through one
        // method.
        pageManager = new PageManager<>(prcList, adapter, this::requestData);

        // Both the error view and the empty view retry the page that PageManager currently
        // reports, rather than restarting at page 1.
        loadingLayout.setStateClickListener(v -> {
            requestData(pageManager.getCurrentPage());
        });
        loadingLayout.setEmptyClickListener(v -> {
            requestData(pageManager.getCurrentPage());
        });
    }

    private void requestData(int pageCurrent) {
        // Only the first page covers the screen with the loading view; later pages load under the
        // visible list.
        if (pageCurrent == 1) {
            loadingLayout.showLoadingView(false);
        }

        GoodsCommentsOperator goodsCommentsOperator = new GoodsCommentsOperator(this);
        goodsCommentsOperator.setParams(goodsId, pageCurrent);
        goodsCommentsOperator.onReq((success, obj) -> {
            if (success) {
                GoodsCommentListEntry goodsCommentListEntry = goodsCommentsOperator.getGoodsCommentListEntry();
                // The empty check below reads PageManager's data, not this response alone, so an
                // empty later page after loaded rows still shows content.
                pageManager.onListLoaded(goodsCommentListEntry.getList(), goodsCommentListEntry.getList_info());
                if (pageManager.getData().isEmpty()) {
                    loadingLayout.showEmptyView();
                } else {
                    loadingLayout.showContentView();
                }
            } else {
                loadingLayout.showStateView(obj.toString());
            }
        });
    }
}
