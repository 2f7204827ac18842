/*
 * Shows the user's experience total and a paged history list behind a login-required route.
 * onCreate binds the views, then initData builds a PageManager whose page callback runs
 * requestListData and fires one request for the total. Each successful response feeds either the
 * header TextView or the PageManager, and a failed one changes nothing on screen. Two click
 * targets open a rule popup or hand off to ActionUtil.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.recyclerview.PageManager;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.ExprienceListOjerator;
import com.fenrofen.bcwmall.api.java.ExprienceValueOjerator;
import com.fenrofen.bcwmall.entity.ExprienceListEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.ExprienceListAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.pop.RulePop;

@Route(path = "/bcwmall/exprienceDetail", extras = RouterExtras.EXTRA_LOGIN)
public class ExprienceDetailActivity extends BaseImmersionBarActivity {
    @BindView(R.id.tv_exprience_number)
    TextView tvExprienceNumber;
    @BindView(R.id.prc_list)
    PageRecyclerView prcList;

    /**
     * Created in initData and read inside the list request callback, so requestListData must not
     * run before initData.
     */
    private PageManager<ExprienceListEntry.DataBean> pageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds the bound views inside it;
        // initData then relies on those views.
        setContentView(R.layout.activity_exprience_detail);
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "经验值明细");
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        prcList.setLayoutManager(layoutManager);
        // Adds a 10dp gap between list items, converted to pixels for the device's density.
        prcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 10)));
        ExprienceListAdapter adapter = new ExprienceListAdapter(this);
        // PageManager owns the adapter and calls back with the page number it wants;
        // requestListData reports that same page back through onPageLoaded.
        pageManager = new PageManager<ExprienceListEntry.DataBean>(prcList, adapter, pageCurrent -> {
            requestListData(pageCurrent);
        });
        requestValueData();
    }

    private void requestValueData() {
        ExprienceValueOjerator exprienceValueOjerator = new ExprienceValueOjerator(this);
        exprienceValueOjerator.onReq((success, obj) -> {
            if (success) {
                // Only a successful response updates the total; on failure the TextView keeps
                // whatever the layout gave it.
                tvExprienceNumber.setText(NumberFormatUtils.formatNumber(exprienceValueOjerator.getVipIntegral()));
            }
        });
    }

    private void requestListData(int pageCurrent) {
        ExprienceListOjerator exprienceListOjerator = new ExprienceListOjerator(this);
        exprienceListOjerator.setParams(pageCurrent);
        exprienceListOjerator.onReq((success, obj) -> {
            if (success) {
                ExprienceListEntry exprienceListEntry = exprienceListOjerator.getExprienceListEntry();
                // Hands back the rows with the page number they were requested for and the
                // server's page count; a failed request reports nothing, so that page is never
                // delivered.
                pageManager.onPageLoaded(exprienceListEntry.getData(), pageCurrent, exprienceListEntry.getPageCount());
            }
        });
    }

    @OnClick({R.id.tv_exprience_description, R.id.btn_earn_exprience})
    public void onViewClicked(View view) {
        // Both annotated ids route here; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.tv_exprience_description:
                RulePop rulePop=new RulePop(this);
                rulePop.setText(R.string.exprience_rule_title,R.string.exprience_rule_content);
                // Anchors the popup to the window's root decor view.
                rulePop.show(getWindow().getDecorView());
                break;
            case R.id.btn_earn_exprience:
                ActionUtil.go(this, "superVip");
                break;
        }
    }
}
