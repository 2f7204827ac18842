/*
 * Shows a province and city picker that slides up from the bottom of the screen. The constructor
 * inflates and binds the layout, sets the slide animations, wires the province wheel, and loads
 * the address JSON from a raw resource. That JSON becomes a list of province names and a map from
 * each province name to its city names. Turning the province wheel refills the city wheel from
 * that map. On ok, the chosen province is looked up again in the parsed entries to get region ids,
 * and the names and ids go to the registered CallBack.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.AddressLocalEntry;
import com.fenrofen.bcwmall.utils.CommonUtil;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AnimatedPopupWindow asks this object for its content through invokeView.
 */
public class CityPop implements AnimatedPopupWindow.OnViewInflatedListener {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.pWheelPicker)
    WheelPicker pWheelPicker;
    @BindView(R.id.cWheelPicker)
    WheelPicker cWheelPicker;
    private Activity context;
    private View rootView;
    private AnimatedPopupWindow mPop;
    private CallBack callBack;

    /**
     * 所有省
     */
    private List<String> mProvinceDatas;
    /**
     * key - 省 value - 市
     */
    private Map<String, List<String>> mCitisDatasMap = new HashMap<>();

    /**
     * 当前省的名称
     */
    private String mCurrentProviceName;

    /**
     * 当前市的名称
     */
    private String mCurrentCityName;

    /**
     * Region id of the confirmed province; only the ok branch of onViewClicked sets it, so it
     * stays 0 until then.
     */
    private int mCurrentProviceCode;

    /**
     * Region id of the confirmed city, set alongside mCurrentProviceCode.
     */
    private int mCurrentCityCode;
    /**
     * Parsed address entries, built in the same loop and order as mProvinceDatas, so a province's
     * wheel index and list index agree.
     */
    private List<AddressLocalEntry> provinces;

    /**
     * Views are bound before initListener and setData touch the wheels, and setData fills the
     * province list before updateCities reads it.
     */
    public CityPop(Activity context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_city_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        Animation dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mPop.setShowAnimation(showAnimation);
        mPop.setDismissAnimation(dismissAnimation);
        initListener();
        setData();
    }


    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();
                // Finds the selected province by name, then takes the child at the city wheel's
                // position. This works because the city wheel always holds that province's
                // children in the same order, filled from mCitisDatasMap. If no name matches, the
                // codes and city name keep their earlier values.
                for (int i = 0; i < provinces.size(); i++) {
                    if (mCurrentProviceName.equals(provinces.get(i).getRegion_name())) {
                        AddressLocalEntry data = provinces.get(i);
                        mCurrentProviceCode = data.getRegion_id();
                        mCurrentCityCode = data.getChild().get(cWheelPicker.getCurrentItemPosition()).getRegion_id();
                        mCurrentCityName = data.getChild().get(cWheelPicker.getCurrentItemPosition()).getRegion_name();
                        break;
                    }
                }

                // With no callback set, ok only dismisses the popup.
                if (callBack != null) {
                    callBack.callback(mCurrentProviceName, mCurrentProviceCode, mCurrentCityName, mCurrentCityCode);
                }
                break;
        }
    }

    public void show(View textView) {
        mPop.showAtCenterAnimated(textView,true);
    }
    public void dismiss(){
        if (mPop != null) {
            mPop.dismissWithAnimation(true);
        }
    }

    /**
     * AnimatedPopupWindow calls this with its container; bottom gravity puts the picker at the
     * container's bottom, to match the slide-up animation.
     */
    @Override
    public void invokeView(LinearLayout container) {
        container.setGravity(Gravity.BOTTOM);
        container.addView(rootView);
    }

    /**
     * Fills the province wheel, then fills the city wheel for whatever position the province wheel
     * currently reports.
     */
    private void setData() {
        initAddressData();
        pWheelPicker.setData(mProvinceDatas);
        updateCities();
    }

    /**
     * 解析省市的JSON数据
     */
    private void initAddressData() {
        try {
            // The whole raw address resource is read into one string, which Gson then parses as a
            // list of AddressLocalEntry.
            InputStream inputStream = context.getResources().openRawResource(R.raw.address);
            String content = CommonUtil.readStreamToString(inputStream);

            Gson gson = new Gson();
            Type type = new TypeToken<List<AddressLocalEntry>>() {
            }.getType();
            provinces = gson.fromJson(content, type);
            mProvinceDatas = new ArrayList<>();
            List<AddressLocalEntry.ChildBeanX> city;
            // Each province adds its name to the list and its children's names to the map under
            // that name. A duplicate province name replaces the earlier city list in the map,
            // while both names stay in mProvinceDatas.
            for (int i = 0; i < provinces.size(); i++) {
                mProvinceDatas.add(provinces.get(i).getRegion_name());
                city = provinces.get(i).getChild();
                List<String> mcityDatas = new ArrayList<>();
                for (int j = 0; j < city.size(); j++) {
                    mcityDatas.add(city.get(j).getRegion_name());
                }
                mCitisDatasMap.put(provinces.get(i).getRegion_name(), mcityDatas);
            }
        } catch (Exception e) {
            // Any exception is only printed, and construction goes on with whatever was filled in.
            e.printStackTrace();
        }
    }

    private void initListener() {
        // Every province change rebuilds the city wheel.
        pWheelPicker.setOnItemSelectedListener((picker1, data, position) -> {
            updateCities();
        });

    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        // Example: province wheel at position 2 shows the cities mapped to mProvinceDatas.get(2).
        int pCurrent = pWheelPicker.getCurrentItemPosition();
        mCurrentProviceName = mProvinceDatas.get(pCurrent);
        List<String> cities = mCitisDatasMap.get(mCurrentProviceName);
        cWheelPicker.setData(cities);
        // Resetting to 0 keeps the city position inside the new list, which may be shorter than
        // the previous one.
        cWheelPicker.setSelectedItemPosition(0);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * An empty or null name returns early and leaves both wheels unchanged.
     */
    public void refresh(String provinceName, String cityName) {
        if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
            return;
        }
        int provincePosition = 0;
        for (int i = 0; i < mProvinceDatas.size(); i++) {
            // Uses a prefix match, so a given name "AB" matches a stored name "A". If nothing
            // matches, the first province (index 0) is used.
            if (provinceName.startsWith(mProvinceDatas.get(i))) {
                provincePosition = i;
                break;
            }
        }
        pWheelPicker.setSelectedItemPosition(provincePosition);
        mCurrentProviceName = mProvinceDatas.get(provincePosition);
        List<String> cities = mCitisDatasMap.get(mCurrentProviceName);
        int cityPosition = 0;
        // Cities use the same prefix match within the chosen province, and also fall back to index
        // 0.
        for (int i = 0; i < cities.size(); i++) {
            if (cityName.startsWith(cities.get(i))) {
                cityPosition = i;
                break;
            }
        }
        // Loads this province's cities before selecting, because cityPosition is an index into
        // this list.
        cWheelPicker.setData(cities);
        cWheelPicker.setSelectedItemPosition(cityPosition);
        // The ok button overwrites this name again from the city wheel's current item.
        mCurrentCityName = cities.get(cityPosition);
    }

    /**
     * Receives the province and city names with the region ids resolved when ok is pressed.
     */
    public interface CallBack {
        void callback(String provinceName, int provinceCode, String cityName, int cityCode);
    }
}
