/*
 * Holds the styleable attribute array for BlurredImageView, which contains one attribute resource
 * ID.
 */
package com.yandex.browser.neuro.commons;

public abstract class R$styleable {
    public static final int[] BlurredImageView = {
        2130968779
    };
}
