/*
 * Supplies swipe bounds from the view size: a fifth of the width is cut from each side and the
 * rows span 0 to a quarter of the height, so 1000 by 800 passes 200, 800, 0 and 200.
 */
package com.yandex.browser.pip;

import com.yandex.iot.web.di.WebModule;

import yads.yf1;

public final class PipVideoOverlayHolderImpl$OowSwipeBoundsProvider extends WebModule {
    public PipVideoOverlayHolderImpl$OowSwipeBoundsProvider(int i) {
        super(i);
    }

    @Override // com.yandex.iot.web.di.WebModule
    public final yf1 getSwipeBounds(int width, int height) {
        int horizontalInset = width / 5;
        int bottom = height / 4;
        return new yf1(horizontalInset, width - horizontalInset, 0, bottom);
    }
}
