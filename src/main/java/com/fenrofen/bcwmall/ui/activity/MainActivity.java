/*
 * Home screen that hosts three tab fragments (recommend, cart, profile) and switches between them
 * by showing one and hiding the others, with the visible index kept in currentId across
 * recreation. After setup it checks for an app update, then fetches a profile banner and caches
 * it. It also acts as an EventBus hub for tab switching, the quick add-to-cart popup, the
 * add-to-cart animation, exiting the app and saving a picture to the album. Saving to the album is
 * gated by storage permissions through MainActivityPermissionsDispatcher.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.utils.SystemUtils;
import com.miverio.tools.utils.VersionUtil;
import com.umeng.socialize.UMShareAPI;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.BannerProfileOperator;
import com.fenrofen.bcwmall.api.php.CartAddOperator;
import com.fenrofen.bcwmall.api.php.UpdateInfoOperator;
import com.fenrofen.bcwmall.entity.ProfileBannerEntry;
import com.fenrofen.bcwmall.entity.UpdateEntry;
import com.fenrofen.bcwmall.event.AddCartAnimEvent;
import com.fenrofen.bcwmall.event.AlumSaveEvent;
import com.fenrofen.bcwmall.event.CartChangeEvent;
import com.fenrofen.bcwmall.event.CartRefreshEvent;
import com.fenrofen.bcwmall.event.ExitAppEvent;
import com.fenrofen.bcwmall.event.MainAnimPosEvent;
import com.fenrofen.bcwmall.event.PageSwitchEvent;
import com.fenrofen.bcwmall.event.PopCartEvent;
import com.fenrofen.bcwmall.event.StartRequestPopEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.fragment.CartFragment;
import com.fenrofen.bcwmall.ui.fragment.ProfileFragment;
import com.fenrofen.bcwmall.ui.fragment.RecommendFragment;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.widget.manager.AnimManager;
import com.fenrofen.bcwmall.widget.pop.ApkDownloadPop;
import com.fenrofen.bcwmall.widget.pop.CartPop;
import com.fenrofen.bcwmall.widget.pop.MessagePop;
import com.fenrofen.bcwmall.widget.pop.VersionUpdatePop;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/bcwmall/home", extras = RouterExtras.EXTRA_COMMON)
@RuntimePermissions
public class MainActivity extends BaseActivity {

    /**
     * The fragments, fragmentTags and fragmentClasses lists are parallel and indexed by tab
     * position (0 recommend, 1 cart, 2 profile), so their order and length must stay in step.
     */
    private Fragment[] fragments = new Fragment[3];
    private List<String> fragmentTags = Arrays.asList("mall_fragment",
            "cart_fragment", "profile_fragment");
    private List<Class<? extends Fragment>> fragmentClasses = Arrays.asList(RecommendFragment.class,
            CartFragment.class, ProfileFragment.class);

    /**
     * Index of the fragment currently shown; it is saved in onSaveInstanceState and read back in
     * init.
     */
    private int currentId = 0;

    /**
     * End point of the add-to-cart animation, set by MainAnimPosEvent; it stays at 0,0 until the
     * first such event arrives.
     */
    private int positionX = 0;
    private int positionY = 0;

    //动画
    private AnimManager animManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The subscription lasts from here until onDestroy, so the @Subscribe handlers below
        // receive events for the activity's whole life.
        EventBus.getDefault().register(this);
        animManager = new AnimManager(this);
        init(savedInstanceState);
    }

    private void requestUpdateInfo() {
        UpdateInfoOperator operator = new UpdateInfoOperator(this);
        operator.setParams();
        operator.onReq((success, error) -> {
            if (success) {
                UpdateEntry updateEntry = operator.getUpdateEntry();
                // A negative comparison result shows the update popup; any other result posts
                // StartRequestPopEvent instead.
                int l = VersionUtil.compareVersion(SystemUtils.getVersionName(this), updateEntry.getLasted());
                if (l < 0) {
                    VersionUpdatePop pop = new VersionUpdatePop(this, updateEntry);
                    pop.setBack(() -> {
                        // Confirming the update popup opens the download popup only when the entry
                        // carries a non-empty URL.
                        if (!TextUtils.isEmpty(updateEntry.getUrl())) {
                            ApkDownloadPop downloadPop = new ApkDownloadPop(this, updateEntry);
                            downloadPop.show(getWindow().getDecorView());
                        }
                    });
                    pop.show(getWindow().getDecorView());
                } else {
                    EventBus.getDefault().post(new StartRequestPopEvent());
                }
                // The banner is requested only after a successful update check, whichever branch
                // ran; if the update request fails, neither happens.
                requestProfileBanner();
            }
        });
    }

    private void requestProfileBanner() {
        BannerProfileOperator operator = new BannerProfileOperator(this);
        operator.onReq((success, error) -> {
            if (success) {
                ProfileBannerEntry profileBannerEntry = operator.getProfileBannerEntry();
                // The banner is cached only when its list is non-empty, so an empty reply leaves
                // any earlier cached banner in place.
                if (profileBannerEntry.getBanner() != null && !profileBannerEntry.getBanner().isEmpty()) {
                    App.mSharePref.putObjectToString("profile_banner", profileBannerEntry);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that share and login flows started from this
        // screen can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void init(Bundle savedInstanceState) {
        for (int i = 0; i < fragments.length; i++) {
            // After the activity is recreated, the FragmentManager restores fragments under their
            // tags; reusing them here avoids adding a second copy of each tab.
            fragments[i] = fragmentManager.findFragmentByTag(fragmentTags.get(i));
            if (fragments[i] == null) {
                try {
                    fragments[i] = fragmentClasses.get(i).newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Restored fragments may still be visible, so every fragment that is already added is
            // hidden before switchFragment shows exactly one.
            if (fragments[i].isAdded()) {
                fragmentManager.beginTransaction().hide(fragments[i]).commitAllowingStateLoss();
            }
        }

        // On a fresh start currentId stays 0, so the recommend tab opens first.
        if (savedInstanceState != null) {
            int oldId = savedInstanceState.getInt("currentId", 0);
            if (oldId >= 0 && oldId <= 4) {
                currentId = oldId;
            }
        }

        switchFragment(currentId);

        // The update check is delayed 500 ms on the inherited handler and runs after the first tab
        // has been committed.
        handler.postDelayed(() -> requestUpdateInfo(), 500);
    }

    private void switchFragment(int id) {
        androidx.fragment.app.FragmentTransaction deal = fragmentManager.beginTransaction();
        // A tab's fragment is added lazily under its tag the first time it is selected.
        if (!fragments[id].isAdded()) {
            deal.add(R.id.content_frame, fragments[id], fragmentTags.get(id));
        }
        // The hides run before the show, so even when id equals currentId (as at startup, 0 to 0)
        // the target ends up visible. For example, switching from 0 to 1 hides 0 and shows 1.
        deal.hide(fragments[currentId]);
        deal.hide(fragments[id]);
        deal.show(fragments[id]);
        // Committing allowing state loss means no exception is thrown after the state has been
        // saved, but such a switch can be lost when the activity is restored.
        deal.commitAllowingStateLoss();
        currentId = id;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentId", currentId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 页面切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchingPages(PageSwitchEvent event) {
        if (event == null) return;
        // Unknown tags are ignored; for example, "cart_fragment" maps to index 1.
        if (fragmentTags.contains(event.tag)) {
            switchFragment(fragmentTags.indexOf(event.tag));
        }
    }

    /**
     * 快速加入购车
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopCart(final PopCartEvent event) {
        // The popup opens only when all four values are positive; otherwise the event is dropped
        // silently.
        if (event.groupId > 0 && event.goodsId > 0 && event.cartId > 0 && event.count > 0) {
            CartPop pop = new CartPop(this, event.groupId, event.goodsId, event.cartId, event.count);
            pop.show(getWindow().getDecorView());
            pop.setActionAddCartText("确认");
            pop.setCallBack(new CartPop.CallBack() {
                @Override
                public void dismissPop(int type) {
                }

                @Override
                public void addCart(int groupId, int goodsId, int cartId) {
                    // addNormalCart runs only when the popup reports a goodsId different from the
                    // event's; picking the same goods does nothing here.
                    if (event.goodsId != goodsId) {
                        addNormalCart(groupId, goodsId, cartId);
                    }
                }

                @Override
                public void addCart(int count) {
                }
            });
        }
    }

    /**
     * 常规商品加购
     */
    private void addNormalCart(int groupId, int goodsId, int cartId) {
        CartAddOperator operator = new CartAddOperator(this);
        operator.setParams(groupId, goodsId, cartId, 0);
        operator.onReq((success, error) -> {
            if (success) {
                // On success both a refresh and a change event go out so that the listeners can
                // update; on failure the error text is shown as a toast.
                EventBus.getDefault().post(new CartRefreshEvent());
                EventBus.getDefault().post(new CartChangeEvent());
            } else {
                CommonUtil.showToast(this, error.toString());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetAnimEndPosition(MainAnimPosEvent event) {
        // The location needs at least two entries, read as x then y; shorter arrays leave the
        // previous position.
        if (event.location.length > 1) {
            positionX = event.location[0];
            positionY = event.location[1];
        }
    }

    /**
     * 加购物车动画
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCartEvent(AddCartAnimEvent event) {
        if (event.imageView != null) {
            Drawable drawable = event.imageView.getDrawable();
            // The animation runs only for an image with a positive intrinsic size; otherwise
            // CartChangeEvent is posted directly with no animation, and a null view does neither.
            if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                animManager.animAddCart(event.imageView, positionX, positionY);
            } else {
                EventBus.getDefault().post(new CartChangeEvent());
            }
        }
    }


    /**
     * 切换环境后退出程序
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitAppEvent(ExitAppEvent event) {
        CommonUtil.showToast(this, R.string.msg_change_env);
        // The one-second delay lets the toast appear before the app exits.
        handler.postDelayed(() -> com.miverio.tools.utils.AppManager.getInstance().exitApp(), 1000);
    }

    /**
     * 保存相片到相册
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlumSaveEvent(AlumSaveEvent event) {
        // Goes through the dispatcher so that the save runs only once both storage permissions are
        // held.
        MainActivityPermissionsDispatcher.showSave2GalleryWithPermissionCheck(this, event.getBitmap(), event.getTitle());
    }

    @Override
    public void onBackPressed() {
        // With no fragment back stack, Back sends the user to the launcher home screen rather than
        // finishing this activity.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
    }

    /**
     * Called by the dispatcher either directly, when permissions are already granted, or from the
     * pending request after a grant.
     */
    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showSave2Gallery(Bitmap bitmap, String title) {
        CommonUtil.save2Album(this, bitmap, title);
    }

    @OnShowRationale(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showRationaleForSave2Gallery(final PermissionRequest request) {
        MessagePop pop = new MessagePop(this);
        pop.setContent("保存相册需要赋予此权限");
        pop.setOkButtonText("授权");
        pop.setCancelButtonText("拒绝");
        pop.show(getWindow().getDecorView());
        pop.setBack(new MessagePop.CallBack() {
            @Override
            public void cancel() {
                request.cancel();
            }

            @Override
            public void ok() {
                request.proceed();
            }
        });
    }

    /**
     * Used when the user denies but the system would still show a rationale, and also when the
     * rationale popup is cancelled.
     */
    @OnPermissionDenied(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForSave2Gallery() {
        CommonUtil.showToast(this, "保存相册获取权限被拒绝");
    }

    /**
     * Used when permission is denied and no rationale would be shown, which the dispatcher treats
     * as "never ask again".
     */
    @OnNeverAskAgain(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForSave2Gallery() {
        CommonUtil.showToast(this, "请手动跳转到设置开启保存相册的权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result must be forwarded so that a pending save request can be granted or reported
        // as denied.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
