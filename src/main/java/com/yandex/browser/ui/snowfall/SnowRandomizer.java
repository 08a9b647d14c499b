/*
 * Holds the alpha, speed and size ranges and the image set that snowflakes draw their random
 * properties from, together with one shared Random. Each image pairs a bitmap with a float that a
 * flake uses as its spin factor.
 */
package com.yandex.browser.ui.snowfall;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Random;

import kotlin.Pair;

public final class SnowRandomizer {
    public final int alphaMax;
    public final int alphaMin;
    public final List<Pair<Bitmap, Float>> images;
    public final float sizeMax;
    public final float sizeMin;
    public final float speedMax;
    public final float speedMin;
    public final Random random;

    /**
     * Uniform in [0, to): to = 360 gives a rotation from 0 up to, but not including, 360.
     */
    public final float randomFloat(float to) {
        return this.random.nextFloat() * to;
    }

    public SnowRandomizer(int alphaMin, int alphaMax, float speedMin, float speedMax,
                          float sizeMin, float sizeMax, List<Pair<Bitmap, Float>> images) {
        this.alphaMin = alphaMin;
        this.alphaMax = alphaMax;
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.sizeMin = sizeMin;
        this.sizeMax = sizeMax;
        this.images = images;
        this.random = new Random();
    }
}
