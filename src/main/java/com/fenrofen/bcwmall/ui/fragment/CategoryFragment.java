/*
 * Shows a two-level product category browser: a vertical list of top categories on the left, an
 * optional horizontal strip of the selected category's sub-categories, a paged product list on the
 * right, and a cart badge. Once the view is built, requestCategory loads the categories, selects
 * the first one and asks for page 1 of its goods. A tap on a category or sub-category rewrites the
 * shared cat_id and reloads from page 1, and the product list's PageManager calls requestCatId for
 * later pages, so every goods request uses whatever cat_id holds at that moment. Any
 * CartChangeEvent on the EventBus, such as the one addNormalCart posts when there is no image to
 * animate, leads to getCartCount, which refreshes the badge.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.badgeview.FillBadgeView;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.PageManager;
import com.miverio.tools.recyclerview.PageRecyclerView;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CartAddOperator;
import com.fenrofen.bcwmall.api.php.CartCountOperator;
import com.fenrofen.bcwmall.api.php.DiscoverCategoryOperator;
import com.fenrofen.bcwmall.api.php.DiscoverGoodsOperator;
import com.fenrofen.bcwmall.entity.DiscoverCategoryEntry;
import com.fenrofen.bcwmall.entity.GoodsItemEntry;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.ui.adapter.DiscoverCategoryAdapter;
import com.fenrofen.bcwmall.ui.adapter.DiscoverProductAdapter;
import com.fenrofen.bcwmall.ui.adapter.DiscoverSubCategoryAdapter;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.widget.manager.AnimManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both adapters' click listener interfaces, so taps in rcLeft arrive in onItemClicked
 * and taps in rcSublist arrive in onSubItemClicked.
 */
public class CategoryFragment extends SimpleImmersionFragment
        implements DiscoverCategoryAdapter.ViewHolder.ClickListener, DiscoverSubCategoryAdapter.ViewHolder.ClickListener {
    /**
     * Holds the ButterKnife binding made in onCreateView. Its unbind call in onDestroyView nulls
     * the bound view fields, and the async callbacks below check loadingLayout or badgeCart for
     * null to detect that.
     */
    Unbinder unbinder;
    @BindView(R.id.badge_cart)
    FillBadgeView badgeCart;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.rc_left)
    RecyclerView rcLeft;
    @BindView(R.id.rc_right)
    PageRecyclerView rcRight;
    @BindView(R.id.rc_sublist)
    RecyclerView rcSublist;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private DiscoverCategoryAdapter categoryAdapter;
    private DiscoverSubCategoryAdapter subCategoryAdapter;
    /**
     * Top-level categories from the last successful category response. Positions here match rows
     * in categoryAdapter, so click positions index straight into this list.
     */
    private List<DiscoverCategoryEntry.DiscoverCategoryItemEntry> categories;
    /**
     * Sub-categories of the selected category, preceded by a synthetic entry whose id is the
     * parent cat_id. That entry makes position 0 reload the whole parent category.
     */
    private List<DiscoverCategoryEntry.DiscoverCategoryItemEntry.SubCategoryBean> subCategoryBeans;
    private DiscoverProductAdapter productAdapter;
    private DiscoverCategoryEntry discoverCategoryEntry;
    private PageManager<GoodsItemEntry> pageManager;
    /**
     * The category id sent with every goods request. It stays -1 until the first category arrives,
     * and onItemClicked compares against it to ignore taps on the category that is already
     * selected.
     */
    private int cat_id = -1;
    private AnimManager animManager;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are created here, before any view exists. Later code only clears and refills
        // them and never replaces them.
        this.categories = new ArrayList<>();
        this.subCategoryBeans = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);

        // Registration happens here and unregistration in onDestroyView, so the event subscription
        // follows the view's lifetime, not the fragment's.
        EventBus.getDefault().register(this);
        initViews();
        initListener();
        // Must run after initViews, because its callback fills both adapters and calls
        // requestCatId, which uses pageManager.
        requestCategory();
        return rootView;
    }

    private void initViews() {
        LinearLayoutManager managerOne = new LinearLayoutManager(getContext());
        managerOne.setOrientation(LinearLayoutManager.VERTICAL);
        this.rcLeft.setLayoutManager(managerOne);

        this.categoryAdapter = new DiscoverCategoryAdapter(getContext(), this);
        this.rcLeft.setAdapter(categoryAdapter);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.rcSublist.setLayoutManager(manager);

        this.subCategoryAdapter = new DiscoverSubCategoryAdapter(getContext(), this);
        this.rcSublist.setAdapter(subCategoryAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rcRight.setLayoutManager(layoutManager);
        // Puts a 10 dp gap between product rows, converted to pixels for the current screen
        // density.
        this.rcRight.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(getContext(), 10.0F)));

        this.productAdapter = new DiscoverProductAdapter(getContext());
        // PageManager loads further pages by calling requestCatId(page, true).
        this.pageManager = new PageManager<>(this.rcRight, this.productAdapter, page -> requestCatId(page, true));
        // Runs the fly-to-cart animation in addNormalCart, and is built from the host activity
        // rather than from the fragment.
        this.animManager = new AnimManager(getActivity());
    }

    private void initListener() {
        this.productAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsItemEntry>() {
            @Override
            public void onItemClick(View view, int position, GoodsItemEntry item) {
                ARouter.getInstance().build("/bcwmall/data-list/detail-goods").withInt("id",item.getGoods_id()).navigation();
            }

            @Override
            public void onItemLongClick(View view, int position, GoodsItemEntry item) {

            }
        });
        this.productAdapter.setOnCartClickListener(new DiscoverProductAdapter.OnCartClickListener() {
            @Override
            public void onCart(int position, GoodsItemEntry item, ImageView imgResource, ImageView startImage) {
                // Logged-out users are sent to the login route, and the cart API is never called
                // for them.
                if (!App.getInstance().isLogin()) {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                } else {
                    addNormalCart(imgResource, startImage, item.getGoods_id());
                }
            }
        });

        // Both retry hooks reload the whole category tree, not just the current product page.
        this.loadingLayout.setStateClickListener(v -> {
            requestCategory();
        });
        this.loadingLayout.setEmptyClickListener(v -> {
            requestCategory();
        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    private void requestCategory() {
        this.loadingLayout.showLoadingView(false);
        DiscoverCategoryOperator operator = new DiscoverCategoryOperator(getContext());
        operator.onReq((isSuccess, msg) -> {
            // The response can arrive after onDestroyView has unbound the views. A null
            // loadingLayout means the view is gone, so nothing is touched.
            if (this.loadingLayout == null) {
                return;
            }
            if (isSuccess) {
                discoverCategoryEntry = operator.getDiscoverCategoryEntry();
                categories.clear();
                categories.addAll(discoverCategoryEntry.getBottom());
                categoryAdapter.setItem(categories);
                categoryAdapter.notifyDataSetChanged();

                // When there is at least one category, the first one is auto-selected. cat_id
                // becomes its id, page 1 loads without progress, and the sub-category strip is
                // built the same way onItemClicked builds it.
                if (!categories.isEmpty()) {
                    this.cat_id = categories.get(0).getCat_id();
                    requestCatId(1,false);
                    toggleSelection(0);

                    if (categories.get(0).getSub_list() == null || categories.get(0).getSub_list().isEmpty()) {
                        this.rcSublist.setVisibility(View.GONE);
                    } else {
                        this.rcSublist.setVisibility(View.VISIBLE);
                        subCategoryBeans.clear();
                        subCategoryBeans.addAll(categories.get(0).getSub_list());
                        // leading "all" entry that points at the parent category
                        DiscoverCategoryEntry.DiscoverCategoryItemEntry.SubCategoryBean subCategoryBean = new DiscoverCategoryEntry.DiscoverCategoryItemEntry.SubCategoryBean();
                        subCategoryBean.setCat_name("全部");
                        subCategoryBean.setId(this.cat_id);
                        subCategoryBeans.add(0, subCategoryBean);
                        this.subCategoryAdapter.setItem(subCategoryBeans);
                        this.subCategoryAdapter.notifyDataSetChanged();
                        toggleSubSelection(0);
                    }
                }
                // With no categories, no goods request was started above, so this empty view stays
                // until its click listener calls requestCategory again.
                if (this.discoverCategoryEntry == null || this.discoverCategoryEntry.getBottom().isEmpty()) {
                    this.loadingLayout.showEmptyView();
                }
            } else {
                // On failure the server message appears in the state view, and a click there
                // retries requestCategory.
                this.loadingLayout.showStateView(msg.toString());
            }

            // The badge is refreshed after every category response, whether it succeeded or
            // failed.
            getCartCount();
        });
    }

    /**
     * Loads one page of goods for the current cat_id and passes the list and its list info to
     * pageManager. Page 1 means a fresh category, so the loading view appears, pageManager is
     * reset and the list scrolls to the top first. isShowProgress is false only for the automatic
     * first load from requestCategory.
     */
    private void requestCatId(int page,boolean isShowProgress) {
        if (page == 1) {
            this.loadingLayout.showLoadingView(isShowProgress);
            if (this.pageManager != null) {
                this.pageManager.reset();
                this.rcRight.scrollToPosition(0);
            }
        }

        DiscoverGoodsOperator operator = new DiscoverGoodsOperator(getContext());
        operator.setParams(page, 10, cat_id, 0);
        // cat_id was read when setParams ran, so a click that changes it later does not alter this
        // request.
        operator.onReq((success, msg) -> {
            if (this.loadingLayout == null) {
                return;
            }
            // The content view is restored whether the request succeeded or failed. On failure, no
            // page data reaches pageManager.
            this.loadingLayout.showContentView();
            if (success) {
                pageManager.setPageData(operator.getGoodsListEntry().getList(), operator.getGoodsListEntry().getList_info());
            }
        });
    }

    /**
     * A tap on the already-selected category (same cat_id) does nothing. Otherwise the highlight
     * moves, the strip is rebuilt or hidden, and page 1 loads with progress. Example: categories
     * have ids 5 and 9 and cat_id is 5; tapping position 1 sets cat_id to 9, and the strip shows
     * the all-entry with id 9 followed by category 9's sub-categories.
     */
    @Override
    public void onItemClicked(int clickPosition) {
        int currentCatid = this.categories.get(clickPosition).getCat_id();

        if (this.cat_id == currentCatid) {
            return;
        }

        this.cat_id = currentCatid;
        toggleSelection(clickPosition);

        if (categories.get(clickPosition).getSub_list() == null || categories.get(clickPosition).getSub_list().isEmpty()) {
            this.rcSublist.setVisibility(View.GONE);
        } else {
            this.rcSublist.setVisibility(View.VISIBLE);
            subCategoryBeans.clear();
            subCategoryBeans.addAll(categories.get(clickPosition).getSub_list());
            // leading "all" entry that points at the parent category
            DiscoverCategoryEntry.DiscoverCategoryItemEntry.SubCategoryBean subCategoryBean = new DiscoverCategoryEntry.DiscoverCategoryItemEntry.SubCategoryBean();
            subCategoryBean.setCat_name("全部");
            subCategoryBean.setId(this.cat_id);
            subCategoryBeans.add(0, subCategoryBean);
            this.subCategoryAdapter.setItem(subCategoryBeans);
            this.subCategoryAdapter.notifyDataSetChanged();
            toggleSubSelection(0);
        }
        requestCatId(1, true);
    }

    private void toggleSelection(int clickPosition) {
        // The old highlight is cleared before the new position is toggled.
        this.categoryAdapter.clearSelection();
        this.categoryAdapter.toggleSelection(clickPosition);
    }

    private void toggleSubSelection(int clickPosition) {
        this.subCategoryAdapter.clearSelection();
        this.subCategoryAdapter.toggleSelection(clickPosition);
    }

    /**
     * Adds one unit of the goods to the cart. On success it animates imgResource from startImage's
     * window position to the cart icon's window position.
     */
    private void addNormalCart(ImageView imgResource, ImageView startImage, int goodId) {
        CartAddOperator operator = new CartAddOperator(getContext());
        int num = 1;
        operator.setParams(num, goodId);
        operator.onReq((success, msg) -> {
            if (this.loadingLayout == null) {
                return;
            }
            if (success) {
                // Both ends are measured in window coordinates, so start and end share one frame
                // of reference even though they sit in different parents.
                int[] position = new int[2];
                startImage.getLocationInWindow(position);

                int[] endPosition = new int[2];
                this.imgCart.getLocationInWindow(endPosition);

                Drawable drawable = imgResource.getDrawable();
                // nothing to animate: just refresh the cart count
                if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    EventBus.getDefault().post(new CartChangeEvent());
                    return;
                }
                this.animManager.animAddCart(imgResource, position[0], position[1], endPosition[0], endPosition[1]);
            } else {
                // When the operator reports code 1003, the login route opens. Any other failure
                // shows the server message as a toast.
                if (operator.getCode() == 1003) {
                    ARouter.getInstance().build("/bcwmall/appLogin").navigation();
                } else {
                    CommonUtil.showToast(getContext(), msg.toString());
                }
            }
        });
    }

    /**
     * Unlike onItemClicked, this has no same-id check, so tapping the selected sub-category
     * reloads page 1 again. Position 0 is the all-entry whose id is the parent cat_id, so choosing
     * it brings back the parent's full list.
     */
    @Override
    public void onSubItemClicked(int clickPosition) {
        toggleSubSelection(clickPosition);
        this.cat_id = subCategoryBeans.get(clickPosition).getId();
        requestCatId(1, true);
    }


    @Override
    public void initImmersionBar() {
        // White status and navigation bars with dark icons, registered under the tag category_tab.
        ImmersionBar.with(this)
                .addTag("category_tab")
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.color_white)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    @OnClick({R.id.img_cart, R.id.img_left, R.id.ll_search})
    public void onViewClicked(View view) {
        // Without a host activity there is nothing to finish or navigate from.
        if (getActivity() == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_cart:
                ActionUtil.go(getContext(), "user-event/list-cart");
                break;
            case R.id.img_left:
                // img_left closes the host activity; it does not pop the fragment.
                getActivity().finish();
                break;
            case R.id.ll_search:
                ARouter.getInstance().build("/bcwmall/search").navigation();
                break;
        }
    }

    /**
     * Delivered on the main thread, so getCartCount starts its request from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartChangeEvent(CartChangeEvent event) {
        getCartCount();
    }

    /**
     * Logged-out users and failed requests both clear the badge. A successful reply with no entry
     * counts as 0.
     */
    private void getCartCount() {
        if (App.getInstance().isLogin()) {
            CartCountOperator operator = new CartCountOperator(getContext());
            operator.onReq((success, msg) -> {
                if (success) {
                    int count = 0;
                    if (operator.getCartCountEntry() != null) {
                        count = operator.getCartCountEntry().getTotal_goods_count();
                    }
                    changeCartBadge(count);
                } else {
                    changeCartBadge(0);
                }
            });
        } else {
            changeCartBadge(0);
        }
    }

    private void changeCartBadge(int totalNumber) {
        // Reached from an async callback, so a null badge means the view has already been unbound.
        if (this.badgeCart == null) {
            return;
        }
        // Zero or a negative count hides the badge instead of showing "0".
        if (totalNumber > 0) {
            this.badgeCart.setVisibility(View.VISIBLE);
            String number = String.valueOf(totalNumber);
            badgeCart.setText(number);
        } else {
            this.badgeCart.setVisibility(View.GONE);
        }
    }
}
