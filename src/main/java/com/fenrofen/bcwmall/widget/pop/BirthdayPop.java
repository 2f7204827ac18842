/*
 * Bottom-sliding popup that lets the user pick a birthday on a wheel date picker and returns it as
 * a zero-padded yyyy-MM-dd string. The constructor inflates the layout, binds the views and sets
 * up the animated popup. refresh can preselect a stored date, and the picker's selection listener
 * keeps currentDate up to date. The OK click checks currentDate against today before calling
 * CallBack, and both Cancel and OK dismiss the popup first.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.DateUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.widget.CustomWheelDatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 *
 * 生日选择的弹窗
 */

public class BirthdayPop implements AnimatedPopupWindow.OnViewInflatedListener, CustomWheelDatePicker.OnDateSelectedListener{

    private AnimatedPopupWindow mPop;
    private Activity context;
    private CallBack callBack;


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.wheelPicker)
    CustomWheelDatePicker wheelPicker;

    private View rootView;
    /**
     * Year, month and day joined with "-". When built here the parts are plain concatenation;
     * otherwise it is whatever string the picker passes to onDateSelected. It is only read on OK.
     */
    private String currentDate;

    public BirthdayPop(Activity context) {
        this.context = context;
        init();
    }


    private void init(){
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_birthday_pop, null);
        // Must run before wheelPicker is used below, because binding is what assigns the view
        // fields.
        ButterKnife.bind(this, rootView);

        mPop = new AnimatedPopupWindow(context, this);
        Animation animShow = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        Animation animHide = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mPop.setShowAnimation(animShow);
        mPop.setDismissAnimation(animHide);

        wheelPicker.setOnDateSelectedListener(this);

        // Seeds currentDate from the picker's starting position, so OK works even if the user
        // never scrolls.
        currentDate=wheelPicker.getCurrentYear()+"-"+wheelPicker.getCurrentMonth()+"-"+wheelPicker.getCurrentDay();
    }

    public void refresh(String birthday){
        if(TextUtils.isEmpty(birthday)){
            return;
        }
        // The input must match yyyy-MM-dd. Anything that fails to parse lands in the catch and
        // leaves the picker and currentDate as they were.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Date date;
        try {
            date = sdf.parse(birthday);
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(date);

            wheelPicker.setSelectedYear(calendar.get(Calendar.YEAR));
            // Calendar months start at 0, so one is added to give the picker a value from 1 to 12.
            wheelPicker.setSelectedMonth(calendar.get(Calendar.MONTH)+1);
            wheelPicker.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));

            currentDate=wheelPicker.getCurrentYear()+"-"+wheelPicker.getCurrentMonth()+"-"+wheelPicker.getCurrentDay();

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                Calendar calendar=Calendar.getInstance();
                String today=calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH);
                dismiss();

                if(callBack!=null){
                    // When DateUtils.isAfter(today, currentDate) holds, a toast is shown and the
                    // callback is not called.
                    if(DateUtils.isAfter(today, currentDate)){
                        CommonUtil.showToast(context, R.string.msg_now_after);
                    }else{
                        //重新拼接日期，月、日为一位时前面补0
                        String[] dates = currentDate.split("-");
                        // Splitting expects exactly three dash-separated parts with numeric month
                        // and day; otherwise the indexing or parseInt throws. A month of 3 and a
                        // day of 7 come out as "03" and "07".
                        StringBuffer buffer = new StringBuffer();
                        buffer.append(dates[0]).append("-");

                        //对月份位数的验证
                        int month = Integer.parseInt(dates[1]);
                        buffer.append(getMaxWidth(month)).append("-");
                        //对日期位数的验证
                        int day = Integer.parseInt(dates[2]);
                        buffer.append(getMaxWidth(day));
                        callBack.callback(buffer.toString());
                    }
                }
                break;
        }
    }

    /**
     * 对日期为一位时前面拼接0
     */
    private String getMaxWidth(int mDateNumber){
        // Single digits get a leading zero and larger numbers pass through unchanged: 7 gives
        // "07", 12 gives "12".
        String mDateText = "";
        if (mDateNumber < 10){
            mDateText = mDateText + 0 + mDateNumber;
        } else {
            mDateText = String.valueOf(mDateNumber);
        }
        return mDateText;
    }

    public void show(View view){
        mPop.showAtCenterAnimated(view, true);
    }

    public void dismiss(){
        if(mPop!=null){
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout mLayout) {
        // Bottom gravity keeps the content at the bottom of the popup container, in line with the
        // slide-up animation.
        mLayout.setGravity(Gravity.BOTTOM);
        mLayout.addView(rootView);
    }

    @Override
    public void onDateSelected(CustomWheelDatePicker picker, String date){
        // Only records the choice; nothing is returned until OK is tapped.
        currentDate=date;
    }

    public interface CallBack {
        void callback(String  birthday);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
