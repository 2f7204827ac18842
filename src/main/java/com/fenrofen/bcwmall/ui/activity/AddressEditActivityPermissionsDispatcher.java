/*
 * Routes the coarse location permission flow for AddressEditActivity through the platform
 * permission API and back into the activity's annotated methods. The check method runs the
 * location setup directly if the permission is held; otherwise it either calls the rationale
 * method or requests the permission with request code 0. The activity must forward its results to
 * onRequestPermissionsResult, which matches that code and calls the setup on a grant, or the
 * never-ask or denied method on a refusal.
 */
package com.fenrofen.bcwmall.ui.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class AddressEditActivityPermissionsDispatcher {
  /**
   * Links the request to its result; other request codes fall through to the default branch and
   * are ignored.
   */
  private static final int REQUEST_SHOWACCESSCOARSELOCATION = 0;

  private static final String[] PERMISSION_SHOWACCESSCOARSELOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

  private AddressEditActivityPermissionsDispatcher() {
  }

  static void showAccessCoarseLocationWithPermissionCheck(@NonNull AddressEditActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWACCESSCOARSELOCATION)) {
      target.showAccessCoarseLocation();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWACCESSCOARSELOCATION)) {
        target.showRationaleForAccessCoarseLocation();
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWACCESSCOARSELOCATION, REQUEST_SHOWACCESSCOARSELOCATION);
      }
    }
  }

  /**
   * proceed and cancel let a rationale prompt either go on with the request or report a denial to
   * the activity.
   */
  static void proceedShowAccessCoarseLocationPermissionRequest(@NonNull AddressEditActivity target) {
    ActivityCompat.requestPermissions(target, PERMISSION_SHOWACCESSCOARSELOCATION, REQUEST_SHOWACCESSCOARSELOCATION);
  }

  static void cancelShowAccessCoarseLocationPermissionRequest(@NonNull AddressEditActivity target) {
    target.showDeniedForAccessCoarseLocation();
  }

  static void onRequestPermissionsResult(@NonNull AddressEditActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWACCESSCOARSELOCATION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showAccessCoarseLocation();
        } else {
          // After a refusal, no rationale being due means the user chose not to be asked again, so
          // the never-ask handler runs instead of the denied one.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWACCESSCOARSELOCATION)) {
            target.showNeverAskForAccessCoarseLocation();
          } else {
            target.showDeniedForAccessCoarseLocation();
          }
        }
        break;
      default:
        break;
    }
  }
}
