// Stand-in for PictureSelector v2 (not served): its gallery hands back the files put in with setPickedFiles, as a user picking them would.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureSelector {

    private static final List<String> pickedFiles = new ArrayList<>();

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The files the gallery's user picks, in order; the host or a test puts them in. */
    public static void setPickedFiles(String... paths) {
        synchronized (pickedFiles) {
            pickedFiles.clear();
            pickedFiles.addAll(Arrays.asList(paths));
        }
    }

    static List<String> getPickedFiles() {
        synchronized (pickedFiles) {
            return new ArrayList<>(pickedFiles);
        }
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows the media at position full screen. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        activity.startActivity(new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_PREVIEW_PATHS, paths)
                .putExtra(PictureSelectorActivity.EXTRA_PREVIEW_POSITION, position));
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        return result != null ? result : new ArrayList<>();
    }
}
