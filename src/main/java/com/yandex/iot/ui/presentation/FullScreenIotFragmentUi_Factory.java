/*
 * Dagger factory that, on each get() call, builds a fragment UI from an Activity and an
 * InnerIotFragmentUi read from its two providers. A $r8$classId of 0 yields
 * FullScreenIotFragmentUi, and any other value yields PseudoBottomsheetIotFragmentUi.
 */
package com.yandex.iot.ui.presentation;

import android.app.Activity;

import com.yandex.iot.url.config.UrlConfig_Factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FullScreenIotFragmentUi_Factory implements Factory {
    // Selects which fragment UI this shared factory builds.
    public final int $r8$classId;
    public final Provider activityProvider;
    /**
     * Typed as the shared UrlConfig_Factory, so get() works only when that factory was built to
     * yield an InnerIotFragmentUi (its case 6); any other case fails the cast.
     */
    public final UrlConfig_Factory innerUiProvider;

    public FullScreenIotFragmentUi_Factory(Provider provider, UrlConfig_Factory urlConfig_Factory, int i) {
        this.$r8$classId = i;
        this.activityProvider = provider;
        this.innerUiProvider = urlConfig_Factory;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                return new FullScreenIotFragmentUi((Activity) this.activityProvider.get(), (InnerIotFragmentUi) this.innerUiProvider.get());
            default:
                return new PseudoBottomsheetIotFragmentUi((Activity) this.activityProvider.get(), (InnerIotFragmentUi) this.innerUiProvider.get());
        }
    }
}
