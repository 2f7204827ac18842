/*
 * A bottom-aligned popup with one wheel of strings and Cancel and OK buttons. Each constructor
 * inflates and binds the layout first, then attaches listeners, then loads data, because the wheel
 * and buttons are bound fields that stay null until ButterKnife.bind runs. The wheel's selection
 * callback keeps currentFirstIndex and currentFirstValue in step, and OK passes that pair to the
 * CallBack.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.fenrofen.bcwmall.R;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectPop implements WheelPicker.OnItemSelectedListener, AnimatedPopupWindow.OnViewInflatedListener {

  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.tv_ok)
  TextView tvOk;
  @BindView(R.id.wheelPicker)
  WheelPicker wheelPicker;

  private Activity context;
  private View rootView;
  private AnimatedPopupWindow mPop;
  private CallBack callBack;


  /**
   * The strings shown on the wheel, in the same order, so that onItemSelected and setWheelPosition
   * can map a wheel position back to its value.
   */
  private List<String> firstValues;
  private String currentFirstValue;
  private int currentFirstIndex;



  public SingleSelectPop(Activity context, String[] values){
    this.context = context;
    initView();
    initListener();
    initArray(values);
  }

  public SingleSelectPop(Activity context, List<String> values){
    this.context = context;
    initView();
    initListener();
    initList(values);
  }

  private void initView(){
    rootView = LayoutInflater.from(context).inflate(R.layout.layout_single_select_pop, null);
    ButterKnife.bind(this, rootView);
    mPop = new AnimatedPopupWindow(context, this);
    Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
    Animation dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
    mPop.setShowAnimation(showAnimation);
    mPop.setDismissAnimation(dismissAnimation);
  }

  /**
   * Keeps the caller's list itself rather than a copy. It starts at index 0, so the list needs at
   * least one entry or get(0) throws.
   */
  private void initList(List<String> values){
    firstValues = values;
    wheelPicker.setData(firstValues);
    currentFirstIndex = 0;
    currentFirstValue = firstValues.get(currentFirstIndex);
  }

  /**
   * Copies the array into a new list, then preselects index 0 the same way as initList. An empty
   * array throws at get(0).
   */
  private void initArray(String [] values){
    List<String> list = new ArrayList<>();
    for(String s:values){
      list.add(s);
    }
    firstValues = list;
    wheelPicker.setData(firstValues);
    currentFirstIndex = 0;
    currentFirstValue = firstValues.get(currentFirstIndex);
  }

  private void initListener(){
    wheelPicker.setOnItemSelectedListener(this);
    tvCancel.setOnClickListener(view -> {
      dismiss();
    });
    tvOk.setOnClickListener(view -> {
      // Dismisses first, then reports the last wheel selection, which is index 0 and its value if
      // the user never scrolled.
      mPop.dismissWithAnimation(true);
      if (callBack != null){
        callBack.callback(currentFirstIndex, currentFirstValue);
      }

    });
  }

  /**
   * Out-of-range indexes are ignored. The wheel moves without telling its listener, so the
   * reported index and value are set here too.
   */
  public void setWheelPosition(int index){
    if (index >= 0 && index < wheelPicker.getData().size()){
      wheelPicker.setSelectedItemPosition(index);
      onItemSelected(wheelPicker, firstValues.get(index), index);
    }
  }

  public void show(View root) {
    mPop.showAtCenterAnimated(root, true);
  }

  public void dismiss() {
    if (mPop != null) {
      mPop.dismissWithAnimation(true);
    }
  }

  @Override
  public void invokeView(LinearLayout linearLayout) {
    // AnimatedPopupWindow calls this with its container, since this object was passed to it as the
    // inflate listener. Bottom gravity holds the picker at the lower edge, which matches the
    // slide-in and slide-out animations.
    linearLayout.setGravity(Gravity.BOTTOM);
    linearLayout.addView(rootView);
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object o, int i) {
    currentFirstIndex = i;
    currentFirstValue = firstValues.get(currentFirstIndex);
  }

  public void setCallBack(CallBack callBack){
    this.callBack = callBack;
  }


  public interface CallBack{
    void callback(int index, String value);
  }
}
