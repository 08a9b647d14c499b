/*
 * Factory whose get result depends on classId: it either passes a BouncerRenderer through from the
 * wrapped provider or builds web view settings from login properties.
 */
package com.yandex.passport.internal.ui.bouncer;

import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.sloth.SlothWebViewSettingsImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BouncerActivityModule_ProvideRendererFactory implements Factory {

    /**
     * Its value is cast according to classId: to BouncerRenderer for 0 and to LoginProperties for
     * every other value.
     */
    public final Provider bouncerRendererProvider;
    public final BouncerActivityModule module;
    public final int classId;

    public BouncerActivityModule_ProvideRendererFactory(BouncerActivityModule module, Provider provider, int i) {
        this.classId = i;
        this.module = module;
        this.bouncerRendererProvider = provider;
    }

    @Override
    public final Object get() {
        switch (classId) {
            case 0:
                BouncerRenderer bouncerRenderer = (BouncerRenderer) bouncerRendererProvider.get();
                return bouncerRenderer;
            default:
                LoginProperties loginProperties = (LoginProperties) bouncerRendererProvider.get();
                // A new SlothWebViewSettingsImpl is built on every call, from the headers of the
                // provided LoginProperties.
                return new SlothWebViewSettingsImpl(loginProperties.headers);
        }
    }
}
