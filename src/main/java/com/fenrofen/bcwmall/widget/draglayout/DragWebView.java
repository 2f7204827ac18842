/*
 * A WebView with just the two standard constructors; it adds no behaviour, so it renders like any
 * other WebView.
 */
package com.fenrofen.bcwmall.widget.draglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 商品图文详情（上拉后的第二页）中的WebView
 */
public class DragWebView extends WebView {

    public DragWebView(Context context) {
        super(context);
    }

    public DragWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
