/*
 * Holds two dependencies for handling back presses in context search: a Lazy controller and a
 * visibility provider. Both are final fields set once in the constructor.
 */
package com.yandex.browser.lib.contextsearch;

import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;

public final class ContextSearchBackPressDispatcher {
    public final Lazy contextSearchController;
    public final DoubleCheckProvider visibilityProvider;

    public ContextSearchBackPressDispatcher(Lazy contextSearchController, DoubleCheckProvider visibilityProvider) {
        this.visibilityProvider = visibilityProvider;
        this.contextSearchController = contextSearchController;
    }
}
