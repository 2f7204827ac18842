/*
 * Two-tab membership screen: a ViewPager holds two NormalFragment pages under a header image, and
 * tapping either tab row switches pages. Each page change updates the tab indicators, the header
 * image and the ScrollableLayout's active scroll container, and records the page in type. Header
 * image URLs arrive through the ImageUrlInterface methods, which load an image at once only when
 * their page is current. A share-config request shows a floating image on success. Tapping that
 * image shares a link formatted from MinConfig.WXMIN_GIFT_UPGRADE and the current page index.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.stickytab.ScrollableHelper;
import com.miverio.tools.stickytab.ScrollableLayout;
import com.miverio.tools.utils.ScreenUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.SvipShareConfigOperator;
import com.fenrofen.bcwmall.config.MinConfig;
import com.fenrofen.bcwmall.entity.SvipShareConfigEntry;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseHeadFragmentPagerAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.base.ImageUrlInterface;
import com.fenrofen.bcwmall.ui.fragment.NormalFragment;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.utils.MinShareUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bcwmall/giftUpgrade",extras = RouterExtras.EXTRA_COMMON)
public class NormalActivity extends BaseImmersionBarActivity implements ImageUrlInterface {
    @BindView(R.id.img_pic)
    ImageView imgPic;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tri_view1)
    View triView1;
    @BindView(R.id.tri_view2)
    View triView2;
    @BindView(R.id.img_window)
    ImageView imgWindow;

    /**
     * Header URLs for page 0 and page 1, kept so a page switch can reload the header from the
     * stored value.
     */
    private String leftImageUrl;
    private String rightImageUrl;
    /**
     * Null until the share-config request succeeds; the img_window click reads it.
     */
    private SvipShareConfigEntry svipShareConfigEntry;

    /**
     * Starting page from the "type" extra; afterwards it tracks the selected page and is used to
     * build the share link.
     */
    @Autowired(name = "type")
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);
        ButterKnife.bind(this);
        initTitle();
        measureHeight();
        initView();
        requestFloatWindow();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this,"购物送会员");
    }

    private void measureHeight() {
        // The header height keeps a 375:250 ratio to the screen width; for example, a 1080 px wide
        // screen gives 720 px.
        imgPic.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth((Context) this)*250d/375d);
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(NormalFragment.newInstance(0));
        fragments.add(NormalFragment.newInstance(1));

        BaseHeadFragmentPagerAdapter adapter = new BaseHeadFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both fragments alive while off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Page 0 is the initial scroll container; each fragment must implement
        // ScrollableContainer, or this cast throws.
        scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer)fragments.get(0));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                type = position; //记录下当前选中fragment的 position
                if (position == 0) {
                    triView1.setVisibility(View.VISIBLE);
                    triView2.setVisibility(View.GONE);
                    ImageUtil.getInstance().loadNormalImage(NormalActivity.this, leftImageUrl, imgPic);
                } else {
                    triView1.setVisibility(View.GONE);
                    triView2.setVisibility(View.VISIBLE);
                    ImageUtil.getInstance().loadNormalImage(NormalActivity.this, rightImageUrl, imgPic);
                }
                // Point sticky-scroll handling at the newly visible fragment so scrolling follows
                // that page's content.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer)fragments.get(position));
            }
        });
        // The listener is registered first, so starting on page 1 runs the same indicator, header
        // and container update as a tap.
        viewPager.setCurrentItem(type);
    }

    private void requestFloatWindow() {
        SvipShareConfigOperator op = new SvipShareConfigOperator(this);
        op.onReq((success, result) -> {
            if (success) {
                // Stored for the share click, which reads its share image and description.
                svipShareConfigEntry = op.getSvipShareConfigEntry();
                imgWindow.setVisibility(View.VISIBLE);
                ImageUtil.getInstance().loadNormalImage(this, svipShareConfigEntry.getFloat_image(), imgWindow);
            } else {
                imgWindow.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setLeftImageUrl(String imageUrl) {
        leftImageUrl = imageUrl;
        // Load now only if page 0 is showing; otherwise onPageSelected loads the stored URL when
        // page 0 is selected.
        if (viewPager.getCurrentItem() == 0) {
            ImageUtil.getInstance().loadNormalImage(this, leftImageUrl, imgPic);
        }
    }

    @Override
    public void setRightImageUrl(String imageUrl) {
        rightImageUrl = imageUrl;
        // Same rule for page 1.
        if (viewPager.getCurrentItem() == 1) {
            ImageUtil.getInstance().loadNormalImage(this, rightImageUrl, imgPic);
        }
    }

    @OnClick({R.id.rl_vip, R.id.rl_svip, R.id.img_window})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_vip:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_svip:
                viewPager.setCurrentItem(1);
                break;
            case R.id.img_window:
                // The share uses the config's image and description, and the link is
                // MinConfig.WXMIN_GIFT_UPGRADE formatted with type, the currently selected page.
                MinShareUtil.share(this,
                        new UMImage(this, svipShareConfigEntry.getShare_image()),
                        svipShareConfigEntry.getShare_desc(),
                        "",
                        String.format(MinConfig.WXMIN_GIFT_UPGRADE, type),
                        new UMShareListener() {
                            // Share outcomes are not acted on; all four callbacks are empty.
                            @Override
                            public void onStart(SHARE_MEDIA shareMedia) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA shareMedia) {
                            }

                            @Override
                            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA shareMedia) {
                            }
                        });
                break;
        }
    }
}
