/*
 * Fills the cart row holder's view fields from its item view and clears them again. bind looks up
 * each of the thirteen views by resource id with findRequiredView, which in ButterKnife throws an
 * exception naming the field when the layout lacks that id, then casts the view to the field's
 * declared type. unbind sets the same thirteen fields back to null. The holder's constructor calls
 * ButterKnife.bind, which reaches this class, so the fields can be used only after the holder is
 * constructed.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.HorizontalNumberPicker;

public class CartListAdapter$CartItemHolder$$ViewBinder<T extends CartListAdapter.CartItemHolder> implements ButterKnife.ViewBinder<T> {
  
  /**
   * One local view variable is reused for every lookup, and each field is assigned before the next
   * lookup, so a missing id stops binding partway with the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the text for the error message, naming the field the view was
    // meant for.
    view = finder.findRequiredView(source, R.id.swipe_revelLayout, "field 'swipeRevelLayout'");
    target.swipeRevelLayout = finder.castView(view, R.id.swipe_revelLayout, "field 'swipeRevelLayout'");
    view = finder.findRequiredView(source, R.id.scbGoods, "field 'scbGoods'");
    target.scbGoods = finder.castView(view, R.id.scbGoods, "field 'scbGoods'");
    view = finder.findRequiredView(source, R.id.ivGoodsThumb, "field 'ivGoodsThumb'");
    target.ivGoodsThumb = finder.castView(view, R.id.ivGoodsThumb, "field 'ivGoodsThumb'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsSubtitle, "field 'tvGoodsSubtitle'");
    target.tvGoodsSubtitle = finder.castView(view, R.id.tvGoodsSubtitle, "field 'tvGoodsSubtitle'");
    view = finder.findRequiredView(source, R.id.lin_price, "field 'linPrice'");
    target.linPrice = finder.castView(view, R.id.lin_price, "field 'linPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsAmount, "field 'tvGoodsAmount'");
    target.tvGoodsAmount = finder.castView(view, R.id.tvGoodsAmount, "field 'tvGoodsAmount'");
    view = finder.findRequiredView(source, R.id.tvGoodsMarketPrice, "field 'tvGoodsMarketPrice'");
    target.tvGoodsMarketPrice = finder.castView(view, R.id.tvGoodsMarketPrice, "field 'tvGoodsMarketPrice'");
    view = finder.findRequiredView(source, R.id.numberPicker, "field 'numberPicker'");
    target.numberPicker = finder.castView(view, R.id.numberPicker, "field 'numberPicker'");
    view = finder.findRequiredView(source, R.id.tvSlideDelete, "field 'tvSlideDelete'");
    target.tvSlideDelete = finder.castView(view, R.id.tvSlideDelete, "field 'tvSlideDelete'");
    view = finder.findRequiredView(source, R.id.rlCartItem, "field 'rlCartItem'");
    target.rlCartItem = finder.castView(view, R.id.rlCartItem, "field 'rlCartItem'");
    view = finder.findRequiredView(source, R.id.tv_invalid, "field 'tvInvalid'");
    target.tvInvalid = finder.castView(view, R.id.tv_invalid, "field 'tvInvalid'");
    view = finder.findRequiredView(source, R.id.tv_invalid_desc, "field 'tvInvalidDesc'");
    target.tvInvalidDesc = finder.castView(view, R.id.tv_invalid_desc, "field 'tvInvalidDesc'");
  }

  /**
   * Nulling each field drops the holder's references to its views, so the fields must not be read
   * again until bind runs once more.
   */
  @Override public void unbind(T target) {
    target.swipeRevelLayout = null;
    target.scbGoods = null;
    target.ivGoodsThumb = null;
    target.tvGoodsName = null;
    target.tvGoodsSubtitle = null;
    target.linPrice = null;
    target.tvGoodsAmount = null;
    target.tvGoodsMarketPrice = null;
    target.numberPicker = null;
    target.tvSlideDelete = null;
    target.rlCartItem = null;
    target.tvInvalid = null;
    target.tvInvalidDesc = null;
  }
}
