/*
 * Shows the flash-sale screen with one tab and one SceneFragment page for each sale session
 * returned by SceneOperator. requestData fetches the sessions and builds tab titles and fragments
 * in list order. It then selects the session flagged as active and switches the LoadingLayout
 * between its loading, content, empty and error states. Fragments drive the loading state and
 * reloads through the SceneInterface methods.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.utils.DateUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.SceneOperator;
import com.fenrofen.bcwmall.entity.SceneEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseFragmentPagerAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.fragment.SceneFragment;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.BcwSlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时秒杀活动
 */
@Route(path = "/bcwmall/fastKill", extras = RouterExtras.EXTRA_COMMON)
public class SceneActivity extends BaseImmersionBarActivity implements SceneFragment.SceneInterface {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.sliding_tab)
    BcwSlidingTabLayout slidingTab;
    @BindView(R.id.pager)
    ViewPager pager;
    BaseFragmentPagerAdapter pagerAdapter;

    /**
     * Holds the sessions from the last successful request; each success replaces it.
     */
    List<SceneEntry.ListBean> list;


    @Override
    public void startLoadingForActivity() {
        // Null-checked so that a call made before the views are bound, or after they are released,
        // does nothing.
        if (loadingLayout != null) {
            loadingLayout.showLoadingView();
        }
    }

    @Override
    public void endLoadingForActivity() {
        if (loadingLayout != null) {
            loadingLayout.showContentView();
        }
    }

    @Override
    public void refresh() {
        // A reload asked for while the activity is finishing is ignored.
        if (isFinishing()) {
            return;
        }
        requestData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene);
        ButterKnife.bind(this);
        initTitle();
        // Must follow ButterKnife.bind, since requestData uses loadingLayout, pager and slidingTab
        // directly.
        requestData();

    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "限时特卖");
    }

    private void requestData() {
        loadingLayout.showLoadingView(false);
        SceneOperator operator = new SceneOperator(this);
        operator.onReq((success, result) -> {
            if (success) {
                list = operator.getSceneEntry().getList();
                if (list != null && !list.isEmpty()) {
                    loadingLayout.showContentView();
                    int current = 0;
                    List<String> titles = new ArrayList<>();
                    List<Fragment> fragments = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        SceneEntry.ListBean bean = list.get(i);
                        // The loop has no break, so if several sessions have active_current == 1
                        // the last one is selected. With none flagged, the first tab (index 0)
                        // stays selected.
                        if (bean.getActive_current() == 1) {
                            current = i;
                        }
                        // Each title is the start time as hours and minutes, a line break, then
                        // the session name, e.g. "10:00" above the name.
                        String time = DateUtils.format(Long.valueOf(bean.getStart_time()), "HH:mm") + "\n" + bean.getAct_name();
                        titles.add(time);
                        fragments.add(SceneFragment.newInstance(bean));
                    }

                    // The adapter is created once; later successes swap its fragment list instead
                    // of setting a new adapter.
                    if (pagerAdapter == null) {
                        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
                        pager.setAdapter(pagerAdapter);
                    } else {
                        pagerAdapter.refreshFragmentList(fragments);
                    }
                    // Keeps every session page alive, so switching tabs does not recreate
                    // fragments.
                    pager.setOffscreenPageLimit(fragments.size());

                    String[] titleStrings = new String[titles.size()];
                    titles.toArray(titleStrings);
                    // Tabs are rebuilt from the new titles on every success, and then the active
                    // session is selected.
                    slidingTab.setViewPager(pager, titleStrings);
                    slidingTab.setCurrentTab(current);
                } else {
                    loadingLayout.showEmptyView();
                }
            } else {
               // On failure the state view shows the result's text.
               loadingLayout.showStateView(result.toString());
            }
        });
    }

}
