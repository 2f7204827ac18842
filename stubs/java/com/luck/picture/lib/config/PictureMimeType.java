// Stand-in for PictureSelector's media kinds (PictureSelector v2 not served).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }
}
