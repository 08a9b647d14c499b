/*
 * Styleable attribute id array for the VerticalSeekBar view, in Android R-class form.
 */
package com.yandex.attachments.imageviewer;

public abstract class R$styleable {
    public static final int[] VerticalSeekBar = {2130970829};
}
