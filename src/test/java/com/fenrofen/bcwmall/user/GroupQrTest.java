/*
 * Checks the group QR pop of the "me" page and saving its picture. The test first routes Glide
 * loads for the image host to the backend, then opens the pop and registers an output stream for
 * the first album entry with Robolectric's content resolver. It taps save, grants the storage
 * permissions and replays the permission result on the activity. Last it checks the toast, the
 * display name of the inserted picture and that bytes reached the album.
 * serveImageHostsFromBackend has to run before the pop loads the QR picture, since it only changes
 * Glide's registry for later loads.
 */
package com.fenrofen.bcwmall.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The member group's QR code from the "me" page, saved to the album once the storage
 * permission is granted.
 */
public class GroupQrTest extends AppTest {

    @Test
    public void groupQrIsShownAndSavedToTheAlbumOnceStorageIsGranted() throws Exception {
        serveImageHostsFromBackend();
        loginAs("13800000001");
        MainActivity main = startLauncher();
        tap(main.findViewById(R.id.ll_profile));
        waitUntil("profile", () -> main.findViewById(R.id.ll_groups).isShown());
        tap(main.findViewById(R.id.ll_groups));
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        // The pop's label is asserted to confirm the QR pop opened, not some other dialog.
        assertEquals("保存二维码，用微信扫一扫加入会员社群", ((TextView) pop.findViewById(R.id.tv_label)).getText().toString());

        // the device's album, which keeps the first picture inserted as media 1
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // Registered before save is tapped, so the bytes written to media 1 land in album instead
        // of going nowhere.
        shadowOf(main.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), album);
        tap(pop.findViewById(R.id.tv_save));
        // The pop closes on save, before the permission request is made.
        assertFalse(pop.isShowing());
        waitUntil("permission asked", () -> shadowOf(main).getLastRequestedPermission() != null);
        // Granting at the application level does not tell the activity, so the result is delivered
        // by hand below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Replays the activity's last recorded request with its own code and permissions, plus two
        // grant codes for the two permissions granted above.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                shadowOf(main).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The toast is read right after the result call, so the save runs within that call.
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The first insert into the content resolver carries the album name given to the picture.
        assertEquals("青禾会员_二维码", shadowOf(main.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertTrue(album.size() > 0);
    }

    /**
     * The image hosts of the code (the QR codes' cloud storage) can't be had: as a name server
     * would, they lead to the backend stand-in, which serves a picture for each file name.
     */
    private static void serveImageHostsFromBackend() {
        // Prepended so this factory is asked before Glide's default loader for GlideUrl to
        // InputStream.
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().prepend(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @NonNull
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                        return new ModelLoader<GlideUrl, InputStream>() {
                            @Override
                            public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
                                // Only the last path segment of the requested address is kept: an
                                // address ending in /qr/group.png is fetched as backend.url() plus
                                // files/group.png.
                                Uri uri = Uri.parse(url.toStringUrl());
                                // The fetch uses Glide's HttpUrlFetcher with a 5000 ms timeout.
                                return new LoadData<>(url, new HttpUrlFetcher(new GlideUrl(backend.url() + "files/" + uri.getLastPathSegment()), 5000));
                            }

                            @Override
                            public boolean handles(@NonNull GlideUrl url) {
                                // Only addresses containing .example/ are taken here; others go on
                                // to Glide's later loaders.
                                return url.toStringUrl().contains(".example/");
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }
}
