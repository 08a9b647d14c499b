/*
 * Implements the deferred-start hook with an empty body, so deferred browser start does nothing
 * here.
 */
package com.yandex.browser.morda;

import com.yandex.browser.deferredstart.DeferredActivityStart;

public final class CommonMordaBootstrapDependencies implements DeferredActivityStart {

    @Override
    public final void onDeferredBrowserStart() {
    }
}
