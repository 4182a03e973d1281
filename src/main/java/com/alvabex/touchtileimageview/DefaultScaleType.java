package com.alvabex.touchtileimageview;

/**
 * How an image first fits the view: whole image centred, or full width from the top (long images).
 */
public enum DefaultScaleType {
    FIT_CENTER,
    FIT_WIDTH_TOP
}
