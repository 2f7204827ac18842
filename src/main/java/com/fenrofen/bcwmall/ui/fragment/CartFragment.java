/*
 * Shows the shopping cart. CartOjerator loads the cart into the entry field, and getShoppingData
 * flattens its merchants, goods and invalid goods into ICartItem rows for CartAdapter and fills
 * the bottom bar. Each edit, delete, merchant check or select-all sends its own request, and on
 * success posts CartChangeEvent and reloads the cart. The cart also reloads on resume, when the
 * fragment is shown again, on pull-to-refresh and on CartRefreshEvent. Network callbacks return
 * early once ButterKnife has cleared the bound views in onDestroyView.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.utils.NumberFormatUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.CartCheckAllOjerator;
import com.fenrofen.bcwmall.api.java.CartCheckOjerator;
import com.fenrofen.bcwmall.api.java.CartDeleteOjerator;
import com.fenrofen.bcwmall.api.java.CartEditOjerator;
import com.fenrofen.bcwmall.api.java.CartOjerator;
import com.fenrofen.bcwmall.entity.CartEntry;
import com.fenrofen.bcwmall.entity.cart.GoodsBean;
import com.fenrofen.bcwmall.entity.cart.InvalidGoodsBean;
import com.fenrofen.bcwmall.entity.cart.ShopBean;
import com.fenrofen.bcwmall.entity.cart.SubBean;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.event.CartRefreshEvent;
import com.fenrofen.bcwmall.event.PopCartEvent;
import com.fenrofen.bcwmall.ui.adapter.CartAdapter;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.widget.cartlayout.bean.CartItemBean;
import com.fenrofen.bcwmall.widget.cartlayout.bean.ICartItem;
import com.fenrofen.bcwmall.widget.cartlayout.viewholder.ChildViewHolder;
import com.fenrofen.bcwmall.widget.cartlayout.viewholder.InvalidChildViewHolder;
import com.fenrofen.bcwmall.widget.pop.AskPop;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends SimpleImmersionFragment so that initImmersionBar at the end of the class styles the
 * status and navigation bars for this tab.
 */
public class CartFragment extends SimpleImmersionFragment {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    /**
     * Bottom bar with totals, select-all and pay; it is hidden whenever the cart is empty or fails
     * to load.
     */
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Created in initView, so nothing may touch it before onViewCreated has run.
     */
    private CartAdapter adapter;
    /**
     * Last cart loaded successfully; null until the first success. A failed load leaves the
     * previous value in place, and the pay and delete buttons read its selected count.
     */
    private CartEntry entry;

    /**
     * Released in onDestroyView, which sets the bound view fields back to null.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Binds the fields above to the inflated view; it must run before initView uses rcList.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first: it creates the adapter that initListener registers its click
        // listener on.
        initView();
        initListener();
    }

    private void initView() {
        // Registering once per created view, and unregistering in onDestroyView, keeps EventBus
        // from seeing a duplicate registration when the view is recreated.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(layoutManager);
        adapter = new CartAdapter(getContext());
        rcList.setAdapter(adapter);
    }

    private void initListener() {
        // Pull-to-refresh reloads without the full loading overlay, because the refresh header is
        // already showing progress.
        refreshLayout.setOnRefreshListener(layout -> loadCart(false));
        adapter.setOnItemClickListener(new CartAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int cart_id) {
                // The delete request takes a list, so a single swipe delete is wrapped in a
                // one-element list.
                ArrayList<Integer> ids = new ArrayList<Integer>();
                ids.add(cart_id);
                requestDeleteChilds(ids);
            }

            @Override
            public void onInvalidClear() {
                // Closes any open swipe menus so they are not left open behind the dialog.
                swipeCloseAll();
                // The cast requires the host activity to be an AppCompatActivity; any other host
                // throws ClassCastException here.
                AskPop askPop = new AskPop(((AppCompatActivity) getContext()), "确定删除所有的失效商品？");
                askPop.show();
                askPop.setOnButtonClickListner(new AskPop.OnButtonClickListner() {
                    @Override
                    public void confirm() {
                        ArrayList<Integer> ids = new ArrayList<Integer>();
                        if (adapter.getData() != null) {
                            // The cast relies on getShoppingData creating only InvalidGoodsBean for
                            // TYPE_INVALID_CHILD. No request is sent when the cart has no invalid
                            // goods.
                            for (ICartItem item : adapter.getData()) {
                                if (item.getItemType() == ICartItem.TYPE_INVALID_CHILD) {
                                    ids.add(((InvalidGoodsBean) item).getCartId());
                                }
                            }
                        }
                        if (!ids.isEmpty()) {
                            requestDeleteChilds(ids);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });

            }

            @Override
            public void onCalculateChanged(int cart_id, boolean isChecked, int number, int action) {
                // Passes the row's check state, quantity and action straight through to the edit
                // request without looking at them.
                requestEditChild(cart_id, isChecked, number, action);
            }

            @Override
            public void onMerchantChanged(int supplier_id, boolean isChecked) {
                requestCheckAll(supplier_id, isChecked);
            }

            @Override
            public void onCartPop(int groupId, int goodsId, int cartId, int count) {
                // The fragment does not handle this popup itself; it only posts the ids and count
                // for whichever subscriber listens for PopCartEvent.
                EventBus.getDefault().post(new PopCartEvent(groupId, goodsId, cartId, count));
            }
        });
        // Tapping the error state retries with the loading overlay shown.
        loadingLayout.setStateClickListener(view -> loadCart(true));
        loadingLayout.setOnClickListenerById(R.id.btn_go_home_page, view -> ActionUtil.go(getContext(), "home/index"));
        // Shown through showNoLoginView when the cart request answers with code 401.
        loadingLayout.setOnClickListenerById(R.id.btn_go_login, view -> ARouter.getInstance().build("/bcwmall/appLogin").navigation());
    }

    /**
     * Delivered on the main thread, so the reload and the view updates in its callback start on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartRefreshEvent(CartRefreshEvent event) {
        loadCart(false);
    }

    @Override
    public void onResume() {
        // onResume also fires while the fragment is hidden behind a sibling tab, so a reload
        // happens only when it is added and visible; onHiddenChanged covers the moment it is shown
        // again.
        if (isAdded() && !isHidden()) {
            loadCart(false);
        }
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads each time the tab is shown; hiding it does nothing.
        if (!hidden) {
            loadCart(false);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound fields are null, which is what the null checks in the request
        // callbacks test for.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only the attached children are visited, so holders scrolled off screen keep whatever menu
     * state they had. Headers, promotion rows and the footer match neither holder type and are
     * skipped.
     */
    private void swipeCloseAll() {
        if (rcList == null || adapter == null)
            return;
        RecyclerView.LayoutManager layoutManager = rcList.getLayoutManager();
        // The layout manager is the LinearLayoutManager set in initView and is assumed to be
        // non-null.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = rcList.getChildViewHolder(child);
            if (viewHolder instanceof ChildViewHolder) {
                ((ChildViewHolder) viewHolder).swipeMenuNormal.quickClose();
            } else if (viewHolder instanceof InvalidChildViewHolder) {
                ((InvalidChildViewHolder) viewHolder).swipeMenuInvalid.quickClose();
            }
        }
    }

    /**
     * Called with a merchant id from a header row, or with -1 from the select-all row. On success
     * a change event is posted and the cart reloads with the overlay. On failure the toast shows
     * the callback's second argument, which shadows the entry field inside the lambda.
     */
    private void requestCheckAll(int supplier_id, boolean isChecked) {
        loadingLayout.showLoadingView();
        CartCheckAllOjerator cartCheckOjerator = new CartCheckAllOjerator(getContext());
        cartCheckOjerator.setParams(supplier_id, isChecked);
        cartCheckOjerator.onReq((success, entry) -> {
            // The response can arrive after onDestroyView; a null bound view means the fragment
            // has no view left to update.
            if (loadingLayout == null)
                return;
            loadingLayout.showContentView();
            if (success) {
                EventBus.getDefault().post(new CartChangeEvent());
                loadCart(true);
            } else {
                CommonUtil.showToast(getContext(), entry.toString());
            }
        });
    }

    /**
     * Follows the same pattern as requestCheckAll: overlay, request, then a change event and a
     * full reload on success, or a toast of the callback's second argument on failure.
     */
    private void requestEditChild(int cart_id, boolean isChecked, int number, int action) {
        loadingLayout.showLoadingView();
        CartEditOjerator cartEditOjerator = new CartEditOjerator(getContext());
        cartEditOjerator.setParams(cart_id, isChecked, number, action);
        cartEditOjerator.onReq((success, entry) -> {
            if (loadingLayout == null)
                return;
            loadingLayout.showContentView();
            if (success) {
                EventBus.getDefault().post(new CartChangeEvent());
                loadCart(true);
            } else {
                CommonUtil.showToast(getContext(), entry.toString());
            }
        });
    }

    /**
     * Deletes every cart id in the list with one request. Swipe delete, clear-invalid and
     * delete-checked all end here, so each successful delete rebuilds the whole list from the
     * server.
     */
    private void requestDeleteChilds(ArrayList<Integer> ids) {
        loadingLayout.showLoadingView();
        CartDeleteOjerator cartDeleteOjerator = new CartDeleteOjerator(getContext());
        cartDeleteOjerator.setParams(ids);
        cartDeleteOjerator.onReq((success, entry) -> {
            if (loadingLayout == null)
                return;
            loadingLayout.showContentView();
            if (success) {
                EventBus.getDefault().post(new CartChangeEvent());
                loadCart(true);
            } else {
                CommonUtil.showToast(getContext(), entry.toString());
            }
        });
    }

    /**
     * isSync true shows the loading overlay; false reloads quietly or behind the refresh header.
     */
    private void loadCart(boolean isSync) {
        if (isSync)
            loadingLayout.showLoadingView();
        CartOjerator cartOjerator = new CartOjerator(getContext());
        cartOjerator.onReq((success, msg) -> {
            // refreshLayout serves as the signal that the view is gone, since ButterKnife clears
            // all bound fields together.
            if (refreshLayout == null)
                return;
            // Called on both outcomes, so a pull-to-refresh header never stays spinning.
            refreshLayout.finishRefresh();
            if (success) {
                entry = cartOjerator.getCartEntry();
                getShoppingData();
            } else {
                // On failure the old rows are removed and the bottom bar is hidden, so stale goods
                // are never shown beside an error or login state.
                if (adapter.getData() != null && !adapter.getData().isEmpty())
                    adapter.removeAll();
                rlBottom.setVisibility(View.GONE);
                if (cartOjerator.getCode() == 401) {
                    loadingLayout.showNoLoginView();
                } else {
                    loadingLayout.showStateView(msg.toString());
                }
            }
        });
    }

    /**
     * Builds the rows in order. For each merchant with goods: a header, then each normal good
     * preceded by its own promotion row when it has one, then for the arbitrary list a single
     * fixed-label promotion row followed by its goods. After that come the invalid header with its
     * goods, and a footer when any goods exist.
     */
    private void getShoppingData() {
        if (entry == null) {
            return;
        }
        // Pay button, total and discount come straight from the response rather than being summed
        // from the rows.
        btnPay.setText(getString(R.string.go_settle, entry.getSelectedCount()));
        tvTotal.setText(Html.fromHtml(getString(R.string.total_fee, NumberFormatUtils.formatNumber(entry.getTotalFree()))));
        tvDiscount.setText(String.format(getString(R.string.discount_fee), NumberFormatUtils.formatNumber(entry.getDiscount())));

        // item types: 1 shop header, 2 promotion row, 3 goods, 4 invalid header, 5 invalid goods, 6 footer
        ArrayList<ICartItem> items = new ArrayList<ICartItem>();
        // Counts goods rows only, both valid and invalid, and never headers or promotion rows; it
        // decides whether the footer and the content view appear.
        int total = 0;
        for (int i = 0; i < entry.getCartMerchantListDtoList().size(); i++) {
            int normalSize = entry.getCartMerchantListDtoList().get(i).getOtherList().size();
            // subSize is 0 when the arbitrary block or its list is null, whereas the normal list
            // must be non-null or getOtherList().size() throws.
            int subSize = entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto() == null ? 0 : entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyList() == null ? 0 : entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyList().size();
            total += (normalSize + subSize);
            // A merchant with no goods in either list adds no rows at all, not even its header.
            if (normalSize + subSize > 0) {
                ShopBean shopBean = new ShopBean();
                shopBean.setChecked(entry.getCartMerchantListDtoList().get(i).isChecked());
                shopBean.setShop_id(entry.getCartMerchantListDtoList().get(i).getMerchantId());
                shopBean.setShop_name(entry.getCartMerchantListDtoList().get(i).getMerchantName());
                shopBean.setPostage_desc(entry.getCartMerchantListDtoList().get(i).getPostageDesc());
                shopBean.setItemType(ICartItem.TYPE_GROUP);
                items.add(shopBean);

                for (int j = 0; j < normalSize; j++) {
                    int goodsGroupId = entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getActId();
                    String goodsGroupName = entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getActName();
                    // A promotion row appears only when both the activity id is positive and its
                    // name is non-empty; these rows get empty button text and url.
                    if (goodsGroupId > 0 && !TextUtils.isEmpty(goodsGroupName)) {
                        SubBean subBean = new SubBean();
                        subBean.setItemType(ICartItem.TYPE_SUB);
                        subBean.setSubName(goodsGroupName);
                        subBean.setSubText(entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getDesc());
                        subBean.setSubBtn("");
                        subBean.setSubUrl("");
                        items.add(subBean);
                    }

                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.setItemType(ICartItem.TYPE_CHILD);
                    goodsBean.setCartId(entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getId());
                    // index runs across both of a merchant's lists and count is their sum. With 2
                    // normal and 3 arbitrary goods, the normal rows get indexes 0 and 1, the
                    // arbitrary rows 2 to 4, and every row gets count 5.
                    goodsBean.setIndex(j);
                    goodsBean.setCount(normalSize + subSize);
                    goodsBean.setMain_sku_group_Id(entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getGroupId());
                    goodsBean.setItemId(entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getGoodsId());
                    goodsBean.setGoods_name(entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getGoodsName());
                    goodsBean.setGoods_amount(entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getNumber());
                    goodsBean.setGoods_price(entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getShopPrice());
                    goodsBean.setGoods_img(entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getGoodsImg());
                    goodsBean.setGoods_sku(entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).getPropertyValues());
                    goodsBean.setChecked(entry.getCartMerchantListDtoList().get(i).getOtherList().get(j).isChecked());
                    items.add(goodsBean);
                }
                // Reached only when getArbitrarilyDto() is non-null, because subSize is 0
                // otherwise, so the calls below cannot hit a null block.
                if (subSize > 0) {
                    SubBean subBean = new SubBean();
                    subBean.setItemType(ICartItem.TYPE_SUB);
                    subBean.setSubName("N元任选");
                    subBean.setSubText(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyTips());
                    subBean.setSubBtn(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getDesc());
                    subBean.setSubUrl(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyUrl());
                    items.add(subBean);
                    for (int k = 0; k < subSize; k++) {
                        GoodsBean goodsBean = new GoodsBean();
                        goodsBean.setItemType(ICartItem.TYPE_CHILD);
                        goodsBean.setCartId(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyList().get(k).getId());
                        // Offsets by normalSize so the arbitrary goods continue the merchant's
                        // numbering after the normal ones.
                        goodsBean.setIndex(normalSize + k);
                        goodsBean.setCount(normalSize + subSize);
                        goodsBean.setMain_sku_group_Id(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyList().get(k).getGroupId());
                        goodsBean.setItemId(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyList().get(k).getGoodsId());
                        goodsBean.setGoods_name(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyList().get(k).getGoodsName());
                        goodsBean.setGoods_amount(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyList().get(k).getNumber());
                        goodsBean.setGoods_price(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyList().get(k).getShopPrice());
                        goodsBean.setGoods_img(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyList().get(k).getGoodsImg());
                        goodsBean.setChecked(entry.getCartMerchantListDtoList().get(i).getArbitrarilyDto().getArbitrarilyList().get(k).isChecked());
                        items.add(goodsBean);
                    }
                }
            }
        }
        // getInvalidList() must be non-null; an empty list adds neither the header nor any rows.
        if (!entry.getInvalidList().isEmpty()) {
            CartItemBean invalidHeaderBean = new CartItemBean();
            invalidHeaderBean.setItemType(ICartItem.TYPE_INVALID_GROUP);
            items.add(invalidHeaderBean);
            int invalidSize = entry.getInvalidList().size();
            total += invalidSize;
            for (int i = 0; i < invalidSize; i++) {
                InvalidGoodsBean invalidGoodsBean = new InvalidGoodsBean();
                invalidGoodsBean.setItemType(ICartItem.TYPE_INVALID_CHILD);
                invalidGoodsBean.setCartId(entry.getInvalidList().get(i).getId());
                // Invalid rows are numbered on their own: with 3 invalid goods, indexes run 0 to 2
                // and count is 3.
                invalidGoodsBean.setIndex(i);
                invalidGoodsBean.setGoods_amount(entry.getInvalidList().get(i).getNumber());
                invalidGoodsBean.setCount(invalidSize);
                invalidGoodsBean.setGoods_name(entry.getInvalidList().get(i).getGoodsName());
                invalidGoodsBean.setGoods_price(entry.getInvalidList().get(i).getShopPrice());
                invalidGoodsBean.setGoods_img(entry.getInvalidList().get(i).getGoodsImg());
                invalidGoodsBean.setItemId(entry.getInvalidList().get(i).getGoodsId());
                items.add(invalidGoodsBean);
            }
        }
        // Header rows exist only beside goods, so total > 0 exactly when items is non-empty, and
        // the footer is never the only row.
        if (total > 0) {
            CartItemBean footerBean = new CartItemBean();
            footerBean.setItemType(ICartItem.TYPE_FOOT);
            items.add(footerBean);
        }
        // Set even when empty, so rows from an earlier load are always replaced.
        adapter.setDatas(items);
        if (items.isEmpty() || total <= 0) {
            loadingLayout.showEmptyView();
            rlBottom.setVisibility(View.GONE);
        } else {
            loadingLayout.showContentView();
            rlBottom.setVisibility(View.VISIBLE);
            // Must run after setDatas, because it reads the check state back from the adapter's
            // rows.
            setCheckAllBtnStatus();
        }

    }

    /**
     * Mirrors the select-all icon; setCheckAllBtnStatus writes it and the select-all click reads
     * it to choose the next state.
     */
    private boolean checkAll;

    /**
     * Select-all counts as on only when every merchant header is checked. With 3 headers and 2
     * checked it is off; with no headers, as when only invalid goods remain, it is also off. Goods
     * rows are not examined.
     */
    private void setCheckAllBtnStatus() {
        int row = 0;
        int checked = 0;
        if (adapter.getData() != null) {
            for (ICartItem item : adapter.getData()) {
                if (item.getItemType() == ICartItem.TYPE_GROUP) {
                    row++;
                    if (item.isChecked()) {
                        checked++;
                    }
                }
            }
        }
        if (row > 0 && row == checked) {
            checkAll = true;
            imgCheck.setImageResource(R.drawable.ic_checked_v2);
        } else {
            checkAll = false;
            imgCheck.setImageResource(R.drawable.ic_check_empty);
        }
    }

    /**
     * Single ButterKnife click handler that dispatches on the view id.
     */
    @OnClick({R.id.btn_pay, R.id.img_delete, R.id.ll_check_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Uses the selected count from the last loaded cart, not the current row state.
                if (entry == null || entry.getSelectedCount() == 0) {
                    CommonUtil.showToast(getContext(), "请选择要结算的商品");
                } else {
                    loadingLayout.showLoadingView();
                    // A request is made before leaving the cart; the order-confirm screen opens
                    // only when it succeeds.
                    new CartCheckOjerator(getContext()).onReq((success, msg) -> {
                        if (loadingLayout == null)
                            return;
                        loadingLayout.showContentView();
                        if (success) {
                            ARouter.getInstance().build("/bcwmall/orderConfirm").navigation();
                        } else {
                            // On failure the cart reloads and scrolls to the top only if the
                            // fragment is visible to the user; the toast appears either way.
                            if (getUserVisibleHint()) {
                                loadCart(true);
                                rcList.smoothScrollToPosition(0);
                            }
                            CommonUtil.showToast(getContext(), msg.toString());
                        }
                    });
                }
                break;
            case R.id.img_delete:
                if (entry == null || entry.getSelectedCount() == 0) {
                    CommonUtil.showToast(getContext(), "请选择要删除的商品");
                } else {
                    // Closes open swipe menus before the dialog, as in the invalid-clear path.
                    swipeCloseAll();
                    AskPop askPop = new AskPop(((AppCompatActivity) getContext()), "确定删除已勾选的商品？");
                    askPop.show();
                    askPop.setOnButtonClickListner(new AskPop.OnButtonClickListner() {
                        @Override
                        public void confirm() {
                            ArrayList<Integer> ids = new ArrayList<Integer>();
                            // Collects the cart ids of checked goods rows; the cast relies on
                            // getShoppingData creating only GoodsBean for TYPE_CHILD. Unlike the
                            // invalid-clear path, the request is sent even if the list comes out
                            // empty.
                            if (adapter.getData() != null) {
                                for (ICartItem item : adapter.getData()) {
                                    if (item.getItemType() == ICartItem.TYPE_CHILD && item.isChecked()) {
                                        ids.add(((GoodsBean) item).getCartId());
                                    }
                                }
                            }
                            requestDeleteChilds(ids);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }

                break;
            case R.id.ll_check_all:
                // The icon flips immediately, before the request; a successful request reloads the
                // cart, and setCheckAllBtnStatus then sets the icon from the new data.
                imgCheck.setImageResource(checkAll ? R.drawable.ic_check_empty : R.drawable.ic_checked_v2);
                // Passes -1 in place of a merchant id and the opposite of the current select-all
                // state.
                requestCheckAll(-1, !checkAll);
                break;
        }
    }

    @Override
    public void initImmersionBar() {
        // The cart_tab tag lets this bar setup be told apart from other tabs' setups; white bars
        // with dark icons suit the white cart screen.
        ImmersionBar.with(this).addTag("cart_tab").statusBarDarkFont(true, 0.2f).statusBarColor(R.color.color_white).navigationBarColor(R.color.color_white).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
    }
}
