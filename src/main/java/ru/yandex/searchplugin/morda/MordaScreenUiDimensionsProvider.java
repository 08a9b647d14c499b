/*
 * Reads the application's display width, height and density once, in the constructor, and returns
 * that same MordaUiDimensions instance from every get call, so later display changes are not
 * reflected.
 */
package ru.yandex.searchplugin.morda;

import android.app.Application;
import android.content.res.Resources;

import javax.inject.Provider;

public final class MordaScreenUiDimensionsProvider implements Provider {

    public final MordaUiDimensions dimensions;

    public MordaScreenUiDimensionsProvider(Application application) {
        Resources resources = application.getResources();
        float density = resources.getDisplayMetrics().density;
        int width = resources.getDisplayMetrics().widthPixels;
        // The POI height is the width times 1.25, truncated toward zero: a width of 1080 gives
        // 1350, and a width of 1081 gives 1351 (from 1351.25).
        this.dimensions = new MordaUiDimensions(
                width,
                resources.getDisplayMetrics().heightPixels,
                (int) (((float) width) * 1.25f),
                density
        );
    }

    @Override
    public final Object get() {
        return this.dimensions;
    }
}
