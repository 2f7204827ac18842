// Stand-in for the Qiyu customer-service SDK's gif-loader hook (SDK not served).
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

public interface UnicornGifImageLoader {

    void loadGifImage(String url, ImageView imageView, String imageName);
}
