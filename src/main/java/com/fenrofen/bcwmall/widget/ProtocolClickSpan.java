/*
 * Colours a span of text red with no underline. The click handler has an empty body, so this class
 * handles styling only.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrofen.bcwmall.R;

public class ProtocolClickSpan extends ClickableSpan {
    private Context context;

    public ProtocolClickSpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the link colour and underline first; the next two lines override
        // both.
        super.updateDrawState(ds);

        ds.setColor(context.getResources().getColor(R.color.color_red));    //设置文字颜色
        ds.setUnderlineText(false);      //去掉下划线
    }
}
