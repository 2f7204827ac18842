/*
 * Shows red-bag balances in a header above two swipeable detail lists, plus an optional image
 * banner. onCreate binds views and sets the title, then initData builds two RedBagFragment pages
 * (type 1 and type 2) and links them to the tab strip. initData also tells the sticky
 * ScrollableLayout which page scrolls and finally calls requestData. requestData shows a loading
 * view and sends one RedBagsOperator request. Its callback fills the balance texts and the banner,
 * or shows a toast on failure. Taps on three views go to onViewClicked.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.stickytab.ScrollableHelper;
import com.miverio.tools.stickytab.ScrollableLayout;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.RedBagsOperator;
import com.fenrofen.bcwmall.entity.RedBagsEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseHeadFragmentPagerAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.base.LoadingInterface;
import com.fenrofen.bcwmall.ui.fragment.RedBagFragment;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.BcwBanner;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;
import com.fenrofen.bcwmall.widget.pop.RulePop;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的红包
 */
@Route(path = "/bcwmall/redBag",extras = RouterExtras.EXTRA_LOGIN)
public class RedBagActivity extends BaseImmersionBarActivity implements LoadingInterface {
    @BindView(R.id.tv_red_bag_balance)
    TextView tvRedBagBalance;
    @BindView(R.id.sliding_tab)
    BcwSlidingTabLayout slidingTab;
    @BindView(R.id.pagers)
    ViewPager pagers;
    @BindView(R.id.scrollable_layout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.tv_non_effect_balance)
    TextView tvNonEffectBalance;
    @BindView(R.id.tv_disable_balance)
    TextView tvDisableBalance;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.banner_view)
    BcwBanner bannerView;
    @BindView(R.id.btn_use)
    TextView btnUse;
    @BindView(R.id.tv_red_bag_get)
    TextView tvRedBagGet;
    /**
     * Tab labels must stay in the same order as the fragments added in initData, so each label
     * sits over its own page.
     */
    private String[] titles={"收入明细","使用明细"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_bag);
        // Binding has to come after setContentView and before initData, because initData reads
        // bound fields such as bannerView, pagers and slidingTab.
        ButterKnife.bind(this);
        initTitle();
        initData();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this,"我的红包");
    }

    private void initData() {
        // The banner height is set to 8/35 of the screen width minus 24dp. Example: a 1080px
        // screen at density 3 gives (1080 - 72) * 8 / 35 = 230.4, which is cast down to 230px.
        bannerView.getLayoutParams().height=(int) ((ScreenUtils.getScreenWidth((Context) this) -DensityUtils.dp2px(this,24))*8.0/35);
        List<Fragment> fragments=new ArrayList<>();
        //收入明细 type=1 使用明细 type=2
        fragments.add(RedBagFragment.newInstance(1));
        fragments.add(RedBagFragment.newInstance(2));
        BaseHeadFragmentPagerAdapter adapter=new BaseHeadFragmentPagerAdapter(getSupportFragmentManager(),fragments);
        pagers.setAdapter(adapter);
        // An offscreen limit equal to the page count (here 2) keeps both fragments attached, so
        // switching tabs does not recreate either list.
        pagers.setOffscreenPageLimit(fragments.size());
        slidingTab.setViewPager(pagers,titles);
        // The first page is set up front because onPageSelected only fires on later page changes.
        // The cast requires RedBagFragment to implement ScrollableHelper.ScrollableContainer;
        // otherwise it throws ClassCastException.
        scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        pagers.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Moves the scroll target to the page just selected, so the header collapses and
                // expands with that page's list.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }
        });
        requestData();
    }

    private void requestData() {
        startLoadingForActivity();
        RedBagsOperator operator=new RedBagsOperator(this);
        operator.setParams(1,1);
        operator.onReq((success, message) -> {
            // The loading view is dismissed before either branch runs, so it ends on both success
            // and failure.
            endLoadingForActivity();
            if (success){
                RedBagsEntry redBagsEntry=operator.getRedBagsEntry();
                // tvRedBagGet becomes visible on any successful response, even when getData() is
                // null.
                tvRedBagGet.setVisibility(View.VISIBLE);
                if (redBagsEntry.getData()!=null) {
                    tvRedBagBalance.setText(NumberFormatUtils.formatNumber(redBagsEntry.getData().getMoney()));
                    tvNonEffectBalance.setText(NumberFormatUtils.formatNumber(redBagsEntry.getData().getUneffective_money()));
                    tvDisableBalance.setText(NumberFormatUtils.formatNumber(redBagsEntry.getData().getExpire_money()));
                    // The use button appears only when the expire money is above zero; zero or a
                    // negative amount hides it.
                    btnUse.setVisibility(redBagsEntry.getData().getExpire_money()>0?View.VISIBLE:View.GONE);
                }
                // On success with null data, or with a null or empty banner list, the banner is
                // hidden. On a failed request its visibility is left unchanged.
                if (redBagsEntry.getData()!=null&&redBagsEntry.getData().getBanner_list()!=null&&!redBagsEntry.getData().getBanner_list().isEmpty()) {
                    bannerView.setVisibility(View.VISIBLE);
                    // Each banner page is an ImageView loaded from the item's image URL.
                    bannerView.setAdapter((BcwBanner.Adapter<ImageView, RedBagsEntry.DataBean.BannerListBean>) (banner, view, bean, position) ->
                            ImageUtil.getInstance().loadNormalImage(this,bean.getImage_url(),view));
                    bannerView.setData(redBagsEntry.getData().getBanner_list(),null);
                    // Auto-play is on only when there are at least two items, so a single image
                    // stays still.
                    bannerView.setAutoPlayAble(redBagsEntry.getData().getBanner_list().size()>1?true:false);
                    bannerView.setDelegate((banner, view, item, position) -> {
                        // Tapping a banner page passes that item's app link string to
                        // ActionUtil.go, the same navigation helper the buttons use.
                        ActionUtil.go(this,((RedBagsEntry.DataBean.BannerListBean)item).getLink_app());
                    });
                } else {
                    bannerView.setVisibility(View.GONE);
                }
            }else {
                CommonUtil.showToast(this,message.toString());
            }
        });
    }

    @Override
    public void startLoadingForActivity() {
        // This is the LoadingInterface side; requestData calls this method and
        // endLoadingForActivity around its network request.
        loadingLayout.showLoadingView();
    }

    @Override
    public void endLoadingForActivity() {
        loadingLayout.showContentView();
    }

    /**
     * One handler serves three ids, and the binding class attaches it to each view through a
     * debouncing click listener.
     */
    @OnClick({R.id.btn_use,R.id.tv_red_bag_get,R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_use:
                ActionUtil.go(this,"home/index");
                break;
            case R.id.tv_red_bag_get:
                ActionUtil.go(this,"/act/registration/index");
                break;
            case R.id.tv_rule:
                // A new RulePop is created on each tap. It is filled from the rule title and
                // content string resources and shown on the window's decor view.
                RulePop rulePop=new RulePop(this);
                rulePop.setText(R.string.red_bag_rule_title,R.string.red_bag_rule_content);
                rulePop.show(getWindow().getDecorView());
                break;
        }
    }
}
