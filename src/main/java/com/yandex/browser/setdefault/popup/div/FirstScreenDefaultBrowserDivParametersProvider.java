/*
 * Stores a DivConfiguration.Builder and a CameraApi in public final fields. The constructor does
 * nothing else, so the builder is kept as passed and is never built here.
 */
package com.yandex.browser.setdefault.popup.div;

import com.yandex.camera.CameraApi;
import com.yandex.div.core.DivConfiguration;

public final class FirstScreenDefaultBrowserDivParametersProvider {
    public FirstScreenDefaultBrowserDivParametersProvider(final DivConfiguration.Builder _divConfiguration,
                                                          final CameraApi storage) {
        this._divConfiguration = _divConfiguration;
        this.storage = storage;
    }

    public final DivConfiguration.Builder _divConfiguration;
    public final CameraApi storage;

}
