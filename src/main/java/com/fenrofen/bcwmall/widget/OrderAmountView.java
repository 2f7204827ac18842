/*
 * Declares an empty class with no fields or methods.
 */
package com.fenrofen.bcwmall.widget;

public class OrderAmountView {
}
