/*
 * Shows a paged list of collected goods with a total count, and switches between that list and an
 * empty-state panel. onCreate binds the views, registers on the default EventBus, then sets up the
 * list and its paging manager. getCollect fetches whatever page number the manager asks for and
 * hands each successful page back to it. The count starts from an intent extra and is replaced by
 * later CollectCountEvent posts, which also toggle the empty panel.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.CollectCountEvent;
import com.fenrofen.bcwmall.event.PageSwitchEvent;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.GetCollectionOperator;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.CollectionsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.divider.HorizontalDecoration;
import com.fenrofen.bcwmall.ui.manager.MutilPageManager;
import com.fenrofen.bcwmall.widget.recyclerview.LoadingFooter;
import com.fenrofen.bcwmall.widget.recyclerview.PageRecyclerView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MyCollectionsActivity extends BaseCustomBarActivity {

    @BindView(R.id.btn_goMain)
    Button btnGoMain;
    @BindView(R.id.ll_none_collect)
    RelativeLayout llNoneCollect;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.com_list)
    PageRecyclerView comList;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    /**
     * Created in initAdapter and null until then, which is why the response callback checks it
     * before use.
     */
    private MutilPageManager<GoodsItemEntry> pageManager = null;

    /**
     * Intent extra key for the starting total; callers put an int under it, and a missing extra
     * shows 0.
     */
    public static String COLLECT_COUNT = "collect_count";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collections);
        ButterKnife.bind(this);
        // Registered here so that collectCount receives events, and unregistered in onDestroy so
        // the bus stops delivering to this activity.
        EventBus.getDefault().register(this);
        initView();
        initContent();
    }

    private void initView() {
        setToolbarTitle("全部收藏");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        comList.setLayoutManager(linearLayoutManager);
        Drawable drawable = new ColorDrawable(ContextCompat.getColor(this, R.color.white_gray_background));
        // Rows are separated by a divider drawn in the gray background color, built with a size
        // argument of 36.
        HorizontalDecoration horizontalDecoration = new HorizontalDecoration(36, drawable);
        comList.addItemDecoration(horizontalDecoration);
    }


    private void initContent() {
        Intent data = getIntent();
        if (data != null) {
            int collectCount = data.getIntExtra(COLLECT_COUNT, 0);
            tvCollectCount.setText(String.format(getString(R.string.total_collects), collectCount));
        }
        initAdapter();

    }


    private void initAdapter() {
        final CollectionsAdapter adapter = new CollectionsAdapter(this);
        // The manager owns the list and the adapter, and calls back with a page number when it
        // needs more data; each callback becomes one getCollect request.
        pageManager = new MutilPageManager<GoodsItemEntry>(comList, adapter, new MutilPageManager.PageLoadListener() {
            @Override
            public void nextPageRequest(int nextPage) {
                getCollect(nextPage);
            }
        });
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsItemEntry>() {
            @Override
            public void onItemClick(View itemView, int position, GoodsItemEntry model) {
                Intent intent = new Intent(MyCollectionsActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("goods_id", model.goods_id);
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(View itemView, int position, GoodsItemEntry model) {

            }
        });
    }


    private void getCollect(final int page) {
        final GetCollectionOperator getCollectionOperator = new GetCollectionOperator(context);
        getCollectionOperator.setParams(page);
        getCollectionOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean suc, Object msg) {
                // The footer is reset on both success and failure, so a failed request does not
                // leave the list showing a loading state.
                comList.setLoadingFooterState(LoadingFooter.State.Normal);
                if (suc) {
                    // Only an empty first page means there are no collections. An empty later
                    // page, such as page 3 with zero items, still goes to the manager along with
                    // list_info.
                    if (page == 1 && getCollectionOperator.getCollectionEntry().list.size() == 0) {
                        showEmpty(true);
                    } else {
                        if (pageManager != null) {
                            showEmpty(false);
                            pageManager.onNextPageLoad(getCollectionOperator.getCollectionEntry().list,
                                    getCollectionOperator.getCollectionEntry().list_info);
                        }

                    }
                } else {
                    // On failure the operator reports the result itself, and nothing is handed to
                    // the manager.
                    getCollectionOperator.showResultInfo();
                }
            }
        });
    }

    @OnClick(R.id.btn_goMain)
    public void onClick() {
        // The home_fragment page switch is posted before MainActivity starts, so a subscriber can
        // move to that page.
        EventBus.getDefault().post(new PageSwitchEvent("home_fragment"));
        startActivity(new Intent(this,MainActivity.class));
    }

    /**
     * Runs on the main thread because it changes views. A count of 0 shows the empty panel; any
     * other count, including a negative one, shows the list.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void collectCount(CollectCountEvent collectCountEvent) {
        if (collectCountEvent.collectCount == 0) {
            showEmpty(true);
        } else {
            showEmpty(false);
        }
        tvCollectCount.setText(String.format(getString(R.string.total_collects), collectCountEvent.collectCount));
    }

    private void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            llNoneCollect.setVisibility(View.VISIBLE);
            llCollect.setVisibility(View.GONE);
        } else {
            llCollect.setVisibility(View.VISIBLE);
            llNoneCollect.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
