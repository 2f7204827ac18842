/*
 * Shows a paged coupon list with two tabs: available coupons, loaded by EnableCouponOperator, and
 * history coupons, loaded by HistoryCouponOpeartor. onCreate binds the views and sets up the list.
 * initContent then reads an optional starting mode and calls setChecked, which highlights the tab
 * and calls initPageMode. The first call to initPageMode creates the adapter and a
 * MutilPageManager whose page listener calls requestData with the current checkMode; later calls
 * clear the data, switch the adapter mode and reload the current page. Each response resets the
 * loading footer, passes a successful page to the manager and shows or hides the empty view from
 * the adapter's item count.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.PageSwitchEvent;
import com.fenrofen.bcwmall.mode.BoundsItemEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.EnableCouponOperator;
import com.fenrofen.bcwmall.operator.HistoryCouponOpeartor;
import com.fenrofen.bcwmall.ui.adapter.BoundsListAdapter;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.divider.HorizontalDecoration;
import com.fenrofen.bcwmall.ui.manager.MutilPageManager;
import com.fenrofen.bcwmall.widget.recyclerview.LoadingFooter;
import com.fenrofen.bcwmall.widget.recyclerview.PageRecyclerView;

import de.greenrobot.event.EventBus;

/**
 *
 * 优惠券
 */
public class BoundsActivity extends BaseCustomBarActivity {
    /**
     * Intent extra key; initContent uses its value only when it is a CheckMode.
     */
    public static final String KEY_SELECT_MODE = "key_select_mode";
    @BindView(R.id.bounds_list)
    PageRecyclerView boundsList;
    private BoundsListAdapter adapter;
    /**
     * Null until the first setChecked call; both response callbacks check it before passing a page
     * on.
     */
    private MutilPageManager<BoundsItemEntry> pageManager;

    @BindView(R.id.tv_unused)
    TextView tvUnused;
    @BindView(R.id.bottom_unused)
    View bottomUnused;
    @BindView(R.id.tv_used)
    TextView tvUsed;
    @BindView(R.id.bottom_used)
    View bottomUsed;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_goMain)
    Button btnGoMain;
    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    /**
     * requestData maps UNUSED to the available-coupon request and USED to the history request.
     */
    public enum CheckMode{
        UNUSED,
        USED
    }
    /**
     * The page listener reads this field when each page is requested, so switching tabs redirects
     * every later page request.
     */
    private CheckMode checkMode = CheckMode.UNUSED;//切换未使用和失效优惠券
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bounds);
        // Binding must come before initView and initContent, because both use the bound fields.
        ButterKnife.bind(this);
        setToolbarTitle("优惠券");
        initView();
        initContent();
    }



    /**
     * 分页加载历史优惠券
     */
    private void requestHistoryBounds(final int page){
        // A new operator is made for each page request, and the listener reads the result back
        // from that same instance.
        final HistoryCouponOpeartor historyOp = new HistoryCouponOpeartor(context);
        historyOp.setParams(page);
        historyOp.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object o) {
                // The footer is reset whether or not the request succeeded, so the loading
                // indicator does not stay on after a failure.
                boundsList.setLoadingFooterState(LoadingFooter.State.Normal);
                if (success && pageManager != null){
                    // The empty view is updated below from the adapter's item count.
                    pageManager.onNextPageLoad(historyOp.getBoundsList().list,historyOp.getBoundsList().list_info);
                }
                // A failed first page leaves the adapter empty, so the empty view is shown.
                showEmpty(adapter.getItemCount() == 0);
            }
        });
    }
    /**
     * 分页加载可用优惠券
     */
    private void requestEnableBounds(final int page){
        final EnableCouponOperator enableCouponOperator = new EnableCouponOperator(context);
        enableCouponOperator.setParams(page);
        enableCouponOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object o) {
                boundsList.setLoadingFooterState(LoadingFooter.State.Normal);
                if (success && pageManager != null){
                    // The count check below decides the final visibility, so after a successful
                    // but empty page the empty view still ends up shown.
                    showEmpty(false);
                    pageManager.onNextPageLoad(enableCouponOperator.getBoundsList().list,enableCouponOperator.getBoundsList().list_info);
                }
                if (adapter.getItemCount() > 0){
                    showEmpty(false);
                }else{
                    showEmpty(true);
                }
            }
        });
    }

    @OnClick({R.id.rl_unused,R.id.rl_used})
    void onModeClick(View v){
        // Ids other than the two tab containers fall through and change nothing.
        switch (v.getId()){
            case R.id.rl_unused:
                setChecked(CheckMode.UNUSED);
                break;
            case R.id.rl_used:
                setChecked(CheckMode.USED);
                break;
        }
    }

    private void setChecked(CheckMode mode){
        // checkMode is stored before initPageMode runs, so the reload it starts already requests
        // from the new mode's source.
        checkMode = mode;
        switch (mode) {
            case UNUSED:
                tvUnused.setSelected(true);
                tvUsed.setSelected(false);
                bottomUnused.setVisibility(View.VISIBLE);
                bottomUsed.setVisibility(View.GONE);
                break;
            case USED:
                tvUnused.setSelected(false);
                tvUsed.setSelected(true);
                bottomUnused.setVisibility(View.GONE);
                bottomUsed.setVisibility(View.VISIBLE);
                break;
        }
        initPageMode(mode);
    }
    /**
     * On the first call this creates the adapter and the page manager. On later calls it reuses
     * the manager, clears its old rows, sets the new mode on the manager's adapter and reloads the
     * current page, which goes back through the listener below.
     */
    private void initPageMode(CheckMode mode) {
        if (pageManager == null) {
            adapter = new BoundsListAdapter(context);
            adapter.setMode(mode);
            pageManager = new MutilPageManager<BoundsItemEntry>(boundsList, adapter, new MutilPageManager.PageLoadListener() {
                @Override
                public void nextPageRequest(int page) {
                    // This reads the checkMode field rather than the mode argument, so it follows
                    // later tab switches.
                    requestData(checkMode,page);
                }
            });
        } else {
            pageManager.clearData();
            BoundsListAdapter adapter = (BoundsListAdapter) pageManager.getAdapter();
            if (adapter != null) {
                adapter.setMode(mode);
            }
            pageManager.loadCurrentPage();
        }
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        boundsList.setLayoutManager(linearLayoutManager);
        // Rows are separated by a divider painted in the white_gray_background color.
        boundsList.addItemDecoration(new HorizontalDecoration(
                40, new ColorDrawable(ContextCompat.getColor(this,R.color.white_gray_background))));
    }

    private void initContent() {
        // The instanceof test also covers a missing extra (null), and in that case checkMode keeps
        // its UNUSED default.
        if(getIntent() != null &&  getIntent().getSerializableExtra(KEY_SELECT_MODE) instanceof CheckMode) {
            checkMode = (CheckMode)getIntent().getSerializableExtra(KEY_SELECT_MODE);
        }
        setChecked(checkMode);
    }
    /**
     * The description text is set on every call, then rlEmpty is shown or hidden according to the
     * argument.
     */
    private void showEmpty(boolean visiable){
        tvDesc.setText(R.string.empty_bonus_desc);
        if (visiable){
            rlEmpty.setVisibility(View.VISIBLE);
        }else {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_goMain)
    public void onClick() {
        // The PageSwitchEvent is posted on the default bus before MainActivity starts, so
        // subscribers already registered get the home_fragment request.
        EventBus.getDefault().post(new PageSwitchEvent("home_fragment"));
        startActivity(new Intent(BoundsActivity.this,MainActivity.class));
    }

    /**
     * Each mode value has its own case, so every tab calls exactly one request method.
     */
    private void requestData(CheckMode mode,int page){
        switch(mode){
            case UNUSED:
                requestEnableBounds(page);
                break;
            case USED:
                requestHistoryBounds(page);
                break;
        }
    }
}
