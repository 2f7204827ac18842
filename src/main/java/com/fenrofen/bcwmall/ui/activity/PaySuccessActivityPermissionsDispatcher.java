/*
 * Runs PaySuccessActivity's save-to-gallery action only when storage read and write permissions
 * are held. If both are granted, the save runs at once. Otherwise a pending request keeps the
 * bitmap and file name, and the code either asks the activity to show a rationale or requests the
 * permissions directly. The activity must forward its permission results to
 * onRequestPermissionsResult, which grants the pending request or reports never-ask or denied,
 * then clears it. The pending request is one static slot shared by all instances.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class PaySuccessActivityPermissionsDispatcher {
  /**
   * Request code 4 matches the permission result to this request; the switch ignores results with
   * any other code.
   */
  private static final int REQUEST_SHOWSAVE2GALLERY = 4;

  private static final String[] PERMISSION_SHOWSAVE2GALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private static GrantableRequest PENDING_SHOWSAVE2GALLERY;

  private PaySuccessActivityPermissionsDispatcher() {
  }

  static void showSave2GalleryWithPermissionCheck(@NonNull PaySuccessActivity target, Bitmap bitmap, String filename) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSAVE2GALLERY)) {
      target.showSave2Gallery(bitmap, filename);
    } else {
      PENDING_SHOWSAVE2GALLERY = new PaySuccessActivityShowSave2GalleryPermissionRequest(target, bitmap, filename);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSAVE2GALLERY)) {
        // The activity receives the pending request: its proceed asks for the permissions again,
        // and its cancel reports a denial.
        target.showRationaleForSave2Gallery(PENDING_SHOWSAVE2GALLERY);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWSAVE2GALLERY, REQUEST_SHOWSAVE2GALLERY);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull PaySuccessActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWSAVE2GALLERY:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_SHOWSAVE2GALLERY != null) {
          PENDING_SHOWSAVE2GALLERY.grant();
        }
      } else {
        // After a denial, Android offers no rationale when the user has chosen not to be asked
        // again, so that case gets the never-ask message.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSAVE2GALLERY)) {
          target.showNeverAskForSave2Gallery();
        } else {
          target.showDeniedForSave2Gallery();
        }
      }
      // Cleared after every result for this code, granted or not, so a stale request can never be
      // granted later.
      PENDING_SHOWSAVE2GALLERY = null;
      break;
      default:
      break;
    }
  }

  private static final class PaySuccessActivityShowSave2GalleryPermissionRequest implements GrantableRequest {
    /**
     * A weak reference keeps a pending request from holding a destroyed activity; each action
     * quietly does nothing once the activity is gone.
     */
    private final WeakReference<PaySuccessActivity> weakTarget;

    private final Bitmap bitmap;

    /**
     * Holds the filename given to showSave2GalleryWithPermissionCheck and is passed back unchanged
     * to showSave2Gallery.
     */
    private final String title;

    private PaySuccessActivityShowSave2GalleryPermissionRequest(@NonNull PaySuccessActivity target, Bitmap bitmap, String title) {
      this.weakTarget = new WeakReference<PaySuccessActivity>(target);
      this.bitmap = bitmap;
      this.title = title;
    }

    @Override
    public void proceed() {
      PaySuccessActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSAVE2GALLERY, REQUEST_SHOWSAVE2GALLERY);
    }

    @Override
    public void cancel() {
      PaySuccessActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForSave2Gallery();
    }

    @Override
    public void grant() {
      PaySuccessActivity target = weakTarget.get();
      if (target == null) return;
      target.showSave2Gallery(bitmap, title);
    }
  }
}
