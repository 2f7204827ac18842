/*
 * Carries a bitmap and the file name to save it under in the album. Both are fixed when the event
 * is built.
 */
package com.fenrofen.bcwmall.event;

import android.graphics.Bitmap;

/**
 * 保存图片到相册, title is the picture's file name
 */
public class AlumSaveEvent {
    private Bitmap bitmap;
    private String title;

    public AlumSaveEvent(Bitmap bitmap, String title) {
        this.bitmap = bitmap;
        this.title = title;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getTitle() {
        return title;
    }
}
