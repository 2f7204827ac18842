/*
 * Routes LotDetailActivity's save-to-gallery action through a runtime check for two
 * external-storage permissions. showSave2GalleryWithPermissionCheck runs the action at once if
 * both permissions are held. Otherwise it stores the arguments in a pending request in a static
 * field, then either hands that request to the activity's rationale method or asks the system
 * directly. The activity must forward its results to onRequestPermissionsResult. That method
 * replays the stored request on grant, or calls the denied or never-ask handler, and then clears
 * the pending request.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class LotDetailActivityPermissionsDispatcher {
  /**
   * The same value is used by both request paths, and onRequestPermissionsResult ignores any other
   * code.
   */
  private static final int REQUEST_SHOWSAVE2GALLERY = 2;

  /**
   * Both entries must be granted before the action runs directly; the same array drives the check,
   * the rationale test and the request.
   */
  private static final String[] PERMISSION_SHOWSAVE2GALLERY = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  /**
   * Single shared slot: a second call before the result arrives replaces the first, so only the
   * latest bitmap and URL are replayed.
   */
  private static GrantableRequest PENDING_SHOWSAVE2GALLERY;

  private LotDetailActivityPermissionsDispatcher() {
  }

  static void showSave2GalleryWithPermissionCheck(@NonNull LotDetailActivity target,
      Bitmap bitmap, String completeUrl) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSAVE2GALLERY)) {
      target.showSave2Gallery(bitmap, completeUrl);
    } else {
      PENDING_SHOWSAVE2GALLERY = new LotDetailActivityShowSave2GalleryPermissionRequest(target, bitmap, completeUrl);
      // A true answer means the user denied before without choosing never ask; the activity then
      // calls proceed or cancel on the pending request.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSAVE2GALLERY)) {
        target.showRationaleForSave2Gallery(PENDING_SHOWSAVE2GALLERY);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWSAVE2GALLERY, REQUEST_SHOWSAVE2GALLERY);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull LotDetailActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWSAVE2GALLERY:
        // Every entry of grantResults must be a grant for the stored request to run.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_SHOWSAVE2GALLERY != null) {
            PENDING_SHOWSAVE2GALLERY.grant();
          }
        } else {
          // After a denial, a false rationale answer means the user chose not to be asked again,
          // so the never-ask handler runs instead of the plain denied one.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSAVE2GALLERY)) {
            target.showNeverAskForSave2Gallery();
          } else {
            target.showDeniedForSave2Gallery();
          }
        }
        // Cleared after either outcome so a later result cannot replay stale arguments.
        PENDING_SHOWSAVE2GALLERY = null;
        break;
      default:
        break;
    }
  }

  /**
   * Holds the bitmap and URL captured at request time so they can be replayed after the permission
   * dialog returns; each callback does nothing if the weakly held activity has been collected.
   */
  private static final class LotDetailActivityShowSave2GalleryPermissionRequest implements GrantableRequest {
    private final WeakReference<LotDetailActivity> weakTarget;

    private final Bitmap bitmap;

    /**
     * Holds the value passed as completeUrl and is handed back as the second argument of
     * showSave2Gallery.
     */
    private final String title;

    private LotDetailActivityShowSave2GalleryPermissionRequest(@NonNull LotDetailActivity target,
         Bitmap bitmap, String title) {
      this.weakTarget = new WeakReference<LotDetailActivity>(target);
      this.bitmap = bitmap;
      this.title = title;
    }

    @Override
    public void proceed() {
      LotDetailActivity target = weakTarget.get();
      if (target == null) return;
      // Re-issues the request with the same code, so its result comes back through
      // onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWSAVE2GALLERY, REQUEST_SHOWSAVE2GALLERY);
    }

    @Override
    public void cancel() {
      LotDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForSave2Gallery();
    }

    @Override
    public void grant() {
      LotDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.showSave2Gallery(bitmap, title);
    }

    }
}
