/*
 * Runs the withdrawal screen: it loads the withdrawable balance and a list of preset amounts,
 * shows them in a three-column single-choice grid, and submits the chosen one. A failed submit
 * with code 40022 starts a chain of auth-info request, Alipay authorization and account binding,
 * then retries the same withdrawal. LoadingLayout switches between loading, content, empty and
 * error states around each request. On success it opens the success screen with the amount and
 * finishes.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.GridSpacingItemDecoration;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.AlipayAuthOperator;
import com.fenrofen.bcwmall.api.php.BindAccountOperator;
import com.fenrofen.bcwmall.api.php.CashApplyOperator;
import com.fenrofen.bcwmall.api.php.CashMoneyOperator;
import com.fenrofen.bcwmall.entity.CashMoneyEntry;
import com.fenrofen.bcwmall.pay.alipay.AlipayManager;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.WithDrawAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;

@Route(path = "/bcwmall/withDraw", extras = RouterExtras.EXTRA_LOGIN)
public class WithDrawActivity extends BaseImmersionBarActivity implements WithDrawAdapter.ViewHolder.ClickListener {

    @BindView(R.id.tv_cash_balance)
    TextView tvCashBalance;

    @BindView(R.id.rc_list)
    RecyclerView rcList;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Holds the amount options and their selection; requestData and onItemClicked keep a single
     * item selected.
     */
    private WithDrawAdapter adapter;

    /**
     * Last successful response; onViewClicked reads both the amounts and the balance from it.
     */
    private CashMoneyEntry cashMoneyEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        ButterKnife.bind(this);
        initTitle();
        initView();
        requestData();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "提现");
    }

    private void initView() {
        // Three columns here match the column count 3 passed to the spacing decoration, with
        // spacing 10.
        rcList.setLayoutManager(new GridLayoutManager(this, 3));
        rcList.addItemDecoration(new GridSpacingItemDecoration(this, 3, 10));
        adapter = new WithDrawAdapter(this, this);
        rcList.setAdapter(adapter);
    }

    private void requestData() {
        loadingLayout.showLoadingView(false);
        CashMoneyOperator operator = new CashMoneyOperator(this);
        operator.onReq((isSuccess, why) -> {
            if (isSuccess) {
                cashMoneyEntry = operator.getCashMoneyEntry();
                // A response without amount_config entries shows the empty state, because the grid and the
                // submit handler both index into that list.
                if (cashMoneyEntry != null && cashMoneyEntry.getAmount_config() != null
                        && !cashMoneyEntry.getAmount_config().isEmpty()) {
                    loadingLayout.showContentView();
                    tvCashBalance.setText(NumberFormatUtils.formatNumber(cashMoneyEntry.getExtra_money()));
                    adapter.setData(cashMoneyEntry.getAmount_config());
                    adapter.notifyDataSetChanged();
                    // Clears any earlier choice and selects the first amount, so the submit
                    // handler has a position to read.
                    adapter.clearSelection();
                    adapter.toggleSelection(0);
                } else {
                    loadingLayout.showEmptyView();
                }

            } else {
                // A failed request shows its message in the state view instead of the content.
                loadingLayout.showStateView(why.toString());
            }
        });
    }

    @OnClick(R.id.btn_with_draw)
    public void onViewClicked(View view) {
        // Takes the first, and by the selection handling the only, selected position and uses it
        // as an index into amount_config, the same list the adapter shows.
        int position = adapter.getSelectedItems().get(0);
        final double cashAmount = cashMoneyEntry.getAmount_config().get(position).getPrice();
        final int cashId = cashMoneyEntry.getAmount_config().get(position).getId();
        // An amount equal to the balance is allowed; only a larger one is refused, e.g. price 50
        // against balance 30 shows the toast and sends nothing.
        if (cashAmount > cashMoneyEntry.getExtra_money()) {
            CommonUtil.showToast(this, "可提现余额不足");
            return;
        }
        requestWithDraw(cashId, cashAmount);
    }

    /**
     * cashId and cashAmount are carried through every nested callback so a retry after binding
     * submits the same choice.
     */
    final void requestWithDraw(int cashId, final double cashAmount) {
        loadingLayout.showLoadingView();
        CashApplyOperator cashApplyOperator = new CashApplyOperator(this);
        cashApplyOperator.setParams(cashId);
        cashApplyOperator.onReq((isSuccess, why) -> {
            // The loading view is hidden before branching; each later request shows it again and
            // its own callback hides it.
            loadingLayout.showContentView();
            if (isSuccess) {
                ARouter.getInstance().build("/bcwmall/withDrawSuccess")
                        .withDouble("cashAmount", cashAmount)
                        .navigation();
                WithDrawActivity.this.finish();
            } else {
                if (cashApplyOperator.getCode() == 40022) {
                    //需要先绑定支付宝账号
                    loadingLayout.showLoadingView();
                    final AlipayAuthOperator alipayAuthOperator = new AlipayAuthOperator(WithDrawActivity.this);
                    alipayAuthOperator.onReq((isSuccess1, why1) -> {
                        loadingLayout.showContentView();
                        if (isSuccess1) {
                            //获取授权
                            final AlipayManager alipayManager = new AlipayManager(WithDrawActivity.this);
                            // authV2 receives the URL from the auth-info response; the outcome
                            // comes back through the listener set next.
                            alipayManager.authV2(alipayAuthOperator.getAuthUrl());
                            alipayManager.setOnAuthResultListener(new AlipayManager.OnAuthResultListener() {
                                @Override
                                public void onSuccess(String auth_code) {
                                    loadingLayout.showLoadingView();
                                    // The auth code returned by Alipay is sent to bind the
                                    // account.
                                    BindAccountOperator bindAccountOperator = new BindAccountOperator(WithDrawActivity.this);
                                    bindAccountOperator.setParams(auth_code);
                                    bindAccountOperator.onReq((isSuccess2, why2) -> {
                                        loadingLayout.showContentView();
                                        if (isSuccess2) {
                                            // After binding, the withdrawal is submitted from the
                                            // start; a repeated 40022 would run the whole chain
                                            // again.
                                            requestWithDraw(cashId, cashAmount);
                                        } else {
                                            CommonUtil.showToast(WithDrawActivity.this, why2.toString());
                                        }
                                    });
                                }

                                @Override
                                public void onFailure() {

                                }
                            });
                        } else {
                            CommonUtil.showToast(WithDrawActivity.this, why1.toString());
                        }
                    });
                } else {
                    // Any other failure code just shows the server's message.
                    CommonUtil.showToast(WithDrawActivity.this, why.toString());
                }
            }
        });
    }

    @Override
    public void onItemClicked(int position) {
        // Tapping the selected item does nothing, so a tap never leaves the grid with no
        // selection.
        if (adapter.isSelected(position)) {
            return;
        }
        adapter.clearSelection();
        adapter.toggleSelection(position);
    }
}
