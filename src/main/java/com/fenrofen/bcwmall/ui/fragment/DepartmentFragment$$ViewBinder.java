/*
 * Connects DepartmentFragment's three view fields to views looked up by id in the given source,
 * and clears those fields again in unbind.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class DepartmentFragment$$ViewBinder<T extends DepartmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so each of
    // the three views must exist in the layout.
    view = finder.findRequiredView(source, R.id.rcvDepartmentList, "field 'rcvDepartmentList'");
    target.rcvDepartmentList = finder.castView(view, R.id.rcvDepartmentList, "field 'rcvDepartmentList'");
    view = finder.findRequiredView(source, R.id.content_frame, "field 'contentFrame'");
    target.contentFrame = finder.castView(view, R.id.content_frame, "field 'contentFrame'");
    view = finder.findRequiredView(source, R.id.pageRecommend, "field 'pageRecommend'");
    // pageRecommend is declared as a plain View, so it is assigned without a cast.
    target.pageRecommend = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views of a layout that is going
    // away.
    target.rcvDepartmentList = null;
    target.contentFrame = null;
    target.pageRecommend = null;
  }
}
