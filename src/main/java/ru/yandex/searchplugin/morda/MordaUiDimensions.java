/*
 * Screen width and height in pixels, plus display density; the POI height is supplied by the
 * caller, not derived here.
 */
package ru.yandex.searchplugin.morda;

public final class MordaUiDimensions {
    public final float mDensity;
    public final int mHeight;
    public final int mPoiHeight;
    public final int mWidth;

    public MordaUiDimensions(int width, int height, int poiHeight, float density) {
        mWidth = width;
        mHeight = height;
        mDensity = density;
        mPoiHeight = poiHeight;
    }
}
