package com.yandex.auth.browser.launcher.activity;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.deferredstart.DeferredActivityStartDispatcher;
import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroyDispatcher;
import com.yandex.browser.deferredstart.DeferredInitializer;

/**
 * Dispatches the deferred start as soon as the login flow activity is created with native, as the
 * other single-purpose activities do.
 */
public final class PortalLoginFlowActivityDeferredInitializer extends DeferredInitializer implements ActivityCreateWithNative {
    public PortalLoginFlowActivityDeferredInitializer(DeferredActivityStartDispatcher deferredActivityStartDispatcher,
            DeferredActivityStartWithoutDestroyDispatcher deferredActivityStartWithoutDestroyDispatcher) {
        super(deferredActivityStartDispatcher, deferredActivityStartWithoutDestroyDispatcher);
    }
}
