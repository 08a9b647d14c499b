/*
 * Initializer that keeps the base class behaviour, so dispatch runs as soon as native activity
 * creation is reported, with no wait for session restore.
 */
package com.yandex.browser.deferredstart;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;

public final class DeferredSingleTabInitializer extends DeferredInitializer implements ActivityCreateWithNative {
    public DeferredSingleTabInitializer(DeferredActivityStartDispatcher deferredActivityStartDispatcher, DeferredActivityStartWithoutDestroyDispatcher deferredActivityStartWithoutDestroyDispatcher) {
        super(deferredActivityStartDispatcher, deferredActivityStartWithoutDestroyDispatcher);
    }
}
