/*
 * Lets an implementer receive separate image URLs for its left and right sides.
 */
package com.fenrofen.bcwmall.ui.base;

public interface ImageUrlInterface {
	void setLeftImageUrl(String leftImageUrl);

	void setRightImageUrl(String rightImageUrl);
}
