/*
 * Wires the collections screen's views into the activity's fields and releases them afterwards.
 * bind looks up each required view by id in the source, casts it to the field's type and stores it
 * on the target; the go-home button also gets a click listener that calls the target's onClick.
 * unbind clears the same five fields so the target keeps no view references once the screen is
 * gone.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.recyclerview.PageRecyclerView;

public class MyCollectionsActivity$$ViewBinder<T extends MyCollectionsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_goMain, "field 'btnGoMain' and method 'onClick'");
    target.btnGoMain = finder.castView(view, R.id.btn_goMain, "field 'btnGoMain'");
    // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_none_collect, "field 'llNoneCollect'");
    target.llNoneCollect = finder.castView(view, R.id.ll_none_collect, "field 'llNoneCollect'");
    view = finder.findRequiredView(source, R.id.tv_collect_count, "field 'tvCollectCount'");
    target.tvCollectCount = finder.castView(view, R.id.tv_collect_count, "field 'tvCollectCount'");
    view = finder.findRequiredView(source, R.id.com_list, "field 'comList'");
    target.comList = finder.castView(view, R.id.com_list, "field 'comList'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect'");
    target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
  }

  @Override public void unbind(T target) {
    target.btnGoMain = null;
    target.llNoneCollect = null;
    target.tvCollectCount = null;
    target.comList = null;
    target.llCollect = null;
  }
}
