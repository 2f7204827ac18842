package com.fenrofen.bcwmall.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 
 * 限制小数位数的输入框
 */
public class DecimalInputFilter implements InputFilter {

	private int dotLength;

	public DecimalInputFilter(int dotLength) {
		this.dotLength = dotLength;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
							   Spanned dest, int dstart, int dend) {

		// 判断小数位数
		if (dest.length() == 0) {// 开头输入小数点，自动补0
			// Typing "." into an empty field inserts "0." instead.
			if (source.equals(".")) {
				return "0.";
			}
		}

		String[] text = dest.toString().split("\\.");
		// Once the text holds dotLength decimal digits, every further insertion after the dot
		// is rejected. For example, with dotLength 2, "3.14" accepts no more decimal digits.
		if (text.length > 1 && text[1].length() == dotLength
				&& dstart > dest.toString().indexOf(".")) {
			return "";
		}
		return null;
	}

}
