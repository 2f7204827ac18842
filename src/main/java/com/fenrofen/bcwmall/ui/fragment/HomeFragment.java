/*
 * Drives a home screen made of a banner carousel, a list of product sections and a category
 * ViewPager. All three are rebuilt from the main-page data that requestMainPage fetches on every
 * resume, on every pull-to-refresh, and 500 ms after a HomeRefeshEvent. A successful response goes
 * to loadMainPage, which fills the banner, rebuilds the product sections and installs a new pager
 * adapter. While the user scrolls, the scroll listener uses the measured product-list height to
 * fade the title bar and to move the pager's tab strip between an inline container and a pinned
 * one. productHeight and currentPosition are the state shared across these paths.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.astuetz.PagerSlidingTabStrip;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.event.HomeRefeshEvent;
import com.fenrofen.bcwmall.mode.BannerEntry;
import com.fenrofen.bcwmall.mode.CategoryItemEntry;
import com.fenrofen.bcwmall.mode.MainPageEntry;
import com.fenrofen.bcwmall.mode.ProductsEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.MainPageOpeartor;
import com.fenrofen.bcwmall.ui.activity.SearchActivity;
import com.fenrofen.bcwmall.ui.activity.WebActivity;
import com.fenrofen.bcwmall.ui.adapter.SectionPageAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.base.BaseFragment;
import com.fenrofen.bcwmall.util.LogcatUtils;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.widget.PullToRefreshInterceptScrollView;
import com.fenrofen.bcwmall.widget.recyclerview.BannerView;
import com.fenrofen.bcwmall.widget.recyclerview.InterceptScrollView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {
    private Unbinder unbinder;

    @BindView(R.id.bannerView)
    BannerView bannerView;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.rlNavBar)
    RelativeLayout rlNavBar;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    @BindView(R.id.btvMessage)
    ImageView btvMessage;
    @BindView(R.id.shadowNav)
    View shadowNav;
    @BindView(R.id.shadowBanner)
    View shadowBanner;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.hide_tab_strip_layout)
    LinearLayout hideTabStripLayout;
    @BindView(R.id.tab_strip_layout)
    LinearLayout tabStripLayout;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.ll_products_list)
    LinearLayout llProductsList;
    @BindView(R.id.scroll_match_layout)
    PullToRefreshInterceptScrollView scrollMatchLayout;

    private View contentView;

    /**
     * Index of the last page selected in the category pager. initPageAdapter reads it after
     * building a new adapter, so a refresh returns to the same category.
     */
    int currentPosition = 0;

    private SectionPageAdapter pageAdapter = null;

    /**
     * Kept so that the next initPageAdapter call can remove the previous listener before adding
     * its own. Without it, every refresh would add one more listener to the pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = null;

    /**
     * Measured full height of llProductsList in pixels. Zero means it is not yet known, which
     * makes the scroll listener measure it on demand.
     */
    private int productHeight = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so the fields below survive; onCreateView
        // inflates a fresh view for each new view lifecycle.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate and bind once per view lifecycle. onDestroyView clears the cached view, so
        // initView's listeners are attached once per view tree.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_home, container, false);
            unbinder = ButterKnife.bind(this, contentView);
            initView();
        }

        // Registered once while attached and unregistered only in onDetach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return contentView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling is enabled only by loadMainPage when there is more than one banner image.
        // Until then the banner is not restarted here.
        if (bannerView != null && bannerView.getScrollEnable()) {
            bannerView.startScroll();
        }

        // Data is fetched again on every resume, so coming back to this screen always reloads the
        // page.
        requestMainPage();

    }

    private void requestMainPage() {
        // A new operator is created for each request. The response data is read from this same
        // instance, not from the result argument.
        final MainPageOpeartor mainPageOpeartor = new MainPageOpeartor(getActivity());
        mainPageOpeartor.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean success, Object result) {
                // After onDestroyView, unbind sets the bound fields to null. A response that
                // arrives after that point is dropped here, because touching the views would
                // throw.
                if (scrollMatchLayout == null) {
                    return;
                }
                // Runs on both success and failure, so the pull-to-refresh indicator always stops.
                // Only a successful response rebuilds the page.
                scrollMatchLayout.onRefreshComplete();
                if (success) {
                    loadMainPage(mainPageOpeartor.getMainPageEntry());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHomeRefresh(HomeRefeshEvent event) {
        // The reload is posted through the host activity's handler, which exists only on
        // BaseActivity. With any other host, or no host, the event is ignored.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestMainPage();
                }
            }, 500);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This pairs with the register call in onCreateView. EventBus rejects registering the same
        // subscriber twice, which is why onCreateView checks isRegistered first.
        EventBus.getDefault().unregister(this);
    }

    private void loadMainPage(MainPageEntry mainPageEntry) {
        // The product list is about to be rebuilt, so the old height is no longer valid. It is
        // measured again later, either by the delayed task below or by the scroll listener.
        productHeight = 0;
        // An empty banner list leaves whatever banner images were shown before.
        if (mainPageEntry.banner_list.size() > 0) {
            final ArrayList<BannerEntry> banner_list = mainPageEntry.banner_list;
            ArrayList<String> imageUrlList = new ArrayList<String>();
            for (int i = 0; i < banner_list.size(); i++) {
                imageUrlList.add(banner_list.get(i).banner_img);
            }

            if (imageUrlList.size() > 1) {
                bannerView.setScrollEnable(true);
            }

            bannerView.setImageResources(imageUrlList, new BannerView.BannerViewListener() {
                @Override
                public void displayImage(String imageUrl, ImageView imageView) {
                    // The image URL is passed through QiniuUtils.getQiniuUrl with 600 and 320
                    // before loading. A blank white placeholder shows until the image cross-fades
                    // in.
                    Glide.with(getActivity()).load(QiniuUtils.getQiniuUrl(imageUrl, 600, 320)).placeholder(R.color.blank_white).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                }

                @Override
                public void onImageClick(int position, View imageView) {
                    // The click position indexes the same list the image URLs came from, in the
                    // same order, so each image maps to its own link.
                    String url = banner_list.get(position).banner_link;

                    // When ActionUtil.go returns false, the link is opened in WebActivity instead,
                    // with the banner's info text as the page title.
                    if (!ActionUtil.go(getActivity(), url, true)) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("web_url", url);
                        intent.putExtra("web_title", banner_list.get(position).banner_info);
                        startActivity(intent);
                    }
                }
            });

            bannerView.startScroll();
        }

        llProductsList.removeAllViews();
        for (int i = 0; i < mainPageEntry.products.size(); i++) {
            final ProductsEntry productsEntry = mainPageEntry.products.get(i);
            // container id, also used as the fragment tag
            final  int  id = i + 10010;
            // Type 1 becomes RecommendOneFragment, type 2 RecommendTwoFragment, type 4
            // RecommendThreeFragment, and type 3 an inline image banner. Any other type adds
            // nothing.
            if (productsEntry.type == 1) {
                RecommendOneFragment recommendOneFragment = new RecommendOneFragment();
                recommendOneFragment.setProuctsData(productsEntry);
                // The container gets its id and is added to llProductsList before showFragment
                // runs. That way the id passed to showFragment belongs to a view already in the
                // list. For example, the entry at index 2 gets id 10012 and the tag "10012".
                FrameLayout oneFrameLayout = new FrameLayout(getActivity());
                FrameLayout.LayoutParams tparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                oneFrameLayout.setLayoutParams(tparams);
                oneFrameLayout.setId(id);
                llProductsList.addView(oneFrameLayout);
                showFragment(String.valueOf(id),id,recommendOneFragment);
            } else if (productsEntry.type == 2) {
                RecommendTwoFragment recommendTwoFragment = new RecommendTwoFragment();
                recommendTwoFragment.setProuctsData(productsEntry);
                FrameLayout oneFrameLayout = new FrameLayout(getActivity());
                FrameLayout.LayoutParams tparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                oneFrameLayout.setLayoutParams(tparams);
                oneFrameLayout.setId(id);
                llProductsList.addView(oneFrameLayout);
                showFragment(String.valueOf(id), id, recommendTwoFragment);
            } else if (productsEntry.type == 3) {
                // Type 3 uses no container id. Its view is inflated and added directly, so it has
                // no fragment and no tag.
                View view = View.inflate(getActivity(), R.layout.home_banner_add_layout, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.banner_icon);
                llProductsList.addView(view);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // productsEntry is final and declared inside the loop, so each banner's
                        // click handler uses its own entry's link and name.
                        if (!ActionUtil.go(getActivity(), productsEntry.link_url, true)) {
                            Intent intent = new Intent(getActivity(), WebActivity.class);
                            intent.putExtra("web_url", productsEntry.link_url);
                            intent.putExtra("web_title", productsEntry.type_name);
                            startActivity(intent);
                        }
                    }
                });
                // Glide.with(this) ties this load to the fragment's lifecycle, while the
                // carousel's loads are tied to the activity.
                Glide.with(this).load(QiniuUtils.getQiniuUrl(productsEntry.image_url, 600, 320)).placeholder(R.color.blank_white).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else if (productsEntry.type == 4) {
                RecommendThreeFragment recommendThreeFragment = new RecommendThreeFragment();
                recommendThreeFragment.setProuctsData(productsEntry);
                FrameLayout oneFrameLayout = new FrameLayout(getActivity());
                FrameLayout.LayoutParams tparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                oneFrameLayout.setLayoutParams(tparams);
                oneFrameLayout.setId(id);
                llProductsList.addView(oneFrameLayout);
                showFragment(String.valueOf(id),id,recommendThreeFragment);
            }
        }

        // The list is measured 600 ms later, giving the new sections time to lay out, and the
        // result is cached in productHeight. Without a BaseActivity host, the scroll listener
        // measures it on first scroll instead.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    productHeight = getViewheight(llProductsList);
                }
            }, 600);
        }

        initPageAdapter(mainPageEntry.category);
    }

    /**
     * Measures at the view's current width with no height limit, so the result is the full content
     * height even when the view is clipped. Before the first layout the width is 0, and a zero
     * result makes the scroll listener try again on a later event.
     */
    private int getViewheight(View view) {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        return view.getMeasuredHeight();
    }

    /**
     * Builds a new adapter for every load. It is set on the pager before showHeader runs, because
     * showHeader links the tab strip only when the pager already has an adapter.
     */
    private void initPageAdapter(ArrayList<CategoryItemEntry> list) {
        SectionPageAdapter pageAdapter = new SectionPageAdapter(getFragmentManager());
        pageAdapter.setCateGoryList(list);

        viewPager.setAdapter(pageAdapter);
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogcatUtils.d("HomeFragment", "selected position = " + position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Clears the inline tab strip so that showHeader(false) adds a fresh one linked to the new
        // adapter.
        tabStripLayout.removeAllViews();
        showHeader(false);
        // ViewPager clamps the index to the new adapter's size. If the user was on page 5 and only
        // 3 categories come back, the last page is selected.
        viewPager.setCurrentItem(currentPosition);
    }

    private void initView() {
        // Moves rlHead to the top of its parent's drawing order, so the navigation bar stays drawn
        // over the scrolling content.
        rlHead.bringToFront();
        scrollMatchLayout.setScrollingWhileRefreshingEnabled(true);
        scrollMatchLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The three labels mean "pull down to refresh", "refreshing" and "release to refresh". The
        // (true, true) arguments apply each label to both the start and end loading layouts.
        scrollMatchLayout.getLoadingLayoutProxy(true, true).setPullLabel("下拉刷新...");
        scrollMatchLayout.getLoadingLayoutProxy(true, true).setRefreshingLabel("正在刷新...");
        scrollMatchLayout.getLoadingLayoutProxy(true, true).setReleaseLabel("释放刷新...");
        scrollMatchLayout.addOnScrollChangedListener(new InterceptScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int delX, int delY) {

                // If the product height is still unknown, it is measured here. If that also
                // returns 0, the header is left unchanged for this event.
                if(productHeight==0){
                    productHeight = getViewheight(llProductsList);
                    if(productHeight==0){
                        return;
                    }
                }
                // scroll offset at which the tab strip reaches the title bar
                int scrollHeight = productHeight+getResources().getDimensionPixelOffset(R.dimen.home_banner_height)+getResources().getDimensionPixelOffset(R.dimen.tabstrip_margintop)-getResources().getDimensionPixelOffset(R.dimen.home_titlebar_height);
                // The offset past the threshold is negative until y reaches it, and
                // scrollChangeHeader treats a negative offset as 0. The fade then runs over the
                // next tabstrip_height pixels.
                scrollChangeHeader(y - scrollHeight,getResources().getDimensionPixelOffset(R.dimen.tabstrip_height));
                // At or past the threshold, the tab strip moves into the pinned container. Above
                // it, the strip goes back into the inline one.
                if(y>=scrollHeight){
                    showHeader(true);
                }else{
                    showHeader(false);
                }
            }
        });

        scrollMatchLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<InterceptScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<InterceptScrollView> refreshView) {
                // The spinner started by this pull is stopped by onRefreshComplete in
                // requestMainPage's response.
                requestMainPage();
            }
        });

    }

    /**
     * Fades the header over the range 0 to scrollHeight. Example with scrollHeight 88 and
     * scrolledY 44: the nav bar alpha is 255*44/88 = 127, the search gray is (int)(−21/88*44 +
     * 255) = 244, and both shadows are at 0.5.
     */
    private void scrollChangeHeader(int scrolledY,int scrollHeight) {
        // The slope lowers the search box gray by 21 over the full range, from 255 at 0 down to
        // 234 at scrollHeight.
        float kSearchViewColor = -42.0F / 2.0F / scrollHeight;
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.search_view_corner_radius));
        if(scrolledY<0){
            scrolledY = 0;
        }

        if (scrolledY < scrollHeight) {
            // The multiplication by 255 happens before the integer division, so the alpha keeps
            // its precision. For example, 255*10/88 = 28 rather than 0.
            rlNavBar.setBackgroundColor(Color.argb(255 * scrolledY / scrollHeight, 255, 255, 255));
            int rgb = (int) (kSearchViewColor * (float) scrolledY + 255.0F);
            gd.setColor(Color.argb(128, rgb, rgb, rgb));
            llSearchView.setBackgroundDrawable(gd);
            shadowNav.setAlpha((float) scrolledY / scrollHeight);
            shadowBanner.setAlpha(1.0F - (float) scrolledY / scrollHeight);
        } else {
            rlNavBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
            gd.setColor(Color.argb(128, 230, 230, 230));
            llSearchView.setBackgroundDrawable(gd);
            shadowNav.setAlpha(1.0F);
            shadowBanner.setAlpha(0.0F);
        }

        // The message icon turns gray beyond 60% of the range. With scrollHeight 88, that is from
        // 53 px on.
        if (scrolledY > scrollHeight * 0.6) {
            btvMessage.setImageResource(R.drawable.ic_service_gray);
        } else {
            btvMessage.setImageResource(R.drawable.ic_service_white);
        }
    }

    /**
     * Keeps one tab strip in exactly one of two containers: hideTabStripLayout when isShow is
     * true, tabStripLayout otherwise. A new strip view is inflated on every call, but it is only
     * added when the destination is empty, so repeated calls for the same side leave the existing
     * strip in place.
     */
    private void showHeader(boolean isShow) {
        RelativeLayout tabStripview = (RelativeLayout) (((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pagersliding_tabstrip, null));
        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) tabStripview.findViewById(R.id.tabStrip);

        if (isShow) {
            if (tabStripLayout.getChildCount() > 0) {
                try {
                    tabStripLayout.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (hideTabStripLayout.getChildCount() == 0) {
                hideTabStripLayout.addView(tabStripview);
                // This is skipped before initPageAdapter has run, leaving an unlinked strip until
                // the next rebuild.
                if (viewPager.getAdapter() != null) {
                    tabStrip.setViewPager(viewPager);
                }
            }
        } else {
            if (hideTabStripLayout.getChildCount() > 0) {
                try {
                    hideTabStripLayout.removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (tabStripLayout.getChildCount() == 0) {
                tabStripLayout.addView(tabStripview);
                if (viewPager.getAdapter() != null) {
                    tabStrip.setViewPager(viewPager);
                }
            }
        }
    }

    @OnClick(R.id.btvMessage)
    void onMessageButtonClick(View view) {
        CommonUtil.contactService(getActivity());
    }

    @OnClick(R.id.llSearchView)
    void onSearchViewClick(View view) {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner when the fragment is no longer visible. onResume starts it again if
        // scrolling is enabled.
        if (bannerView != null) {
            bannerView.stopScroll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null. This is why the response callback and
        // onResume check for null before touching them.
        unbinder.unbind();
        contentView = null;
    }
}
