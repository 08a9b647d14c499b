/*
 * Tracks the omnibar ColorTheme derived from PaintControllerCore's paint and tells its own
 * listeners when it changes. The starting theme is taken from getActualPaintData before
 * mPaintListener joins the core's listeners. After that, paint callbacks notify only when the
 * theme differs from the stored one.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import com.yandex.browser.omnibar.ColorTheme;

import org.chromium.base.ObserverList;

public final class SwitchThemeController {

    public final ObserverList<ThemeController$OnThemeUpdateListener> mListeners = new ObserverList<>();
    public final OnPaintListener mPaintListener = new SwitchThemeController$$ExternalSyntheticLambda0(this, 0);
    public ColorTheme mCurrentTheme;

    public SwitchThemeController(PaintControllerCore paintController) {
        mCurrentTheme = paintController.getActualPaintData().getColorTheme();
        paintController.mListeners.hasObserver(mPaintListener);
        paintController.mListeners.addObserver(mPaintListener);
    }

    /**
     * ObserverList's addObserver ignores a listener already in the list, so adding twice still
     * gives a single callback.
     */
    public final void addOnThemeUpdateListener(ThemeController$OnThemeUpdateListener listener) {
        mListeners.hasObserver(listener);
        mListeners.addObserver(listener);
    }

    public final void removeOnThemeUpdateListener(ThemeController$OnThemeUpdateListener listener) {
        mListeners.removeObserver(listener);
    }

}
