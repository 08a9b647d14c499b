/*
 * Wraps an optional bottom bar provider and resolves the bottom bar view once, on first access,
 * through TabBottomBarViewLookup without synchronization.
 */
package com.yandex.browser.alice.tab.error;

import com.yandex.yatagan.Optional;

import kotlin.LazyKt;

public final class TabBottomBarViewProvider {
    public final Optional bottomBarViewProvider;
    public final Object view$delegate;

    public TabBottomBarViewProvider(Optional optional) {
        this.bottomBarViewProvider = optional;
        this.view$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new TabBottomBarViewLookup(this));
    }
}
