/*
 * Carries the ImageView tied to an add-to-cart animation in a public field.
 */
package com.fenrofen.bcwmall.event;

import android.widget.ImageView;

/**
 * 添加购物车特效事件
 */
public class AddCartAnimEvent {
    public ImageView imageView;

    public AddCartAnimEvent(ImageView imageView) {
        this.imageView = imageView;
    }
}
