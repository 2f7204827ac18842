/*
 * Connects BottomBarFragment to its layout. The constructor finds each required view by id, casts
 * it to the field's type and stores it on the fragment, and it attaches click listeners to the
 * three tab containers that forward to onBottomClick. unbind reverses this by clearing the
 * fragment's view fields and removing those listeners. The fragment binds in onCreateView and
 * unbinds in onDestroyView, so the fields are non-null only between those two calls.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.badgeview.FillBadgeView;
import com.fenrofen.bcwmall.R;

public class BottomBarFragment_ViewBinding implements Unbinder {
    private BottomBarFragment target;
    /**
     * Kept apart from the fragment's fields so that unbind can still remove the listeners after
     * those fields are nulled.
     */
    private View viewLlHome;
    private View viewLlCart;
    private View viewLlProfile;

    @UiThread
    public BottomBarFragment_ViewBinding(final BottomBarFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails at bind time instead of later.
        target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
        target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", TextView.class);
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imgProfile'", ImageView.class);
        target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
        target.badgeCart = Utils.findRequiredViewAsType(source, R.id.badge_cart, "field 'badgeCart'", FillBadgeView.class);
        // This view is both a field and a click target, so it is found once and then cast rather
        // than looked up twice.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onBottomClick'");
        target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
        viewLlHome = view;
        // The debouncing listener drops a click that follows another one too quickly, so a double
        // tap does not post two switch events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onBottomClick'");
        target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
        viewLlCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_profile, "field 'llProfile' and method 'onBottomClick'");
        target.llProfile = Utils.castView(view, R.id.ll_profile, "field 'llProfile'", LinearLayout.class);
        viewLlProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomClick(v);
            }
        });
        target.llBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llBottomContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomBarFragment target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHome = null;
        target.tvHome = null;
        target.imgCart = null;
        target.tvCart = null;
        target.imgProfile = null;
        target.tvProfile = null;
        target.badgeCart = null;
        target.llHome = null;
        target.llCart = null;
        target.llProfile = null;
        target.llBottomContainer = null;

        // Removing the listeners drops the views' references to the fragment.
        viewLlHome.setOnClickListener(null);
        viewLlHome = null;
        viewLlCart.setOnClickListener(null);
        viewLlCart = null;
        viewLlProfile.setOnClickListener(null);
        viewLlProfile = null;
    }
}
