// Stand-in for PictureSelector's settings and result keys (PictureSelector v2 not served).
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** The picked media (an ArrayList of LocalMedia) in the result Intent. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
