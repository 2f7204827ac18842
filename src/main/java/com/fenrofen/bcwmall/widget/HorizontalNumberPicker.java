/*
 * Builds a minus button, a number field and a plus button in code. Every write goes through
 * setNumber, which clamps into [mMin, mMax], and every read goes through getNumber. setRange, the
 * buttons and leaving the field all re-clamp this way. The listener hears each button click, even
 * when the number stays at its limit.
 */
package com.fenrofen.bcwmall.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择器：减号、数量、加号
 * The number stays within the range. The buttons report their clicks, and also change the
 * number unless setAutoChangeNumber(false); then the caller sets it, e.g. after the server agrees.
 */
public class HorizontalNumberPicker extends LinearLayout {
    private final EditText mEtNumber;
    /**
     * The default range is 1 to Integer.MAX_VALUE.
     */
    private int mMin = 1;
    private int mMax = Integer.MAX_VALUE;
    private boolean mAutoChangeNumber = true;
    private OnBtnClickListener mOnBtnClickListener;

    public HorizontalNumberPicker(Context context) {
        this(context, null);
    }

    public HorizontalNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView tvReduce = addButton("-");
        mEtNumber = new EditText(context);
        mEtNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtNumber.setGravity(Gravity.CENTER);
        // Keeps the field at least two characters wide.
        mEtNumber.setMinEms(2);
        addView(mEtNumber, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TextView tvAdd = addButton("+");
        // Starts at the lowest number, which is 1 by default.
        setNumber(mMin);

        tvReduce.setOnClickListener(v -> {
            if (mAutoChangeNumber) {
                // At a limit the clamp keeps the number: with a range of 1–5 showing 1, 1 − 1 = 0
                // is clamped back to 1.
                setNumber(getNumber() - 1);
            }
            if (mOnBtnClickListener != null) {
                // When auto-change is on, the listener is called after the number has already
                // changed.
                mOnBtnClickListener.OnReduceClick();
            }
        });
        tvAdd.setOnClickListener(v -> {
            if (mAutoChangeNumber) {
                setNumber(getNumber() + 1);
            }
            if (mOnBtnClickListener != null) {
                mOnBtnClickListener.OnAddClick();
            }
        });
        // A typed number outside the range is put back into it when the field loses focus.
        mEtNumber.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // Rewrites the typed text into the range: with 1–99, "150" becomes "99", and an
                // empty field becomes mMin.
                setNumber(getNumber());
            }
        });
    }

    private TextView addButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        // 10dp of side padding converted to pixels.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    public void setRange(int min, int max) {
        mMin = min;
        mMax = max;
        // Re-clamps the shown number into the new range: 8 under a new range of 1–5 becomes 5.
        setNumber(getNumber());
    }

    public void setNumber(int number) {
        // The upper bound is applied first and the lower bound last, so if min exceeds max, min
        // wins.
        mEtNumber.setText(String.valueOf(Math.max(mMin, Math.min(mMax, number))));
    }

    /**
     * @return the shown number; an empty field counts as the lowest one
     */
    public int getNumber() {
        try {
            return Integer.parseInt(mEtNumber.getText().toString());
        } catch (NumberFormatException e) {
            // Also catches a number too large for an int.
            return mMin;
        }
    }

    public void allowInput(boolean allow) {
        // With false the field cannot take focus or input, so only the buttons and setNumber
        // change it.
        mEtNumber.setFocusable(allow);
        mEtNumber.setFocusableInTouchMode(allow);
        mEtNumber.setCursorVisible(allow);
    }

    public void setAutoChangeNumber(boolean autoChangeNumber) {
        mAutoChangeNumber = autoChangeNumber;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mOnBtnClickListener = listener;
    }

    public interface OnBtnClickListener {
        void OnAddClick();

        void OnReduceClick();
    }
}
