/*
 * Screen for creating or editing one delivery address, with the mode and the address entry taken
 * from the launch extras. onCreate binds the views and defaults a missing mode to NEW and a
 * missing entry to an empty one. In EDIT mode it fills the form, and it then checks the coarse
 * location permission through the generated dispatcher. With the permission granted, location
 * updates start, and the first successful fix stores a province, city and district. The region row
 * opens a picker, preselected from the entry or else from that fix, whose callback writes the
 * chosen names and ids into the entry. Saving validates the form, sends the entry through the add
 * or edit operator, and on success posts a refresh event and closes the screen one second later.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.utils.KeyboardUtil;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.AddressAddOperator;
import com.fenrofen.bcwmall.api.php.AddressEditOperator;
import com.fenrofen.bcwmall.entity.AddressEntry;
import com.fenrofen.bcwmall.event.AddressRefreshEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.RegexUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.pop.AddressPop;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/bcwmall/addressEdit", extras = RouterExtras.EXTRA_LOGIN)
@RuntimePermissions
public class AddressEditActivity extends BaseImmersionBarActivity implements AMapLocationListener,
    AddressPop.CallBack {

  @Autowired(name = "mode")
  EditMode mode;
  @Autowired(name = "entry")
  AddressEntry addressEntry;
  @BindView(R.id.loading_layout)
  LoadingLayout loadingLayout;
  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_mobile)
  EditText etMobile;
  @BindView(R.id.et_address)
  EditText etAddress;
  @BindView(R.id.tv_pcd)
  TextView tvPcd;

  private AddressPop addressPop;
  /**
   * Created only once the permission is held, so the null checks in onStop and onDestroy cover the
   * case where it was refused.
   */
  private AMapLocationClient mlocationClient;
  /**
   * Region names from the first successful location fix; they stay null until then and are used
   * only as the picker's fallback preselection.
   */
  private String locationProvince;
  private String locationCity;
  private String locationArea;

  /**
   * NEW saves through the add operator; EDIT prefills the form from the entry and saves through
   * the edit operator.
   */
  public enum EditMode {
    EDIT, NEW
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_edit);
    // Views must be bound before initContent, because loadAddress writes into them.
    ButterKnife.bind(this);
    initVari();
    initTitle();
    initContent();
    // The form shows at once; the loading view appears only while a save request runs.
    loadingLayout.showContentView();
    // Starts location directly if the permission is already held; otherwise the dispatcher either
    // requests it or takes the rationale branch.
    AddressEditActivityPermissionsDispatcher.showAccessCoarseLocationWithPermissionCheck(this);
  }

  private void initVari() {
    // These defaults make a launch without extras behave as adding a new address.
    if (null == mode) {
      mode = EditMode.NEW;
    }
    if (null == addressEntry)
      addressEntry = new AddressEntry();
  }

  private void initTitle() {
    TitleUtil.setBack(this);
    TitleUtil.setTitle(this, "收货地址");
  }

  private void initContent() {
    if (mode == EditMode.EDIT) {
      loadAddress();
    }
  }

  private void loadAddress() {
    if (!TextUtils.isEmpty(addressEntry.getConsignee())) {
      etName.setText(addressEntry.getConsignee());
      // Places the cursor after the name, for example after the third character of a
      // three-character name.
      etName.setSelection(addressEntry.getConsignee().length());
    }
    if (!TextUtils.isEmpty(addressEntry.getMobile())) {
      etMobile.setText(addressEntry.getMobile());
    }
    // The region label is filled only when all three names exist; otherwise tvPcd keeps its layout
    // text, and the save check treats empty text as no region chosen.
    if (!TextUtils.isEmpty(addressEntry.getProvinceName()) && !TextUtils.isEmpty(addressEntry.getCityName())
        && !TextUtils.isEmpty(addressEntry.getAreaName())) {
      tvPcd.setText(getString(R.string.label_address, addressEntry.getProvinceName(), addressEntry.getCityName(), addressEntry
          .getAreaName()));
    }
    // Set without a check, so an empty or null address simply shows as empty text.
    etAddress.setText(addressEntry.getAddress());
  }

  @OnClick({R.id.pcd_layout, R.id.btn_save})
  public void onViewClicked(View view) {
    // The keyboard is hidden for both the region row and the save button.
    KeyboardUtil.getInstance().hideSoftInput(this);
    switch (view.getId()) {
      case R.id.pcd_layout:
        // The picker is built once and then reused, while the callback is attached again on every
        // open.
        if (null == addressPop) {
          addressPop = new AddressPop(this);
        }
        addressPop.setCallBack(this);
        addressPop.show(getWindow().getDecorView());
        // Preselection prefers the entry's saved region, then the located one; a set with any
        // empty name is skipped, so a fix with no district gives no preselection.
        if (!TextUtils.isEmpty(addressEntry.getProvinceName()) && !TextUtils.isEmpty(addressEntry.getCityName())
            && !TextUtils.isEmpty(addressEntry.getAreaName())) {
          addressPop.refresh(addressEntry.getProvinceName(), addressEntry.getCityName(), addressEntry.getAreaName());
        } else if (!TextUtils.isEmpty(locationProvince) && !TextUtils.isEmpty(locationCity) && !TextUtils.isEmpty(locationArea)) {
          addressPop.refresh(locationProvince, locationCity, locationArea);
        }
        break;
      case R.id.btn_save:
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // The region label is read untrimmed and only checked for emptiness; the region ids come
        // from the entry, not from this text.
        String pcd = tvPcd.getText().toString();
        String address = etAddress.getText().toString().trim();
        // Checks run in order and stop at the first failure with a toast, so an empty field is
        // reported before a malformed mobile number.
        if (TextUtils.isEmpty(name)) {
          CommonUtil.showToast(this, "请填写收货人");
          return;
        }
        if (TextUtils.isEmpty(mobile)) {
          CommonUtil.showToast(this, "请填写手机号码");
          return;
        }
        if (TextUtils.isEmpty(pcd)) {
          CommonUtil.showToast(this, "请选择所在地区");
          return;
        }
        if (TextUtils.isEmpty(address)) {
          CommonUtil.showToast(this, "请填写详细地址");
          return;
        }
        if (!RegexUtil.isMobile(mobile)) {
          CommonUtil.showToast(this, "手机号码格式错误");
          return;
        }
        // Only name, address and mobile are copied here; the region was already written by
        // callback or arrived with the entry.
        addressEntry.setConsignee(name);
        addressEntry.setAddress(address);
        addressEntry.setMobile(mobile);
        // After initVari, mode is never null, so exactly one of these branches runs.
        if (mode == EditMode.NEW) {
          saveAddress(addressEntry);
        } else if (mode == EditMode.EDIT) {
          editAddress(addressEntry);
        }
        break;
    }
  }

  @Override
  public void callback(String provinceName, int provinceId, String cityName, int cityId, String areaName, int areaId) {
    addressEntry.setProvinceName(provinceName);
    addressEntry.setCityName(cityName);
    addressEntry.setAreaName(areaName);
    addressEntry.setProvince_id(provinceId);
    addressEntry.setCity_id(cityId);
    addressEntry.setArea_id(areaId);
    tvPcd.setText(getString(R.string.label_address, provinceName, cityName, areaName));
  }

  private void saveAddress(AddressEntry item) {
    loadingLayout.showLoadingView();
    AddressAddOperator operator = new AddressAddOperator(this);
    operator.setParams(item);
    // The response lambda restores the form and shows the server message whether status is true or
    // false.
    operator.onReq((status, message) -> {
      loadingLayout.showContentView();
      CommonUtil.showToast(this, message.toString());
      if (status) {
        // Only the add path copies back the new address_id from the operator's response, so
        // receivers of the refresh event get an entry that carries its id.
        item.setAddress_id(operator.getAdddress().getAddress_id());
        EventBus.getDefault().post(new AddressRefreshEvent("address", item));
        // Closing waits 1000 ms, which keeps the toast on this screen for one second before the
        // parent's back handling runs.
        handler.postDelayed(this::superOnBackPressed, 1000);
      }
    });
  }

  private void editAddress(AddressEntry item) {
    loadingLayout.showLoadingView();
    AddressEditOperator operator = new AddressEditOperator(this);
    operator.setParams(item);
    operator.onReq((status, message) -> {
      loadingLayout.showContentView();
      CommonUtil.showToast(this, message.toString());
      if (status) {
        EventBus.getDefault().post(new AddressRefreshEvent("address", item));
        handler.postDelayed(this::superOnBackPressed, 1000);
      }
    });
  }

  @NeedsPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
  void showAccessCoarseLocation() {
    try {
      mlocationClient = new AMapLocationClient(this);
      AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
      mlocationClient.setLocationListener(this);
      mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
      mLocationOption.setInterval(5000L);
      mlocationClient.setLocationOption(mLocationOption);
      mlocationClient.startLocation();
    } catch (Exception e) {
      //ignore
    }
  }

  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    try {
      if (aMapLocation != null) {
        if (aMapLocation.getErrorCode() == 0) {
          locationProvince = aMapLocation.getProvince();
          locationCity = aMapLocation.getCity();
          locationArea = aMapLocation.getDistrict();
          mlocationClient.stopLocation();
        }
      }
    } catch (Exception e) {
      //ignore
    }
  }

  /**
   * The rationale, denied and never-ask handlers are empty, so in those cases no location is taken
   * and the picker can only preselect the entry's region.
   */
  @OnShowRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
  void showRationaleForAccessCoarseLocation() {
  }

  @OnPermissionDenied(Manifest.permission.ACCESS_COARSE_LOCATION)
  void showDeniedForAccessCoarseLocation() {
  }

  @OnNeverAskAgain(Manifest.permission.ACCESS_COARSE_LOCATION)
  void showNeverAskForAccessCoarseLocation() {
  }

  @Override
  protected void onStop() {
    // Stops location updates once the screen is no longer visible.
    if (null != mlocationClient)
      mlocationClient.stopLocation();
    super.onStop();
  }

  @Override
  public void onDestroy() {
    if (null != mlocationClient) {
      // Releases the client's resources and clears the reference.
      mlocationClient.onDestroy();
      mlocationClient = null;
    }
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the results so the dispatcher can start location or call the denied or never-ask
    // handler.
    AddressEditActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  /**
   * Gives the save callbacks a method reference that reaches the parent's onBackPressed.
   */
  private void superOnBackPressed() {
    super.onBackPressed();
  }
}
