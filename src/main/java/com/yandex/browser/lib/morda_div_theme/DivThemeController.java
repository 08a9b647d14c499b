/*
 * Sets up Div theming on demand. The first ensureThemeInit wires the palette updater to palette
 * changes, Div variable requests and a lifecycle, then applies the current palette.
 */
package com.yandex.browser.lib.morda_div_theme;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.iot.view.IotFragmentUi$$ExternalSyntheticLambda0;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;
import com.yandex.div.core.expression.variables.DivVariableController;

import javax.inject.Provider;

import kotlin.Lazy;

import yads.af3;

public class DivThemeController {

    public final af3 divPaletteUpdater;

    public final Provider divThemeUpdaterProvider;

    public DivThemeController(af3 divPaletteUpdater, Provider divThemeUpdaterProvider) {
        this.divPaletteUpdater = divPaletteUpdater;
        this.divThemeUpdaterProvider = divThemeUpdaterProvider;
    }

    public void ensureThemeInit() {
        af3 paletteUpdater = this.divPaletteUpdater;
        DivPaletteDataProvider divPaletteDataProvider = (DivPaletteDataProvider)paletteUpdater.d;
        // Runs only while l is false and sets it first, so repeated calls add no duplicate
        // observers.
        if (!paletteUpdater.l) {
            paletteUpdater.l = true;
            divPaletteDataProvider.addObserver((DivPaletteUpdaterFunction)paletteUpdater.f);
            ((DivVariableController)((Lazy)paletteUpdater.k).getValue())
                    .addVariableRequestObserver((IotFragmentUi$$ExternalSyntheticLambda0)paletteUpdater.g);
            ((Lifecycle) paletteUpdater.b).addObserver(new ProfileInfoLifecycleObserver(paletteUpdater, 5));
            // Applied immediately because the observer registered above fires only on later
            // palette changes.
            paletteUpdater.updateTheme(divPaletteDataProvider.getCurrentPalette());
        }
        // Runs on every call, outside the guard; the obtained instance is not kept.
        this.divThemeUpdaterProvider.get();
    }
}
