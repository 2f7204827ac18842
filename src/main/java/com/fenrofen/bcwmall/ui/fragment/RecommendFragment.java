/*
 * Shows a vertically scrolling home feed of modules followed by a paged block of goods, loaded
 * through a chain of network requests. requestIndexTab fetches the category list once, when the
 * view is created. On success it stores that list and starts requestModelData, which clears the
 * adapter, fills it with the modules of the selected category and then calls requestBottomGoods
 * for the current page. Pull-to-refresh resets the page to 1 and reruns the module request, while
 * load-more increases the page and fetches only goods, which are merged into one trailing block of
 * view type 10004. The fields indexCateEntry, page and user are shared across these callbacks.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.IndexGoodsOperator;
import com.fenrofen.bcwmall.api.php.IndexModelOperator;
import com.fenrofen.bcwmall.api.php.IndexSaleOperator;
import com.fenrofen.bcwmall.api.php.IndexTabOperator;
import com.fenrofen.bcwmall.entity.BottomGoodsListEntry;
import com.fenrofen.bcwmall.entity.IndexCateEntry;
import com.fenrofen.bcwmall.entity.MainModelChildEntry;
import com.fenrofen.bcwmall.entity.MainModelParentEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.ui.adapter.MainModelAdapter;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.Cookie;

import java.util.ArrayList;

public class RecommendFragment extends SimpleImmersionFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls both
     * bound views.
     */
    Unbinder unbinder;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rc_list)
    RecyclerView rcList;

    private MainModelAdapter mainModelAdapter;
    /**
     * Page of goods last requested; starts at 1, is reset to 1 on refresh and is increased by one
     * before each load-more request.
     */
    private int page = 1;
    /**
     * Null until the tab request succeeds; every later request reads the selected category id from
     * it, so both listeners check it first.
     */
    private IndexCateEntry indexCateEntry;
    /**
     * Signed-in user as read from Cookie, used to compute the VIP level stamped on each module and
     * goods block; it is read again on refresh.
     */
    private UserInfoEntry user;

    @Nullable
    @Override
    public View onCreateView( @androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        unbinder = ButterKnife.bind(this,view);
        user = Cookie.getInstance().get();

        rcList.setFocusableInTouchMode(false);
        rcList.requestFocus();
        LinearLayoutManager manager_list = new LinearLayoutManager(getContext());
        manager_list.setOrientation(LinearLayoutManager.VERTICAL);
        rcList.setLayoutManager(manager_list);
        ((SimpleItemAnimator) rcList.getItemAnimator()).setSupportsChangeAnimations(false);
        mainModelAdapter = new MainModelAdapter(getContext());
        rcList.setAdapter(mainModelAdapter);

        // Starts the request chain; the listeners are installed afterwards but do nothing until
        // this request has set indexCateEntry.
        requestIndexTab();

        initListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls refreshLayout and rcList, and requestBottomGoods checks refreshLayout so
        // that a response arriving after the view is gone does nothing.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Requests dark status-bar text and a white navigation bar with dark icons, recording these
     * settings under the tag mall_tab.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .addTag("mall_tab")
                .statusBarView(R.id.mall_top_view)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .init();
    }

    public void initListener(){
        // pull-to-refresh
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            // Without a category list there is nothing to reload, so the gesture starts no
            // request.
            if (indexCateEntry == null){
                return;
            }

            // Reading the user again lets a login or logout since the last load change the VIP
            // level shown.
            user = Cookie.getInstance().get();

            // Page 1, because requestModelData clears the adapter and then requests goods for the
            // current page.
            page = 1;
            requestModelData();
        });
        // load more
        refreshLayout.setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) layout -> {
            // There is no category id to query until the tab request has succeeded.
            if (indexCateEntry == null){
                layout.finishLoadMore();
                return;
            }
            // The next page is appended to the existing goods block by requestBottomGoods.
            page ++ ;
            requestBottomGoods();
        });
    }

    private void requestIndexTab(){
        IndexTabOperator operator = new IndexTabOperator(getContext());
        // On failure nothing is stored and no further request follows, so the list stays empty
        // until the view is created again.
        operator.onReq((success, response) -> {
            if (success){
                indexCateEntry = operator.getIndexCateEntry();
                // the search screen shows it as its hint and searches it when nothing is typed
                App.mSharePref.putSharePrefString("default_search_words", indexCateEntry.getDefault_search_words());
                requestModelData();
            }
        });
    }

    private void requestModelData(){
        IndexModelOperator operator = new IndexModelOperator(getContext());
        // The module set is chosen by the id of the category at the selected index of the tab
        // list.
        operator.setParams(indexCateEntry.getList().get(indexCateEntry.getSelectedIndex()).getId());
        operator.onReq((success, response) -> {
            // The adapter is cleared when the response arrives, whether or not it succeeded, so
            // after a failed request only the goods from requestBottomGoods are shown.
            mainModelAdapter.removeAll();
            mainModelAdapter.notifyDataSetChanged();
            if (success){
                ArrayList<MainModelParentEntry> list = operator.getMainModelListEntry().getList();
                for (int i = 0; i < list.size(); i++) {
                    MainModelParentEntry entry = list.get(i);
                    // Each module is stamped with the VIP level derived from the current user.
                    entry.setVip_level(CommonUtil.getUserTypeDefaultSvip(user));

                    // Modules of type 20002 need sale data first. Each is inserted at its original
                    // index, or as near to it as the items present allow and before the goods
                    // block, only when its sale request returns a non-empty list, and is left out
                    // otherwise. ii is the effectively final copy that the callback needs.
                    if (entry.getType_id() == 20002){
                        int ii = i;
                        IndexSaleOperator operator1 = new IndexSaleOperator(getContext());
                        operator1.onReq((success1, response1) -> {
                            if (success1 && operator1.getIndexSaleEntryList() != null && !operator1.getIndexSaleEntryList().isEmpty()){
                                entry.setIndexSaleData(operator1.getIndexSaleEntryList().get(0).getGoods());
                                // Example: a type 20002 module at index 3 whose sale data arrives
                                // when the adapter holds two modules and the goods block (count 3)
                                // gives min(3, 3) = 3. Since that equals the count and item 2 is
                                // the 10004 block, pos drops to 2 and the module lands just above
                                // the goods.
                                int pos = Math.min(ii, mainModelAdapter.getItemCount());
                                if (pos > 0 && pos == mainModelAdapter.getItemCount() && mainModelAdapter.getItemViewType(pos - 1) == 10004){
                                    pos--;
                                }
                                mainModelAdapter.addItem(pos,entry);
                                mainModelAdapter.notifyItemInserted(pos);
                            }
                        });
                    }else {
                        // Other modules are appended in list order within this loop, so they come
                        // before the goods block, which is requested only after the loop.
                        mainModelAdapter.addItem(entry);
                        mainModelAdapter.notifyItemInserted(mainModelAdapter.getItemCount() - 1);
                    }
                }

            }

            // Called on success and on failure alike, so the goods request and the end of the
            // refresh follow every module response.
            requestBottomGoods();
        });
    }

    private void requestBottomGoods() {
        IndexGoodsOperator operator = new IndexGoodsOperator(getContext());
        // Uses the same category id as the module request, together with the page number.
        operator.setParmas(page,indexCateEntry.getList().get(indexCateEntry.getSelectedIndex()).getId());
        operator.onReq((success, response) -> {
            // refreshLayout is null once onDestroyView has unbound the views.
            if (refreshLayout == null){
                return;
            }
            // Runs for every response while the view exists, whether it succeeded or not.
            refreshLayout.finishRefresh();

            if (success){
                if (operator.getBottomGoodsListEntry() != null && operator.getBottomGoodsListEntry().getList() !=null && !operator.getBottomGoodsListEntry().getList().isEmpty()){
                    // list_info.list_count is compared with the page number: with list_count 3,
                    // pages 1 and 2 finish normally, while page 3 finishes with the no-more-data
                    // state.
                    if (page >= operator.getBottomGoodsListEntry().getList_info().list_count) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else{
                        refreshLayout.finishLoadMore();
                    }

                    // Each goods entry is copied into the child type the adapter displays, with
                    // shop_price becoming goods_price and goods_img becoming image_url.
                    ArrayList<MainModelChildEntry> list = new ArrayList<>();
                    for (BottomGoodsListEntry.GoodsEntry goodsEntry : operator.getBottomGoodsListEntry().getList()) {
                        MainModelChildEntry childEntry = new MainModelChildEntry();
                        childEntry.setGoods_id(goodsEntry.getGoods_id());
                        childEntry.setGoods_name(goodsEntry.getGoods_name());
                        childEntry.setGoods_price(goodsEntry.getShop_price());
                        childEntry.setMarket_price(goodsEntry.getMarket_price());
                        childEntry.setTag_list(goodsEntry.getTag_list());
                        childEntry.setVip_price(goodsEntry.getVip_price());
                        childEntry.setImage_url(goodsEntry.getGoods_img());

                        list.add(childEntry);
                    }

                    // Goods always go into one block of type 10004 at the end: when the last item
                    // already is that block, the new page is added to its list and that row is
                    // redrawn; otherwise a new block is appended.
                    if (!mainModelAdapter.isEmpty()){
                        int itemPosition = mainModelAdapter.getItemCount() - 1;
                        if (mainModelAdapter.getItemViewType(itemPosition) == 10004){
                            MainModelParentEntry itemEntry = mainModelAdapter.getItem(itemPosition);
                            itemEntry.addDataList(list);
                            itemEntry.setVip_level(CommonUtil.getUserTypeDefaultSvip(user));
                            mainModelAdapter.setItem(itemPosition, itemEntry);
                            mainModelAdapter.notifyItemChanged(itemPosition);
                        }else{
                            MainModelParentEntry parentEntry = new MainModelParentEntry();
                            parentEntry.setType_id(10004);
                            parentEntry.setVip_level(CommonUtil.getUserTypeDefaultSvip(user));
                            parentEntry.setDataList(list);
                            mainModelAdapter.addItem(parentEntry);
                            mainModelAdapter.notifyItemInserted(itemPosition + 1);
                        }
                    }else{
                        MainModelParentEntry parentEntry = new MainModelParentEntry();
                        parentEntry.setType_id(10004);
                        parentEntry.setVip_level(CommonUtil.getUserTypeDefaultSvip(user));
                        parentEntry.setDataList(list);
                        mainModelAdapter.addItem(parentEntry);
                        mainModelAdapter.notifyItemInserted(0);
                    }

                }else{
                    // An empty page and a failed request both end loading with the no-more-data
                    // state.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }else{
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

}
