/*
 * Connects PersonalInfoActivity to its layout through ButterKnife. bind looks up each required
 * view in source by id and casts it into the matching field of target. It also hooks the head
 * image, nickname, email, sex and birthday rows to the activity's onClick(View). unbind clears the
 * six view fields again.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing view stops binding instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tvNickname, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tvNickname, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.sdvAvatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdvAvatar, "field 'sdvAvatar'");
    // rlHeadImg is both stored as a field and given a click handler, so one lookup serves both and
    // its description names both uses.
    view = finder.findRequiredView(source, R.id.rlHeadImg, "field 'rlHeadImg' and method 'onClick'");
    target.rlHeadImg = finder.castView(view, R.id.rlHeadImg, "field 'rlHeadImg'");
    // The debouncing listener drops a click that comes too soon after the previous one, so a
    // double tap cannot open two screens. The clicked view is passed on so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four rows are only click targets with no field in the activity, and each routes to the
    // same onClick.
    view = finder.findRequiredView(source, R.id.rlNickname, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlEmail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlUserSex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlUserBirthday, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvNickName = null;
    target.tvEmail = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.sdvAvatar = null;
    target.rlHeadImg = null;
  }
}
