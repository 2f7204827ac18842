/*
 * Guards GoodsDetailActivity's save-to-gallery action behind the external storage read and write
 * permissions. showSave2GalleryWithPermissionCheck runs the save at once when both are held.
 * Otherwise it parks the bitmap and title in a static pending request and either shows the
 * activity's rationale or asks the system directly. The activity must forward its permission
 * results to onRequestPermissionsResult, which grants, reports never-ask or reports denial, and
 * then clears the pending request.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.Manifest;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class GoodsDetailActivityPermissionsDispatcher {
    private static final int REQUEST_SHOWSAVE2GALLERY = 1;

    private static final String[] PERMISSION_SHOWSAVE2GALLERY = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Holds at most one pending save; a new check replaces an earlier unanswered one.
     */
    private static GrantableRequest PENDING_SHOWSAVE2GALLERY;

    private GoodsDetailActivityPermissionsDispatcher() {
    }

    static void showSave2GalleryWithPermissionCheck(@NonNull GoodsDetailActivity target, Bitmap bitmap, String title) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWSAVE2GALLERY)) {
            target.showSave2Gallery(bitmap, title);
        } else {
            PENDING_SHOWSAVE2GALLERY = new GoodsDetailActivityShowSave2GalleryPermissionRequest(target, bitmap, title);
            // The rationale receives the pending request, whose proceed asks the system and whose
            // cancel reports denial.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSAVE2GALLERY)) {
                target.showRationaleForSave2Gallery(PENDING_SHOWSAVE2GALLERY);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWSAVE2GALLERY, REQUEST_SHOWSAVE2GALLERY);
            }
        }
    }

    static void onRequestPermissionsResult(@NonNull GoodsDetailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWSAVE2GALLERY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Covers a result that arrives with no pending request, such as after an
                    // earlier result already cleared it.
                    if (PENDING_SHOWSAVE2GALLERY != null) {
                        PENDING_SHOWSAVE2GALLERY.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSAVE2GALLERY)) {
                    target.showNeverAskForSave2Gallery();
                } else {
                    target.showDeniedForSave2Gallery();
                }
                // Cleared on every outcome, so a later result cannot replay this save.
                PENDING_SHOWSAVE2GALLERY = null;
                break;
            default:
                break;
        }
    }

    private static final class GoodsDetailActivityShowSave2GalleryPermissionRequest implements GrantableRequest {
        /**
         * Weak, so the static pending request does not keep a destroyed activity alive; each
         * action does nothing once the activity is collected.
         */
        private final WeakReference<GoodsDetailActivity> weakTarget;

        private final Bitmap bitmap;
        private final String title;

        private GoodsDetailActivityShowSave2GalleryPermissionRequest(@NonNull GoodsDetailActivity target, Bitmap bitmap, String title) {
            this.weakTarget = new WeakReference<>(target);
            this.bitmap = bitmap;
            this.title = title;
        }

        @Override
        public void proceed() {
            GoodsDetailActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSAVE2GALLERY, REQUEST_SHOWSAVE2GALLERY);
        }

        @Override
        public void cancel() {
            GoodsDetailActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForSave2Gallery();
        }

        @Override
        public void grant() {
            GoodsDetailActivity target = weakTarget.get();
            if (target == null) return;
            target.showSave2Gallery(bitmap, title);
        }
    }
}
