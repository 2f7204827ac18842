/*
 * Bottom sheet with three linked wheel pickers for province, city and district, filled from a JSON
 * list in the raw address resource. init inflates and binds the layout, attaches selection
 * listeners, then setData parses the JSON into a province list and two name maps. Turning the
 * province wheel reloads cities and then districts, turning the city wheel reloads districts, and
 * the district wheel only records its name. refresh preselects a given address. OK resolves region
 * ids from the parsed tree and passes names and ids to the CallBack.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPop implements AnimatedPopupWindow.OnViewInflatedListener {

    private Activity mContext;
    private AnimatedPopupWindow mPop;
    private View rootView;

    @BindView(R.id.pWheelPicker)
    WheelPicker pWheelPicker;
    @BindView(R.id.cWheelPicker)
    WheelPicker cWheelPicker;
    @BindView(R.id.dWheelPicker)
    WheelPicker dWheelPicker;

    private CallBack callBack;

    /**
     * Built in the same order as provinces, so one wheel position indexes both.
     */
    private List<String> mProvinceDatas;
    /**
     * key - 省 value - 市
     */
    private Map<String, List<String>> mCitisDatasMap = new HashMap<String, List<String>>();

    /**
     * key - 省+市 values - 区
     */
    private Map<String, List<String>> mDistrictDatasMap = new HashMap<String, List<String>>();

    /**
     * These names form the map keys: updateCities sets the province, updateAreas the city and
     * first district, and the district listener or refresh the chosen district.
     */
    private String mCurrentProviceName;
    private String mCurrentCityName;
    private String mCurrentDistrictName;

    /**
     * Filled only when OK is pressed, from region_id values in provinces.
     */
    private int mCurrentProviceCode;
    private int mCurrentCityCode;
    private int mCurrentZipCode;

    /**
     * Keeps the parsed tree so OK can turn wheel positions into region ids.
     */
    private List<AddressLocalEntry> provinces ;

    public AddressPop(Activity context) {
        this.mContext = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_address_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(mContext, this);
        Animation inAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_up);
        Animation outAnimation = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_down);
        mPop.setShowAnimation(inAnimation);
        mPop.setDismissAnimation(outAnimation);

        initListener();

        // Must follow ButterKnife.bind, since it writes data into the pickers.
        setData();

    }

    public void show(View show) {
        mPop.showAtCenterAnimated(show, true);
    }

    public void dismiss() {
        if (mPop != null) {
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout layout) {
        layout.setGravity(Gravity.BOTTOM);
        layout.addView(rootView);
    }

    private void setData() {
        // The list and maps must exist before any picker reads them; updateCities already ends
        // with updateAreas, so the last call recomputes the same city.
        initAddressData();
        pWheelPicker.setData(mProvinceDatas);
        updateCities();
        updateAreas();
    }

    private void initAddressData() {
        try {
            InputStream inputStream = mContext.getResources().openRawResource(R.raw.address);
            String addressStr = CommonUtil.readStreamToString(inputStream);

            // The anonymous TypeToken subclass keeps the generic type List<AddressLocalEntry>, so
            // Gson builds typed entries instead of raw maps.
            provinces = new Gson().fromJson(addressStr, new TypeToken<List<AddressLocalEntry>>() {
            }.getType());

            mProvinceDatas = new ArrayList<>();
            for (int i = 0; i < provinces.size(); i++) {
                // 遍历省份
                mProvinceDatas.add(provinces.get(i).getRegion_name());
                // 遍历省份下面的市
                List<AddressLocalEntry.ChildBeanX> citis = provinces.get(i).getChild();
                List<String> cityData = new ArrayList<>();
                for (int j = 0; j < citis.size(); j++) {
                    cityData.add(citis.get(j).getRegion_name());
                    // 遍历市下面区
                    List<AddressLocalEntry.ChildBeanX.ChildBean> distinct = citis.get(j).getChild();
                    List<String> distinctData = new ArrayList<>();
                    for (AddressLocalEntry.ChildBeanX.ChildBean ds : distinct) {
                        distinctData.add(ds.getRegion_name());
                    }
                    // The district key is province name plus city name with no separator, e.g. "P"
                    // and "C" give "PC"; every lookup builds it the same way.
                    mDistrictDatasMap.put(provinces.get(i).getRegion_name() + cityData.get(j), distinctData);
                }
                mCitisDatasMap.put(provinces.get(i).getRegion_name(), cityData);
            }

        } catch (Exception e) {
            // Any exception is only printed, and whatever the list and maps held at that point
            // stays as it was.
            e.printStackTrace();
        }
    }

    private void initListener() {
        pWheelPicker.setOnItemSelectedListener((picker, item, position) -> {
            updateCities();
        });

        cWheelPicker.setOnItemSelectedListener((picker, item, position) -> {
            updateAreas();
        });

        dWheelPicker.setOnItemSelectedListener((picker, item, position) -> {
            // Takes the district at the wheel's position from the list stored under the current
            // province+city key.
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentProviceName + mCurrentCityName).get(position);
        });
    }


    /**
     * Both buttons close the sheet; only OK then resolves ids and reports the choice.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();

                // Finds the province by name, then takes the city at the city wheel's position and
                // the district at the district wheel's position. If the city has no districts,
                // mCurrentZipCode keeps its previous value.
                for (int i = 0; i < provinces.size(); i++) {
                    if (mCurrentProviceName.equals(provinces.get(i).getRegion_name())) {
                        AddressLocalEntry entry = provinces.get(i);
                        mCurrentProviceCode = entry.getRegion_id();
                        mCurrentCityCode = entry.getChild().get(cWheelPicker.getCurrentItemPosition()).getRegion_id();
                        List<AddressLocalEntry.ChildBeanX.ChildBean> districts = entry.getChild().get(cWheelPicker.getCurrentItemPosition()).getChild();
                        if (!districts.isEmpty()) {
                            mCurrentZipCode = districts.get(dWheelPicker.getCurrentItemPosition()).getRegion_id();
                        }
                        break;
                    }
                }


                // The callback is optional; without one the selection is only stored in fields.
                if (callBack != null) {
                    callBack.callback(mCurrentProviceName, mCurrentProviceCode, mCurrentCityName, mCurrentCityCode, mCurrentDistrictName, mCurrentZipCode);
                }

                break;
        }
    }

    /**
     * 根据当前的省，更新市WheelPicker的内容
     */
    private void updateCities() {
        // Reads the province wheel position, loads that province's cities and resets the city
        // wheel to the first entry before cascading to districts.
        int pCurrent = pWheelPicker.getCurrentItemPosition();
        mCurrentProviceName = mProvinceDatas.get(pCurrent);

        List<String> cities = mCitisDatasMap.get(mCurrentProviceName);
        cWheelPicker.setData(cities);
        // Resetting to 0 makes updateAreas read the first city of the new list rather than a stale
        // position.
        cWheelPicker.setSelectedItemPosition(0);
        updateAreas();
    }

    /**
     * 根据当前的市，更新区WheelPicker的内容
     */
    private void updateAreas() {
        int cCurrent = cWheelPicker.getCurrentItemPosition();
        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName).get(cCurrent);

        List<String> areas = mDistrictDatasMap.get(mCurrentProviceName + mCurrentCityName);

        dWheelPicker.setData(areas);
        dWheelPicker.setSelectedItemPosition(0);

        // An empty district list leaves mCurrentDistrictName unchanged.
        if (!areas.isEmpty()) {
            mCurrentDistrictName = areas.get(0);
        }
    }


    /**
     * Does nothing unless all three texts are non-empty. Each level matches by prefix: the given
     * text must start with a list entry, e.g. "XY Province" matches entry "XY". The first match
     * wins, and no match falls back to index 0.
     */
    public void refresh(String province, String city, String zone) {
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(zone)) {
            return;
        }

        //        省
        int pIndex = 0;
        for (int i = 0; i < mProvinceDatas.size(); i++) {
            if (province.startsWith(mProvinceDatas.get(i))) {
                pIndex = i;
                break;
            }
        }
//        重新选中省和数据
        pWheelPicker.setSelectedItemPosition(pIndex);
        mCurrentProviceName = mProvinceDatas.get(pIndex);
        List<String> cities = mCitisDatasMap.get(mCurrentProviceName);


        //        市
        int cIndex = 0;
        for (int i = 0; i < cities.size(); i++) {
            if (city.startsWith(cities.get(i))) {
                cIndex = i;
                break;
            }
        }
        // 重新选中市和数据
        cWheelPicker.setData(cities);
        // Data is set before the position so the index refers to this province's cities.
        cWheelPicker.setSelectedItemPosition(cIndex);
        mCurrentCityName = cities.get(cIndex);
        List<String> dts = mDistrictDatasMap.get(mCurrentProviceName + mCurrentCityName);


        //        区
        int dIndex = 0;
        for (int i = 0; i < dts.size(); i++) {
            if (zone.startsWith(dts.get(i))) {
                dIndex = i;
                break;
            }
        }
        //重新选中区和数据
        dWheelPicker.setData(dts);
        dWheelPicker.setSelectedItemPosition(dIndex);
        // The district name is only taken when the list has entries, since index 0 of an empty
        // list does not exist.
        if (!dts.isEmpty()) {
            mCurrentDistrictName = dts.get(dIndex);
        }

    }

    /**
     * Receives the names with region ids; zipCode is the district's region_id.
     */
    public interface CallBack {
        void callback(String province, int provinceCode, String city, int cityCode, String district, int zipCode);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
