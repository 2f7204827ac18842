/*
 * Dialog of three linked wheels, province, city and a third level, each filled from
 * CityDataAdapter with the children of the entry selected above it, starting from parent id 1.
 * When an upper wheel stops scrolling, the wheels below it are rebuilt from the new selection.
 * Each wheel also tracks whether it is mid-scroll; the combined state is copied into the hosting
 * BaseActivity's isReadyFinishFragment and gates every click. OK sends a CityResultEntry to the
 * listener's onCallBack and closes the dialog, and either closing path reports onDismiss to the
 * listener once.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.database.CityDataAdapter;
import com.fenrofen.bcwmall.mode.CityEntry;
import com.fenrofen.bcwmall.mode.CityResultEntry;
import com.fenrofen.bcwmall.spinnerwheel.AbstractWheel;
import com.fenrofen.bcwmall.spinnerwheel.OnWheelScrollListener;
import com.fenrofen.bcwmall.spinnerwheel.WheelVerticalView;
import com.fenrofen.bcwmall.ui.adapter.CityAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * The listener arrives through a constructor, and the lint check for that is silenced. A fragment
 * recreated by the system through the no-argument constructor has a null listener, so no callbacks
 * reach anyone.
 */
@SuppressLint("ValidFragment")
public class CityWheelFragment extends DialogFragment {
    private Unbinder unbinder;
    @BindView(R.id.province_spinner)
    WheelVerticalView provinceSpinner;
    @BindView(R.id.city_spinner)
    WheelVerticalView citySpinner;
    @BindView(R.id.small_country_spinner)
    WheelVerticalView smallCountrySpinner;

    private CityAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private CityAdapter scountryAdapter;
    /**
     * True means that wheel is not scrolling; all three start true so the buttons work before any
     * scroll.
     */
    private boolean provinceReadyFinish = true;
    private boolean cityReadyFinish = true;
    private boolean scountryReadyFinish = true;

    private BaseFragmentListener listener;
    /**
     * This flag keeps the listener from hearing onDismiss from both dismissAllowingStateLoss and
     * onDismiss.
     */
    private boolean dismissNotified = false;

    public CityWheelFragment() {
    }

    public CityWheelFragment(BaseFragmentListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.city_wheel_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        // The flag is reset on each view creation, so a dialog shown again reports its next
        // dismissal too.
        dismissNotified = false;
        initView();
        initContent();
        return view;
    }

    private void initContent() {
        // The first wheel lists the entries whose parent id is 1.
        ArrayList<CityEntry> provinceList = CityDataAdapter.getInstance().getTableCityByParentId(1L);
        provinceAdapter = new CityAdapter(getActivity());
        provinceAdapter.setDateList(provinceList);
        provinceSpinner.setViewAdapter(provinceAdapter);
        // With no provinces the city and third adapters stay null, and an empty city list leaves
        // the third adapter null too.
        if (provinceList.size() > 0) {
            reloadCityAdapter(provinceAdapter.getItem(0).region_id);
            if (cityAdapter != null && cityAdapter.getItemsCount() > 0) {
                reloadScountryAdapter(cityAdapter.getItem(0).region_id);
            }
        }
    }

    private void initView() {
        // Each wheel wraps around and shows five rows.
        provinceSpinner.setCyclic(true);
        provinceSpinner.setVisibleItems(5);
        provinceSpinner.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                // Marking this wheel busy makes checkReadyFinish false, which the host activity
                // sees and onBgClick obeys until scrolling stops.
                provinceReadyFinish = false;
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).isReadyFinishFragment = checkReadyFinish();
                }
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                provinceReadyFinish = true;
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).isReadyFinishFragment = checkReadyFinish();
                }
                // A new province rebuilds the city list. The third wheel is then refilled from the
                // city at the city wheel's current index, which is checked because the new list
                // can be shorter; past its end the third wheel is emptied.
                CityEntry entry = provinceAdapter.getItem(wheel.getCurrentItem());
                reloadCityAdapter(entry.region_id);
                try {
                    if (citySpinner.getCurrentItem() < cityAdapter.getItemsCount()) {
                        reloadScountryAdapter(cityAdapter.getItem(citySpinner.getCurrentItem()).region_id);
                    } else {
                        scountryAdapter = new CityAdapter(getActivity());
                        scountryAdapter.setDateList(new ArrayList<CityEntry>());
                        smallCountrySpinner.setViewAdapter(scountryAdapter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        citySpinner.setCyclic(true);
        citySpinner.setVisibleItems(5);
        citySpinner.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                cityReadyFinish = false;
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).isReadyFinishFragment = checkReadyFinish();
                }
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                cityReadyFinish = true;
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).isReadyFinishFragment = checkReadyFinish();
                }
                // A city change refills only the third wheel, from the region_id of the city now
                // selected.
                CityEntry entry = cityAdapter.getItem(wheel.getCurrentItem());
                reloadScountryAdapter(entry.region_id);
            }
        });

        smallCountrySpinner.setCyclic(true);
        smallCountrySpinner.setVisibleItems(5);
        smallCountrySpinner.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(AbstractWheel wheel) {
                scountryReadyFinish = false;
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).isReadyFinishFragment = checkReadyFinish();
                }
            }

            @Override
            public void onScrollingFinished(AbstractWheel wheel) {
                // The third wheel has no wheels below it, so stopping it only updates the ready
                // state.
                scountryReadyFinish = true;
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).isReadyFinishFragment = checkReadyFinish();
                }
            }
        });
    }

    /**
     * This is true only when no wheel is mid-scroll; for example, while the city wheel is turning
     * it returns false.
     */
    private boolean checkReadyFinish() {
        return provinceReadyFinish && cityReadyFinish && scountryReadyFinish;
    }

    /**
     * Each reload builds a fresh adapter from the rows under the given id and installs it,
     * replacing the wheel's previous list.
     */
    private void reloadCityAdapter(long provinceId) {
        ArrayList<CityEntry> list = CityDataAdapter.getInstance().getTableCityByParentId(provinceId);
        cityAdapter = null;
        cityAdapter = new CityAdapter(getActivity());
        cityAdapter.setDateList(list);
        citySpinner.setViewAdapter(cityAdapter);
    }

    private void reloadScountryAdapter(long cityId) {
        ArrayList<CityEntry> list = CityDataAdapter.getInstance().getTableCityByParentId(cityId);
        scountryAdapter = null;
        scountryAdapter = new CityAdapter(getActivity());
        scountryAdapter.setDateList(list);
        smallCountrySpinner.setViewAdapter(scountryAdapter);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        // Views are unbound after the dialog closes. The listener is notified once per dismissal.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (listener != null && !dismissNotified) {
            dismissNotified = true;
            listener.onDismiss();
        }
    }

    /**
     * This runs when the dialog closes by any path, including one started by
     * dismissAllowingStateLoss; the null unbinder and the set dismissNotified make that second
     * pass do nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (listener != null && !dismissNotified) {
            dismissNotified = true;
            listener.onDismiss();
        }
    }

    @OnClick({R.id.city_bg_click, R.id.btn_ok, R.id.btn_cancel})
    void onBgClick(View view) {
        // Clicks are ignored while any wheel is scrolling, so no selection is read or dismissed
        // mid-motion.
        if (!checkReadyFinish()) {
            return;
        }
        switch (view.getId()) {
            // Tapping outside the wheels closes the dialog without a result, like cancel.
            case R.id.city_bg_click:
                dismissAllowingStateLoss();
                break;
            case R.id.btn_ok:
                CityResultEntry resultEntry = new CityResultEntry();
                // Each part of the result is filled only for wheels whose adapter was built, so
                // with no provinces the city and third parts stay unset.
                if (provinceAdapter != null) {
                    resultEntry.province = provinceAdapter.getItem(provinceSpinner.getCurrentItem());
                }
                if (cityAdapter != null) {
                    resultEntry.city = cityAdapter.getItem(citySpinner.getCurrentItem());
                }
                if (scountryAdapter != null) {
                    resultEntry.scountry = scountryAdapter.getItem(smallCountrySpinner.getCurrentItem());
                }
                // The result is delivered before dismissing, so the listener gets onCallBack ahead
                // of onDismiss.
                if (listener != null) {
                    listener.onCallBack(resultEntry);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.btn_cancel:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
