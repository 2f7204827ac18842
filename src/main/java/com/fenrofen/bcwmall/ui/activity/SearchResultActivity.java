/*
 * Shows a two-column, paged grid of goods. The grid is filled either from a category id or from a
 * search word, with sort tabs for default, sales and price order and a cart badge. loadData picks
 * the category operator when id is positive and the word search otherwise, and both hand their
 * reply to loadResult, which adds items to the PageManager and switches the loading layout between
 * content, empty and error views. The sort tabs change search_type, then reset and reload the
 * pages. Adding to the cart and CartChangeEvent posts refresh the badge through getCartCount;
 * EventBus registration runs from onCreate to onDestroy.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.badgeview.FillBadgeView;
import com.miverio.tools.entity.ListInfoEntry;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageManager;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.miverio.tools.recyclerview.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CartAddOperator;
import com.fenrofen.bcwmall.api.php.CartCountOperator;
import com.fenrofen.bcwmall.api.php.DiscoverGoodsOperator;
import com.fenrofen.bcwmall.api.php.GoodsSearchOperator;
import com.fenrofen.bcwmall.entity.GoodsItemEntry;
import com.fenrofen.bcwmall.entity.GoodsListEntry;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.GoodsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.widget.manager.AnimManager;
import com.fenrofen.bcwmall.widget.pop.CartPop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/bcwmall/data-list/list-goods",extras = RouterExtras.EXTRA_COMMON)
public class SearchResultActivity extends BaseImmersionBarActivity {
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.prc_list)
    PageRecyclerView prcList;
    @BindView(R.id.tv_sort_default)
    TextView tvSortDefault;
    @BindView(R.id.tv_sort_sales)
    TextView tvSortSales;
    @BindView(R.id.tv_sort_price)
    TextView tvSortPrice;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.iv_sales)
    ImageView ivSales;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.badge_cart)
    FillBadgeView badgeCart;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    /**
     * Created in initView; after a successful add it animates the item image from the add button
     * toward the cart icon.
     */
    private AnimManager animManager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Holds the loaded items and the page numbering; its page callback is loadData, so reset plus
     * reload refetches from the first page with the current sort.
     */
    private PageManager<GoodsItemEntry> pageManager;

    /**直接传递过来的关键词*/
    @Autowired
    String word;

    /**分类id */
    @Autowired
    int id;

    /**分类名称*/
    @Autowired
    String name;

    /**
     * Sort code sent with every search request, always one of the four constants below; it starts
     * at TYPE_DEFAULT to match the tab that initView marks selected.
     */
    private int search_type = TYPE_DEFAULT;
    public static final int TYPE_SALES = 0;
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_PRICE_ASC = 2;
    public static final int TYPE_PRICE_DESC = 3;
    /**
     * Last price direction, or -1 while price sort is not active; OnSortPriceClick flips it, and
     * the other tabs reset it so the next price tap starts ascending.
     */
    private int cachePriceType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        // Binding must come before initTitle and initView, which both use the bound views.
        ButterKnife.bind(this);
        // Registered before the first cart count request; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initTitle();
        initView();
    }

    /**
     * A positive category id wins, even if a word was also passed; with no id and an empty or null
     * word the fixed search title is shown.
     */
    private void initTitle() {
        if(id>0){
            tvTitle.setText(name);
        }else if(!TextUtils.isEmpty(word)){
            tvTitle.setText(word);
        }else{
            tvTitle.setText("搜索");
        }
    }

    private void initView() {
        animManager = new AnimManager(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        prcList.setLayoutManager(layoutManager);
        prcList.setNestedScrollingEnabled(false);
        // The span count of 2 here must match the GridLayoutManager's two columns, with 10 as the
        // spacing.
        prcList.addItemDecoration(new GridSpacingItemDecoration(this,2,10));
        GoodsAdapter adapter = new GoodsAdapter(this);
        prcList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsItemEntry>() {
            @Override
            public void onItemClick(View view, int position, GoodsItemEntry entry) {
                // Opens the goods detail route with the tapped entry's goods id as the "id" extra.
                ARouter.getInstance().build("/bcwmall/data-list/detail-goods").withInt("id",entry.getGoods_id()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int position, GoodsItemEntry entry) {

            }
        });
        adapter.setAddCartListener((ImageView itemImg, ImageView imgAdd, GoodsItemEntry entry) -> {
            addCartNew(itemImg,imgAdd,entry);
        });

        // The PageManager asks for further pages through this callback, so every page request goes
        // through loadData and the current id, word and search_type.
        pageManager = new PageManager<>(prcList,adapter, page -> {
            loadData(page);
        });
        // Marks the default tab at startup so its isSelected check ignores a first tap on an
        // already active sort.
        tvSortDefault.setSelected(true);
        // Pull-to-refresh clears the paging and loads page 1 directly; the request methods skip
        // the loading view while the refresh header is active.
        refreshLayout.setOnRefreshListener(layout -> {
            pageManager.reset();
            loadData(1);
        });
        getCartCount();
    }

    /**
     * Logged-out users go to the login route. Goods with is_main_group > 0 open a CartPop, and
     * only its single-argument addCart callback adds to the cart, passing the picked value. Other
     * goods are added directly by goods id.
     */
    private void addCartNew(ImageView itemImg, ImageView imgAdd, GoodsItemEntry entry) {
        if(!App.getInstance().isLogin()){
            ARouter.getInstance().build("/bcwmall/appLogin").navigation();
        }else{
            if(entry.getIs_main_group()>0){
                CartPop pop = new CartPop(this,entry.getIs_main_group(),entry.getGoods_id());
                pop.show(getWindow().getDecorView());
                pop.setCallBack(new CartPop.CallBack() {
                    @Override
                    public void addCart(int type) {
                        addNormalCart(itemImg,imgAdd,type);
                    }

                    @Override
                    public void addCart(int single_goods_id, int father_id, int couple_reduce_goods_id) {

                    }

                    @Override
                    public void dismissPop(int goods_id) {

                    }
                });
            }else{
                addNormalCart(itemImg,imgAdd,entry.getGoods_id());
            }
        }
    }

    /**
     * Sends the add request with 1 and the given id. On success the item image flies from the add
     * button's window position to the cart icon; on code 1003 the user is sent to login; any other
     * failure shows the returned message in a toast.
     */
    private void addNormalCart(ImageView itemImg, ImageView imgAdd,int type) {
        CartAddOperator  operator = new CartAddOperator(this);
        operator.setParams(1,type);
        operator.onReq((b, o) -> {
            if(b){
                int[] p1 = new int[2];
                imgAdd.getLocationInWindow(p1);
                int[] p22 = new int[2];
                imgCart.getLocationInWindow(p22);
                Drawable drawable = itemImg.getDrawable();
                // The animation needs a drawable with real size; without one, only a
                // CartChangeEvent is posted so the badge is still refreshed.
                if(drawable==null || drawable.getIntrinsicWidth() <=0 || drawable.getIntrinsicHeight() <=0){
                    EventBus.getDefault().post(new CartChangeEvent());
                }else{
                    animManager.animAddCart(itemImg,p1[0],p1[1],p22[0],p22[1]);
                }
            }else{
                if(operator.getCode()==1003){
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                }else{
                    CommonUtil.showToast(this,o.toString());
                }
            }
        });
    }

    private void loadData(int page){
        if(id>0){
            requestSearchCatId(page);
        }else{
            requestSearchWords(page);
        }
    }

    /**
     * finishRefresh runs first so the pull header stops on success and failure alike. A non-empty
     * list is appended together with its list info. An empty reply shows the empty view only when
     * nothing is loaded yet, so an empty later page keeps the items already shown. A failure shows
     * the state view with the returned message.
     */
    private void loadResult(GoodsListEntry goodsListEntry,ListInfoEntry infoEntry, boolean b,Object o){
        refreshLayout.finishRefresh();
        if(b){
            if(goodsListEntry.getList()!=null && !goodsListEntry.getList().isEmpty()){
                loadingLayout.showContentView();
                pageManager.addData(goodsListEntry.getList(),infoEntry);
            }else if(pageManager.getData().isEmpty()){
                loadingLayout.showEmptyView();
            }
        }else{
            loadingLayout.showStateView(o.toString());
        }
    }

    private void requestSearchWords(int page){
        // The full loading view is shown only for page 1 outside a pull refresh. For example, page
        // 2 or a pulled page 1 keeps the current content visible.
        if(!refreshLayout.getState().isHeader && page==1){
            loadingLayout.showLoadingView();
        }

        GoodsSearchOperator operator = new GoodsSearchOperator(this);
        operator.setParams(page,word,search_type);
        operator.onReq((b, o) -> {
            loadResult(operator.getGoodsListEntry(),operator.getGoodsListEntry().getList_info(),b,o);
        });
    }

    private void requestSearchCatId(int page){
        if(!refreshLayout.getState().isHeader && page==1){
            loadingLayout.showLoadingView();
        }

        DiscoverGoodsOperator operator = new DiscoverGoodsOperator(this);
        // Same flow as the word search, but sends the category id with the current sort.
        operator.setParams(page,id,search_type);
        operator.onReq((b, o) -> {
            loadResult(operator.getGoodsListEntry(),operator.getGoodsListEntry().getList_info(),b,o);
        });
    }

    /**
     * Both the back arrow and the cart icon are routed here and told apart by view id.
     */
    @OnClick({R.id.img_cart,R.id.img_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.img_cart:
                ActionUtil.go(this,"user-event/list-cart");
                break;
        }
    }

    /**
     * Does nothing when the tab is already selected, so repeat taps don't reload. Otherwise it
     * shows only its own indicator, deselects the other tabs, clears the price direction, reloads
     * from page 1 and restores the neutral price icon.
     */
    @OnClick(R.id.tv_sort_default)
    void onSortDefaultClick(View v) {
        if(!v.isSelected()){
            v.setSelected(true);
            ivDefault.setVisibility(View.VISIBLE);
            ivPrice.setVisibility(View.GONE);
            ivSales.setVisibility(View.GONE);
            tvSortPrice.setSelected(false);
            tvSortSales.setSelected(false);
            search_type = TYPE_DEFAULT;
            cachePriceType = -1;
            pageManager.reset();
            pageManager.reload();
            switchImagePrice(search_type);
        }
    }
    /**
     * Same pattern as the default tab, switching the sort to TYPE_SALES.
     */
    @OnClick(R.id.tv_sort_sales)
    void OnSortSalesClick(View v) {
        if(!v.isSelected()){
            v.setSelected(true);
            ivSales.setVisibility(View.VISIBLE);
            ivPrice.setVisibility(View.GONE);
            ivDefault.setVisibility(View.GONE);
            tvSortDefault.setSelected(false);
            tvSortPrice.setSelected(false);
            search_type = TYPE_SALES;
            cachePriceType = -1;
            pageManager.reset();
            pageManager.reload();
            switchImagePrice(search_type);
        }
    }
    /**
     * Unlike the other tabs it reloads on every tap, because each tap flips the direction. Trace:
     * the first tap goes from -1 to ascending with imgPrice unselected, the second goes to
     * descending with imgPrice selected, and the third goes back to ascending.
     */
    @OnClick(R.id.ll_price)
    void OnSortPriceClick(View v) {

        tvSortDefault.setSelected(false);
        tvSortSales.setSelected(false);
        v.setSelected(true);
        ivPrice.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.GONE);
        ivSales.setVisibility(View.GONE);

        switch (cachePriceType){
            case TYPE_PRICE_ASC:
                cachePriceType = TYPE_PRICE_DESC;
                search_type = TYPE_PRICE_DESC;
                imgPrice.setSelected(true);
                pageManager.reset();
                pageManager.reload();
                switchImagePrice(search_type);
                break;
            case -1:
            case TYPE_PRICE_DESC:
                cachePriceType = TYPE_PRICE_ASC;
                search_type = TYPE_PRICE_ASC;
                imgPrice.setSelected(false);
                pageManager.reset();
                pageManager.reload();
                switchImagePrice(search_type);
                break;
            default:
                switchImagePrice(search_type);
                break;
        }
    }

    /**
     * Default and sales show the neutral price icon; the two price sorts show the ascending or
     * descending red icon.
     */
    private void switchImagePrice(int type) {
        switch (type){
            case TYPE_DEFAULT:
            case TYPE_SALES:
                imgPrice.setImageResource(R.drawable.ic_fiter_default);
                break;
            case TYPE_PRICE_ASC:
                imgPrice.setImageResource(R.drawable.ic_fiter_asc_red);
                break;
            case TYPE_PRICE_DESC:
                imgPrice.setImageResource(R.drawable.ic_fiter_desc_red);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because getCartCount's result updates the badge view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartChangeEvent(CartChangeEvent event) {
        getCartCount();
    }

    /**
     * A logged-out user, a failed request or a null count entry all give 0, which hides the badge.
     */
    private void getCartCount(){
        if(App.getInstance().isLogin()){
            CartCountOperator operator = new CartCountOperator(this);
            operator.onReq((b, o) -> {
                if(b){
                    changeCartBadge(operator.getCartCountEntry()!=null?operator.getCartCountEntry().getTotal_goods_count():0);
                } else{
                    changeCartBadge(0);
                }
            });
        }else{
            changeCartBadge(0);
        }
    }

    /**
     * A count of 3 shows the badge with "3"; zero or less hides it.
     */
    private void changeCartBadge(int count){
        if(count>0){
            badgeCart.setVisibility(View.VISIBLE);
            badgeCart.setText(String.valueOf(count));
        }else{
            badgeCart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown so no further CartChangeEvent reaches this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
