package com.yandex.browser.bootstrap;

import com.yandex.yatagan.Lazy;

/**
 * Hands the tab callbacks that need native (TabDependenciesCreateWithNative) to the bootstrappers.
 * Kept lazy, so the list is resolved only on its first get().
 */
public final class TabDependenciesCreateWithNativeDispatcher {
    public final Lazy callbacks;

    public TabDependenciesCreateWithNativeDispatcher(Lazy callbacks) {
        this.callbacks = callbacks;
    }
}
