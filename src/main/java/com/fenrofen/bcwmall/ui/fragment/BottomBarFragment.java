/*
 * Runs the bottom tab bar with home, cart and profile tabs, and keeps the cart badge in step with
 * the server's cart count. Tab clicks do not change the selection directly: onBottomClick posts a
 * PageSwitchEvent, and that event coming back through EventBus into onSwitchingTabs moves the
 * selection, so a PageSwitchEvent from any sender also updates the bar. The selected index is
 * saved with the instance state and restored in onViewCreated before the first switchTabs call.
 * The EventBus subscription lasts from onViewCreated to onDestroyView, the same span as the view
 * bindings.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miverio.tools.badgeview.FillBadgeView;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.CartCountOperator;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.event.MainAnimPosEvent;
import com.fenrofen.bcwmall.event.PageSwitchEvent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @className BottomBarFragment
 * @packageName com.fenrofen.bcwmall.ui.fragment
 * @description 底部Tab导航栏
 */
public class BottomBarFragment extends Fragment {
    public static final String MALL_FRAGMENT = "mall_fragment";
    public static final String CART_FRAGMENT = "cart_fragment";
    public static final String PROFILE_FRAGMENT = "profile_fragment";
    /**
     * Tab tags by index (0 home, 1 cart, 2 profile); tab indexes and PageSwitchEvent tags are
     * converted through this list.
     */
    private List<String> pageTags = Arrays.asList(MALL_FRAGMENT, CART_FRAGMENT, PROFILE_FRAGMENT);
    Unbinder unbinder;
    @BindView(R.id.img_home)
    ImageView imgHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.badge_cart)
    FillBadgeView badgeCart;
    @BindView(R.id.img_profile)
    ImageView imgProfile;
    @BindView(R.id.tv_profile)
    TextView tvProfile;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.ll_profile)
    LinearLayout llProfile;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    /**
     * Index of the selected tab, from 0 to 2; this is the value onSaveInstanceState stores under
     * currentId.
     */
    private int currIndex = 0;
    private String currPageTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_bar, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        initData(savedInstanceState);
        //初始化布局
        switchTabs(currIndex);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Reads the cart icon's window position 50 ms later rather than immediately and posts it
        // as a MainAnimPosEvent; the null check skips the post if the views were unbound in the
        // meantime.
        new Handler().postDelayed(() -> {
            if (imgCart == null) return;
            int[] location = new int[2];
            imgCart.getLocationInWindow(location);
            EventBus.getDefault().post(new MainAnimPosEvent(location));
        }, 50);
        // The badge is refreshed on every resume, not only when a CartChangeEvent arrives.
        getCartCount();
        super.onResume();
    }


    /**
     * 底部Tab点击
     */
    @OnClick({R.id.ll_home, R.id.ll_cart, R.id.ll_profile})
    void onBottomClick(View view) {
        // Clicking the tab that is already selected returns without posting. For example, a cart
        // click while currIndex is 1 does nothing, but the same click at index 0 posts the
        // cart_fragment tag.
        int barIndex = 0;
        switch (view.getId()) {
            case R.id.ll_home:
                if (currIndex == 0) return;
                break;
            case R.id.ll_cart:
                barIndex = 1;
                if (barIndex == currIndex) return;
                break;
            case R.id.ll_profile:
                barIndex = 2;
                if (barIndex == currIndex) return;
                break;
        }
        EventBus.getDefault().post(new PageSwitchEvent(pageTags.get(barIndex)));
    }

    /**
     * 初始化数据
     */
    private void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int saveCurrentId = savedInstanceState.getInt("currentId", 0);
            // A saved value outside 0 to 2 is ignored and currIndex keeps its value, so the first
            // switchTabs call gets a valid index.
            if (saveCurrentId >= 0 && saveCurrentId <= 2) {
                currIndex = saveCurrentId;
            }
        }
    }

    /**
     * Sets both the tag and the index before repainting, because onSwitchingTabs compares incoming
     * tags with currPageTag and onBottomClick compares indexes with currIndex.
     */
    private void switchTabs(int index) {
        currPageTag = pageTags.get(index);
        currIndex = index;
        isSelected(index);
    }

    private void changeCartBadge(int count) {
        // A count of zero or less hides the badge; INVISIBLE keeps its space in the layout, unlike
        // GONE.
        if (count > 0) {
            badgeCart.setVisibility(View.VISIBLE);
            badgeCart.setText(String.valueOf(count));
        } else {
            badgeCart.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Per-tab icons keyed by selected state; a missing entry leaves the ImageView's current image
     * in place, as setImageBitmap shows.
     */
    private HashMap<Boolean, Bitmap> homeMap = new HashMap<>();
    private HashMap<Boolean, Bitmap> cartMap = new HashMap<>();
    private HashMap<Boolean, Bitmap> profileMap = new HashMap<>();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentId", currIndex);
    }


    /**
     * Tab切换监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchingTabs(PageSwitchEvent event) {
        // An event for the tab already shown is ignored, so repeated switch events do not repaint
        // the bar.
        if (event.tag.equals(currPageTag)) return;
        switchTabs(pageTags.indexOf(event.tag));
    }

    /**
     * 购物车刷新监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartChangeEvent(CartChangeEvent event) {
        getCartCount();
    }

    private void getCartCount() {
        // A logged-out user gets no request and an empty badge.
        if (App.getInstance().isLogin()) {
            CartCountOperator operator = new CartCountOperator(getContext());
            operator.onReq((success, error) -> {
                // The response can arrive after onDestroyView has cleared the bindings, so a null
                // badge ends the callback.
                if (badgeCart == null) return;
                if (success) {
                    // A successful response without a cart entry counts as zero items.
                    changeCartBadge(operator.getCartCountEntry() != null ? operator.getCartCountEntry().getTotal_goods_count() : 0);
                } else {
                    changeCartBadge(0);
                }
            });
        } else {
            changeCartBadge(0);
        }
    }

    private void setImageBitmap(ImageView view, boolean selected, HashMap<Boolean, Bitmap> map) {
        if (map.get(selected) != null) {
            view.setImageBitmap(map.get(selected));
        }
    }

    /**
     * Tab状态
     */
    private void isSelected(int position) {
        llHome.setSelected(position == 0);
        setImageBitmap(imgHome, position == 0, homeMap);
        llCart.setSelected(position == 1);
        setImageBitmap(imgCart, position == 1, cartMap);
        llProfile.setSelected(position == 2);
        setImageBitmap(imgProfile, position == 2, profileMap);
    }
}
