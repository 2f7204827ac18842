/*
 * Runs MainActivity's save-to-album step behind a check for both storage permissions. When they
 * are missing, it stores a pending request in a static field and either shows the activity's
 * rationale popup or asks the system directly. The permission result comes back through
 * onRequestPermissionsResult, which grants the pending request or reports a denial, and then
 * clears it.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
    /**
     * This request code must match the case in onRequestPermissionsResult; results with other
     * codes are ignored.
     */
    private static final int REQUEST_SHOWSAVE2GALLERY = 3;
    private static final String[] PERMISSION_SHOWSAVE2GALLERY = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Holds only one pending save at a time; a second call before a result arrives replaces the
     * first one's bitmap and title.
     */
    private static GrantableRequest PENDING_SHOWSAVE2GALLERY;

    private MainActivityPermissionsDispatcher() {
    }

    static void showSave2GalleryWithPermissionCheck(@NonNull MainActivity target, Bitmap bitmap, String title) {
        // Both permissions must be held for the save to run at once.
        if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSION_SHOWSAVE2GALLERY)) {
            target.showSave2Gallery(bitmap, title);
        } else {
            PENDING_SHOWSAVE2GALLERY = new MainActivityShowSave2GalleryPermissionRequest(target, bitmap, title);
            // If a rationale is due, the popup decides whether proceed requests the permissions;
            // otherwise they are requested immediately.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSAVE2GALLERY)) {
                target.showRationaleForSave2Gallery(PENDING_SHOWSAVE2GALLERY);
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_SHOWSAVE2GALLERY, REQUEST_SHOWSAVE2GALLERY);
            }

        }
    }

    static void onRequestPermissionsResult(@NonNull MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWSAVE2GALLERY:
                // A grant runs the pending save with the bitmap and title captured when the
                // request was made.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_SHOWSAVE2GALLERY != null) {
                        PENDING_SHOWSAVE2GALLERY.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWSAVE2GALLERY)) {
                    target.showNeverAskForSave2Gallery();
                } else {
                    target.showDeniedForSave2Gallery();
                }

                // The pending request is cleared after any result for this code, granted or not.
                PENDING_SHOWSAVE2GALLERY = null;
            default:
        }
    }

    /**
     * Holds the activity weakly so that the static pending field does not keep it alive; each
     * callback does nothing once the activity has been collected.
     */
    private static final class MainActivityShowSave2GalleryPermissionRequest implements GrantableRequest {
        private final WeakReference<MainActivity> weakTarget;

        private final String title;

        private final Bitmap bitmap;

        private MainActivityShowSave2GalleryPermissionRequest(@NonNull MainActivity target, Bitmap bitmap, String t) {
            this.weakTarget = new WeakReference<>(target);
            this.bitmap = bitmap;
            this.title = t;
        }

        @Override
        public void proceed() {
            MainActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWSAVE2GALLERY, REQUEST_SHOWSAVE2GALLERY);
        }

        @Override
        public void cancel() {
            MainActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.showDeniedForSave2Gallery();
        }

        @Override
        public void grant() {
            MainActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.showSave2Gallery(bitmap, title);
        }
    }
}
