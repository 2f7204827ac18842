/*
 * The clear icon is the right compound drawable. updateClearButton adds or removes it on every
 * focus or text change, and onTouchEvent treats a release over the right end as a tap on it.
 */
package com.fenrofen.bcwmall.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框
 * While it has focus and text, a clear icon shows at its right end; tapping the icon empties it.
 */
public class ClearButtonEditText extends AppCompatEditText implements TextWatcher {
    private Drawable mClearDrawable;

    public ClearButtonEditText(Context context) {
        this(context, null);
    }

    public ClearButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A platform icon, sized to a square the height of the text in pixels so it fits the line.
        mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) getTextSize();
        mClearDrawable.setBounds(0, 0, size, size);
        // The view is its own TextWatcher; only onTextChanged does anything.
        addTextChangedListener(this);
        // The icon starts hidden, since a new view has no focus.
        updateClearButton();
    }

    private void updateClearButton() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables from the layout; setCompoundDrawables uses the
        // bounds set above, not the icon's own size.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clears only on release, only while the icon shows, and only when x is within the icon's
        // width of the right padding edge: width 600, padding 20 and icon 40 mean x ≥ 540.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearDrawable.getBounds().width()) {
            // Emptying the text fires onTextChanged, which hides the icon.
            setText("");
        }
        // The event still reaches EditText, so cursor and focus handling go on as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateClearButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
