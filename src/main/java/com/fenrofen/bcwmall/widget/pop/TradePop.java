/*
 * A bottom popup wheel for picking a trade from a JSON list stored as a raw resource. The
 * constructor inflates the shared single-select layout, binds the wheel, then parses the list and
 * preselects the entry whose id matches the one passed in. Wheel callbacks keep currentTradeId and
 * currentTradeName in step with the visible row, and OK reports that pair through the CallBack.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.TradeItemEntry;
import com.fenrofen.bcwmall.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class TradePop implements WheelPicker.OnItemSelectedListener, AnimatedPopupWindow.OnViewInflatedListener {

    @BindView(R.id.wheelPicker)
    WheelPicker wheelPicker;
    private Activity context;
    private View rootView;
    private AnimatedPopupWindow mPop;
    private CallBack callBack;

    private List<TradeItemEntry> tradeList;
    /**
     * The id to preselect, read only once, during initData.
     */
    private int tradeId;
    private int currentTradeId;
    private String currentTradeName;

    public TradePop(Activity context, int tradeId) {
        this.context = context;
        this.tradeId = tradeId;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_single_select_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        Animation dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mPop.setShowAnimation(showAnimation);
        mPop.setDismissAnimation(dismissAnimation);
        initData();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Dismisses before reporting. If the user never touched the wheel, the callback
                // gets the preselected entry.
                dismiss();
                if (callBack != null) {
                    callBack.callback(currentTradeId, currentTradeName);
                }
                break;
        }
    }

    private void initData() {
        String readStream = CommonUtil.readStreamToString(context.getResources().openRawResource(R.raw.trade));
        tradeList = new Gson().fromJson(readStream, new TypeToken<List<TradeItemEntry>>(){}.getType());
        List<String> dataList = new ArrayList<>();
        // The first entry is used when no id matches. The loop does not stop at a match, so with
        // duplicate ids the last one wins: ids [3, 5, 5] with tradeId 5 give pos 2.
        int pos = 0;
        for (int i = 0; i < tradeList.size(); i++) {
            if (tradeList.get(i).getId() == tradeId) {
                pos = i;
            }
            dataList.add(tradeList.get(i).getTrade_name());
        }
        // The position is set after the data it indexes, and the listener is attached only
        // afterwards, so this preselection never reaches onItemSelected. For that reason the
        // current id and name are copied by hand below. An empty trade list makes get(pos) throw.
        wheelPicker.setData(dataList);
        wheelPicker.setSelectedItemPosition(pos);
        wheelPicker.setOnItemSelectedListener(this);
        currentTradeId = tradeList.get(pos).getId();
        currentTradeName = tradeList.get(pos).getTrade_name();
    }

    public void setWheelPosition(int index) {
        if (index >= 0 && index < wheelPicker.getData().size()) {
            wheelPicker.setSelectedItemPosition(index);
            // Forwards by hand so the reported id and name follow the programmatic move. The row
            // index maps straight into tradeList because the wheel data was built from it in the
            // same order.
            onItemSelected(wheelPicker, wheelPicker.getData().get(index), index);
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
        linearLayout.setGravity(Gravity.BOTTOM);
        linearLayout.addView(rootView);
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object o, int i) {
        // Wheel row i and tradeList index i refer to the same trade, because both were filled by
        // the same loop in initData.
        currentTradeId = tradeList.get(i).getId();
        currentTradeName = tradeList.get(i).getTrade_name();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    public interface CallBack {
        void callback(int id, String name);
    }
}
