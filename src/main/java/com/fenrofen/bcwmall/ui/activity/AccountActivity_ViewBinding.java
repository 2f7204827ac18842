/*
 * Binds the account screen's views into an AccountActivity and sends taps on its nine row layouts
 * to the activity's single onViewClicked handler. The constructor looks up eleven views by id and
 * stores them in the activity's fields. It then finds each clickable row, keeps it in a private
 * field and attaches a debouncing listener that passes the tapped view on to the handler. unbind
 * reverses all of this and may run only once; afterwards the activity's view fields are null and
 * every row has lost its listener.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CircleImageView;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private AccountActivity target;

  /**
   * Row views are kept only so unbind can detach their listeners; the activity itself has no
   * fields for them.
   */
  private View viewAvatarLayout;

  private View viewNickLayout;

  private View viewSexLayout;

  private View viewBirthdayLayout;

  private View viewWhereLayout;

  private View viewCityLayout;

  private View viewMarryLayout;

  private View viewKindLayout;

  private View viewLikeLayout;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvWhere = Utils.findRequiredViewAsType(source, R.id.tv_where, "field 'tvWhere'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'onViewClicked'");
    viewAvatarLayout = view;
    // The debouncing listener ignores a tap that arrives before the main thread has re-enabled
    // clicks after an earlier one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards to the same handler with the tapped view, so the handler receives
        // which row was pressed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick_layout, "method 'onViewClicked'");
    viewNickLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onViewClicked'");
    viewSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'onViewClicked'");
    viewBirthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.where_layout, "method 'onViewClicked'");
    viewWhereLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_layout, "method 'onViewClicked'");
    viewCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.marry_layout, "method 'onViewClicked'");
    viewMarryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kind_layout, "method 'onViewClicked'");
    viewKindLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_layout, "method 'onViewClicked'");
    viewLikeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    // A second call fails here instead of reaching the row fields below, which were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.imgAvatar = null;
    target.tvNick = null;
    target.tvMobile = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvWhere = null;
    target.tvCity = null;
    target.tvMarry = null;
    target.tvKind = null;
    target.tvLike = null;
    target.loadingLayout = null;

    // Removing each listener also drops the anonymous listener that captured the activity as
    // target.
    viewAvatarLayout.setOnClickListener(null);
    viewAvatarLayout = null;
    viewNickLayout.setOnClickListener(null);
    viewNickLayout = null;
    viewSexLayout.setOnClickListener(null);
    viewSexLayout = null;
    viewBirthdayLayout.setOnClickListener(null);
    viewBirthdayLayout = null;
    viewWhereLayout.setOnClickListener(null);
    viewWhereLayout = null;
    viewCityLayout.setOnClickListener(null);
    viewCityLayout = null;
    viewMarryLayout.setOnClickListener(null);
    viewMarryLayout = null;
    viewKindLayout.setOnClickListener(null);
    viewKindLayout = null;
    viewLikeLayout.setOnClickListener(null);
    viewLikeLayout = null;
  }
}
