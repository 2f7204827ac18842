// Stand-in for PictureSelector's gallery and preview screen (PictureSelector v2 not served): the gallery answers at once with the picked files; the preview shows one image.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_MAX = "picture_max_select";
    static final String EXTRA_MIN = "picture_min_select";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_PREVIEW_PATHS = "picture_preview_paths";
    static final String EXTRA_PREVIEW_POSITION = "picture_preview_position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> previewPaths = intent.getStringArrayListExtra(EXTRA_PREVIEW_PATHS);
        if (previewPaths != null) {
            int position = intent.getIntExtra(EXTRA_PREVIEW_POSITION, 0);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (position >= 0 && position < previewPaths.size()) {
                imageView.setImageURI(Uri.parse(previewPaths.get(position)));
            }
            imageView.setOnClickListener(v -> finish());
            setContentView(imageView);
            return;
        }

        List<String> picked = PictureSelector.getPickedFiles();
        int max = intent.getIntExtra(EXTRA_MAX, picked.size());
        int min = Math.max(1, intent.getIntExtra(EXTRA_MIN, 1));
        if (picked.size() > max) {
            picked = picked.subList(0, max);
        }
        // With fewer files than the minimum (never less than one), the gallery returns
        // RESULT_CANCELED with no data, as when a user backs out of PictureSelector without
        // confirming.
        if (picked.size() < min) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<LocalMedia> medias = new ArrayList<>();
            for (String path : picked) {
                LocalMedia media = new LocalMedia();
                media.setPath(path);
                media.setMimeType(intent.getIntExtra(EXTRA_MIME_TYPE, 0));
                if (intent.getBooleanExtra(EXTRA_COMPRESS, false)) {
                    // no compression is done: the compressed copy is the file itself
                    media.setCompressPath(path);
                    media.setCompressed(true);
                }
                medias.add(media);
            }
            setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, medias));
        }
        finish();
    }
}
