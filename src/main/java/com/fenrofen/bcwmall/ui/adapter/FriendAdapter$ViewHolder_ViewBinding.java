/*
 * Attaches the eight views of a FriendAdapter row to its ViewHolder fields: avatar, name,
 * plain-type label, badge, expiry, bind date, mobile and upgrade button. unbind nulls all eight
 * again.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CircleImageView;

public class FriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendAdapter.ViewHolder target;

  @UiThread
  public FriendAdapter$ViewHolder_ViewBinding(FriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first id missing from the row view or holding
    // another view type, throwing an exception that names that field.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNormalType = Utils.findRequiredViewAsType(source, R.id.tv_normal_type, "field 'tvNormalType'", TextView.class);
    target.imgVipType = Utils.findRequiredViewAsType(source, R.id.img_vip_type, "field 'imgVipType'", ImageView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    target.tvBindDate = Utils.findRequiredViewAsType(source, R.id.tv_bind_date, "field 'tvBindDate'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // btnUpgrade is looked up as a TextView, matching the field type declared in
    // FriendAdapter.ViewHolder.
    target.btnUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_upgrade, "field 'btnUpgrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.tvName = null;
    target.tvNormalType = null;
    target.imgVipType = null;
    target.tvExpireDate = null;
    target.tvBindDate = null;
    target.tvMobile = null;
    target.btnUpgrade = null;
  }
}
