/*
 * Width, height and background color start at -1 until assigned, and the scale type starts null.
 */
package com.yandex.suggest.image;

import android.widget.ImageView;

public class SuggestImageBuilder {
    public ImageView.ScaleType mScaleType;
    public int mWidth = -1;
    public int mHeight = -1;
    public int mBackgroundColor = -1;
}
