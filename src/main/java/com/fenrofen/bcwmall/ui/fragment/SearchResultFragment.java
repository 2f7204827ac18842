/*
 * Shows a paged two-column grid of goods found either by a search word or by a category id, with
 * sort tabs for default, sales and price. The factory methods put the query and a SearchMode into
 * the arguments, onCreate copies them into fields, and initView wires the adapter, a
 * MutilPageManager and swipe refresh. Every load, whether from paging, refresh or a sort tab, goes
 * through loadData, which picks the word or category operator by searchMode and passes the current
 * search_type. Responses either append a page through the page manager or switch to the empty
 * view.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.PageSwitchEvent;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.DiscoverGoodsOperator;
import com.fenrofen.bcwmall.operator.SearchGoodsOperator;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailsActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.GoodsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.ui.divider.PullOverGridItemDecoration;
import com.fenrofen.bcwmall.ui.manager.MutilPageManager;
import com.fenrofen.bcwmall.widget.recyclerview.HeaderSpanSizeLookup;
import com.fenrofen.bcwmall.widget.recyclerview.LoadingFooter;
import com.fenrofen.bcwmall.widget.recyclerview.PageRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchResultFragment extends BaseFragment {
    private Unbinder unbinder;

    /**
     * Bundle keys; SEARCH_WORD, KEY_CATEGROY and KEY_SEARCH_MODE are written by the newInstance
     * factories and read back in onCreate.
     */
    public static final String SEARCH_WORD = "key_search_word";
    public static final String KEY_CATEGROY = "key_categroy";
    public static final String KEY_CATEGROYNAME = "key_categroy_name";
    public static final String KEY_SEARCH_MODE = "key_search_mode";

    /**
     * Sort codes sent as search_type to both request operators; besides -1, the two price codes
     * are the only values cachePriceType ever takes.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_SALES = 1;
    public static final int TYPE_PRICE_ASC = 2;
    public static final int TYPE_PRICE_DESC = 3;

    @BindView(R.id.rlEmpty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.pageRecyclerView)
    PageRecyclerView recyclerView;
    @BindView(R.id.tvSortDefault)
    TextView tvSortDefault;
    @BindView(R.id.tvSortSales)
    TextView tvSortSales;
    @BindView(R.id.tvSortPrice)
    TextView tvSortPrice;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.btn_goMain)
    Button btnGoMain;

    private String search_info = "";
    private long categoryId = 0;
    /**
     * Current sort code; paging and refresh reuse it, so later pages keep the order of page 1.
     */
    private int search_type = TYPE_DEFAULT;
    private GoodsAdapter adapter;
    private View contentView;
    private MutilPageManager<GoodsItemEntry> pageManager;
    /**
     * -1 means price sort is not active, so the next price tap starts ascending; the default and
     * sales tabs reset it to -1.
     */
    private int cachePriceType = -1;

    public enum SearchMode {
        SEARCH_WORDS, SEARCH_CATID
    }

    /**
     * Stays on word search when the arguments carry no SearchMode.
     */
    private SearchMode searchMode = SearchMode.SEARCH_WORDS;

    public static SearchResultFragment newInstance(String searchWord) {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putString(SEARCH_WORD, searchWord);
        args.putSerializable(KEY_SEARCH_MODE, SearchMode.SEARCH_WORDS);
        searchResultFragment.setArguments(args);
        return searchResultFragment;
    }

    /**
     * No search word is stored, so onCreate sets search_info to null, a value only word mode would
     * send.
     */
    public static SearchResultFragment newInstance(long categoryId) {
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_CATEGROY, categoryId);
        args.putSerializable(KEY_SEARCH_MODE, SearchMode.SEARCH_CATID);
        searchResultFragment.setArguments(args);
        return searchResultFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            search_info = getArguments().getString(SEARCH_WORD);
            // Bundle.getLong returns 0 for a missing key, so a zero or absent id leaves the field
            // at its default 0 either way.
            if (getArguments().getLong(KEY_CATEGROY) != 0) {
                categoryId = getArguments().getLong(KEY_CATEGROY);
            }
            if (getArguments().getSerializable(KEY_SEARCH_MODE) != null && getArguments().getSerializable(KEY_SEARCH_MODE) instanceof SearchMode) {
                searchMode = (SearchMode) getArguments().getSerializable(KEY_SEARCH_MODE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view recreation, so initView, and with it the adapter
        // and page manager, runs only once per fragment instance.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_goods_list, container, false);
            unbinder = ButterKnife.bind(this, contentView);
            initView();
        }
        // Binding runs on every call because onDestroyView unbinds, which clears the view fields
        // while contentView itself is kept.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    private void initView() {
        // Two-column grid; the span lookup is built from recyclerView.getOutAdapter(), which is
        // read only after the goods adapter has been set.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        adapter = new GoodsAdapter(getContext());
        recyclerView.setAdapter(adapter);

        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(recyclerView.getOutAdapter(), layoutManager.getSpanCount()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new PullOverGridItemDecoration(2, 24));

        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsItemEntry>() {
            @Override
            public void onItemClick(View view, int position, GoodsItemEntry model) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("goods_id", model.goods_id);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position, GoodsItemEntry model) {

            }
        });

        // The page manager calls back with the page number to fetch; the callback reads
        // search_info, categoryId and search_type at call time, so it follows the latest sort.
        pageManager = new MutilPageManager<>(recyclerView, adapter, new MutilPageManager.PageLoadListener() {

            @Override
            public void nextPageRequest(int page) {
                loadData(page, search_info, categoryId, search_type);
            }
        });
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied first so the reloaded page 1 is not appended after the old
                // pages.
                pageManager.clearData();
                loadData(1, search_info, categoryId, search_type);
            }
        });

        // Matches the initial TYPE_DEFAULT; the tab handlers use isSelected to ignore taps on the
        // tab that is already active.
        tvSortDefault.setSelected(true);
    }

    /**
     * Dispatches on the searchMode fixed in onCreate; cat_id is ignored in word mode and
     * search_info in category mode.
     */
    private void loadData(int page, String search_info, long cat_id, int search_type) {

        if (searchMode == SearchMode.SEARCH_WORDS) {
            requestSearchWords(page, search_info, search_type);
        } else if (searchMode == SearchMode.SEARCH_CATID) {
            requestSearchCatId(page, cat_id, search_type);
        }
    }

    private void requestSearchWords(int page, String search_info, int search_type) {

        // The refresh spinner serves as the loading indicator for every page and is turned off in
        // the response whatever the outcome.
        srlRefresh.setRefreshing(true);
        final SearchGoodsOperator searchGoodsOperator = new SearchGoodsOperator(getActivity());
        searchGoodsOperator.setParams(page, search_info, search_type);
        searchGoodsOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                // The response can arrive after onDestroyView has unbound the views, so the view
                // fields are checked for null before use.
                if (recyclerView != null) {
                    recyclerView.setLoadingFooterState(LoadingFooter.State.Normal);
                }
                // On failure the list stays as it was and only the footer and spinner are reset.
                if (success) {

                    List<GoodsItemEntry> goodsItemEntryList = searchGoodsOperator.getGoodsListEntry().list;
                    // A null or empty page switches to the empty view; for example, page 1 for a
                    // word with no matches hides the refresh layout and shows the empty
                    // description.
                    if (goodsItemEntryList != null && goodsItemEntryList.size() > 0) {
                        if (pageManager != null && srlRefresh != null) {
                            showEmpty(false);
                        }
                        // list_info goes to the page manager together with the items; clearing
                        // before page 1 is left to the caller.
                        pageManager.onNextPageLoad(searchGoodsOperator.getGoodsListEntry().list, searchGoodsOperator.getGoodsListEntry().list_info);
                    } else if (srlRefresh != null) {
                        showEmpty(true);
                    }
                }
                if (srlRefresh != null) {
                    srlRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Same flow as requestSearchWords but through DiscoverGoodsOperator with the category id, so a
     * change to either callback usually belongs in both.
     */
    private void requestSearchCatId(int page, long cat_id, int search_type) {

        srlRefresh.setRefreshing(true);
        final DiscoverGoodsOperator searchGoodsOperator = new DiscoverGoodsOperator(getActivity());
        searchGoodsOperator.setParams(page, cat_id, search_type);
        searchGoodsOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object obj) {
                if (recyclerView != null) {
                    recyclerView.setLoadingFooterState(LoadingFooter.State.Normal);
                }
                if (success) {
                    List<GoodsItemEntry> goodsItemEntryList = searchGoodsOperator.getGoodsListEntry().list;
                    if (goodsItemEntryList != null && goodsItemEntryList.size() > 0) {
                        if (pageManager != null && srlRefresh != null) {
                            showEmpty(false);
                        }
                        pageManager.onNextPageLoad(searchGoodsOperator.getGoodsListEntry().list, searchGoodsOperator.getGoodsListEntry().list_info);
                    } else if (srlRefresh != null) {
                        showEmpty(true);
                    }
                }
                if (srlRefresh != null) {
                    srlRefresh.setRefreshing(false);
                }
            }
        });
    }

    @OnClick(R.id.tvSortDefault)
    void onSortDefaultClick(View v) {

        // A tap on the tab that is already selected does nothing, so no reload happens.
        if (!v.isSelected()) {

            v.setSelected(true);
            tvSortPrice.setSelected(false);
            tvSortSales.setSelected(false);
            search_type = TYPE_DEFAULT;
            // Leaving price sort resets the toggle, so the next price tap starts ascending again.
            cachePriceType = -1;
            pageManager.clearData();
            loadData(1, search_info, categoryId, search_type);
            switchImagePrice(search_type);
        }
    }

    @OnClick(R.id.tvSortSales)
    void OnSortSalesClick(View v) {

        if (!v.isSelected()) {

            v.setSelected(true);
            tvSortDefault.setSelected(false);
            tvSortPrice.setSelected(false);
            search_type = TYPE_SALES;
            cachePriceType = -1;
            pageManager.clearData();
            loadData(1, search_info, categoryId, search_type);
            switchImagePrice(search_type);
        }
    }

    @OnClick(R.id.tvSortPrice)
    void OnSortPriceClick(View v) {

        // Unlike the other tabs, price reacts to every tap, even when it is already selected,
        // because each tap flips the direction.
        tvSortDefault.setSelected(false);
        tvSortSales.setSelected(false);
        v.setSelected(true);
        // Price sort toggles between ascending and descending on each click
        switch (cachePriceType) {

            // Trace: the first tap from -1 gives ASC, the second DESC, the third ASC again; a
            // sales tap in between resets to -1, so the next price tap gives ASC.
            case -1:
                cachePriceType = TYPE_PRICE_ASC;
                search_type = TYPE_PRICE_ASC;
                // The arrow's selected state follows the direction, false for ascending and true
                // for descending, alongside the icon that switchImagePrice sets.
                imgPrice.setSelected(false);
                pageManager.clearData();
                loadData(1, search_info, categoryId, search_type);
                break;
            case TYPE_PRICE_ASC:
                cachePriceType = TYPE_PRICE_DESC;
                search_type = TYPE_PRICE_DESC;
                imgPrice.setSelected(true);
                pageManager.clearData();
                loadData(1, search_info, categoryId, search_type);
                break;
            case TYPE_PRICE_DESC:
                cachePriceType = TYPE_PRICE_ASC;
                search_type = TYPE_PRICE_ASC;
                imgPrice.setSelected(false);
                pageManager.clearData();
                loadData(1, search_info, categoryId, search_type);
                break;
        }

        // search_type now holds one of the two price codes, so this picks the ascending or
        // descending arrow.
        switchImagePrice(search_type);
    }

    private void switchImagePrice(int type) {

        // Any other code leaves the current image unchanged.
        switch (type) {

            case TYPE_DEFAULT:
            case TYPE_SALES:
                imgPrice.setImageResource(R.drawable.ic_fiter_default);
                break;
            case TYPE_PRICE_ASC:
                imgPrice.setImageResource(R.drawable.ic_fiter_asc);
                break;
            case TYPE_PRICE_DESC:
                imgPrice.setImageResource(R.drawable.ic_fiter_desc);
                break;
        }
    }

    /**
     * Showing the empty view also hides the refresh layout, so pull to refresh is unavailable
     * until a later non-empty page calls this with false.
     */
    private void showEmpty(boolean show) {
        if (show) {
            tvDesc.setText(R.string.empty_goods_desc);
            rlEmpty.setVisibility(View.VISIBLE);
            srlRefresh.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            srlRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields while contentView, the adapter and the page manager stay
        // cached for the next onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_goMain)
    public void onClick() {
        EventBus.getDefault().post(new PageSwitchEvent("home_fragment"));
        startActivity(new Intent(getActivity(), MainActivity.class));
    }
}
