/*
 * Finds the banner image view of one profile banner row and stores it on the holder. unbind clears
 * it, and it may run only once.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ProfileBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProfileBannerAdapter.ViewHolder target;

    @UiThread
    public ProfileBannerAdapter$ViewHolder_ViewBinding(ProfileBannerAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if item_profile_banner lacks the id or holds a view that is
        // not an ImageView.
        target.rivBanner = Utils.findRequiredViewAsType(source, R.id.riv_banner, "field 'rivBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileBannerAdapter.ViewHolder target = this.target;
        // A second unbind finds the link already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rivBanner = null;
    }
}
