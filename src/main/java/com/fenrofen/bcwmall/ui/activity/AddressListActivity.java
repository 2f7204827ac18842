/*
 * Shows the user's saved addresses in a list and lets them add, edit, delete or mark one as
 * default. requestData fetches the list through AddressListOperator and switches the loading
 * layout between its loading, empty, content and error states. Each successful change, and each
 * AddressRefreshEvent on the bus, triggers another fetch. When opened with from set to
 * "order_confirm", tapping a row posts the chosen address and closes the screen. The activity
 * registers with EventBus in initView and unregisters in onDestroy, so those two calls must stay
 * paired.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter.OnItemClickListener;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.AddressDefaultOperator;
import com.fenrofen.bcwmall.api.php.AddressDeleteOperator;
import com.fenrofen.bcwmall.api.php.AddressListOperator;
import com.fenrofen.bcwmall.entity.AddressEntry;
import com.fenrofen.bcwmall.event.AddressRefreshEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.AddressListAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.pop.MessagePop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers reach this screen by building this exact path string with the router.
 */
@Route(path = "/bcwmall/addresseList", extras = RouterExtras.EXTRA_LOGIN)
public class AddressListActivity extends BaseImmersionBarActivity {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Created in initView, so initListener must run after initView or its setter calls would hit a
     * null adapter.
     */
    AddressListAdapter adapter;

    /**
     * Set from the intent's "from" extra by AddressListActivity$$ARouter$$Autowired. Only the
     * value "order_confirm" changes behaviour: it turns row taps into picking an address.
     */
    @Autowired(name = "from")
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // Binding must come before the init calls, since they all use rcList or loadingLayout.
        ButterKnife.bind(this);
        initTitle();
        initView();
        initListener();
        // The first load passes false to the loading view; every later reload passes true.
        requestData(false);
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, R.string.manage_address);
    }

    private void initView() {
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        rcList.setLayoutManager(new LinearLayoutManager(this));
        // The 12dp gap between rows is converted to pixels for the device's density.
        rcList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this, 12.0F)));
        adapter = new AddressListAdapter(this);
        rcList.setAdapter(adapter);
    }

    private void initListener() {
        // This add button is found through the loading layout rather than bound by ButterKnife.
        // Like onClickAdd, it opens the editor in NEW mode with a null entry.
        loadingLayout.setOnClickListenerById(R.id.btn_add_addr, v -> ARouter.getInstance().build("/bcwmall/addressEdit")
                .withSerializable("mode", AddressEditActivity.EditMode.NEW)
                .withSerializable("entry", null)
                .navigation());

        adapter.setOnItemClickListener(new OnItemClickListener<AddressEntry>() {
            @Override
            public void onItemClick(View view, int position, AddressEntry item) {
                // when opened for picking an address, hand the selection back and close
                if (!TextUtils.isEmpty(from) && from.equals("order_confirm")) {
                    // The "address" tag and the tapped item go to every subscriber, including this
                    // activity's own onRefreshAddress.
                    EventBus.getDefault().post(new AddressRefreshEvent("address", item));
                    onBackPressed();
                }
            }

            @Override
            public void onItemLongClick(View view, int position, AddressEntry item) {

            }
        });

        // Each action calls adapter.getItem(position) when it runs, so position must still index
        // into the current list.
        adapter.setAddressClickListener((action, position) -> {
            switch (action) {
                case SET_DEFAULT:
                    // The loading view stays up until the callback, which restores the content
                    // view on both success and failure.
                    loadingLayout.showLoadingView();
                    AddressDefaultOperator defaultOperator = new AddressDefaultOperator(this);
                    defaultOperator.setParams(adapter.getItem(position).getAddress_id());
                    defaultOperator.onReq((success, errorResult) -> {
                        loadingLayout.showContentView();
                        if (success) {
                            CommonUtil.showToast(this, R.string.message_set_success_tip);
                            // Reloads the list so the new default address is shown.
                            requestData(true);
                        } else {
                            CommonUtil.showToast(this, errorResult.toString());
                        }
                    });
                    break;
                case EDIT:
                    ARouter.getInstance().build("/bcwmall/addressEdit")
                            .withSerializable("mode", AddressEditActivity.EditMode.EDIT)
                            .withSerializable("entry", adapter.getItem(position))
                            .navigation();
                    break;
                case DELETE:
                    // Deleting asks for confirmation first; only ok() sends the request, and
                    // cancel() does nothing.
                    MessagePop pop = new MessagePop(this);
                    pop.setContent("确认删除地址吗?");
                    pop.show(getWindow().getDecorView());
                    pop.setBack(new MessagePop.CallBack() {
                        @Override
                        public void ok() {
                            loadingLayout.showLoadingView();
                            AddressDeleteOperator deleteOperator = new AddressDeleteOperator(AddressListActivity.this);
                            // Uses the position captured when the popup was shown and reads the
                            // item only once the user confirms.
                            deleteOperator.setParams(adapter.getItem(position).getAddress_id());
                            deleteOperator.onReq((success, errorResult) -> {
                                loadingLayout.showContentView();
                                if (success) {
                                    CommonUtil.showToast(AddressListActivity.this, R.string.message_delete_success_tip);
                                    requestData(true);
                                    // A placeholder entry with address_id -1 is posted under
                                    // "delete_address". This activity's onRefreshAddress also
                                    // receives it and fetches the list a second time.
                                    AddressEntry entry = new AddressEntry();
                                    entry.setAddress_id(-1L);
                                    EventBus.getDefault().post(new AddressRefreshEvent("delete_address",entry));
                                } else {
                                    CommonUtil.showToast(AddressListActivity.this, errorResult.toString());
                                }
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * A null or empty list shows the empty view and leaves the adapter's old items untouched.
     * Otherwise the items are replaced and redrawn. On failure, errorResult's text is shown as a
     * state view.
     */
    final void requestData(boolean isRefresh) {
        loadingLayout.showLoadingView(isRefresh);
        AddressListOperator listOperator = new AddressListOperator(this);
        listOperator.setParams();
        listOperator.onReq((success, errorResult) -> {
            if (success) {
                if (listOperator.getAdddressList().getList() == null
                        || listOperator.getAdddressList().getList().isEmpty()) {
                    loadingLayout.showEmptyView();
                } else {
                    loadingLayout.showContentView();
                    adapter.setItem(listOperator.getAdddressList().getList());
                    adapter.notifyDataSetChanged();
                }
            } else {
                loadingLayout.showStateView(errorResult.toString());
            }
        });
    }

    /**
     * Runs on the main thread because it touches views. Any AddressRefreshEvent, whatever its tag,
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAddress(AddressRefreshEvent event) {
        requestData(true);
    }

    @OnClick(R.id.btn_add)
    void onClickAdd(View view) {
        ARouter.getInstance().build("/bcwmall/addressEdit")
                .withSerializable("mode", AddressEditActivity.EditMode.NEW)
                .withSerializable("entry", null)
                .navigation();
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super stops further events from reaching the activity while it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
