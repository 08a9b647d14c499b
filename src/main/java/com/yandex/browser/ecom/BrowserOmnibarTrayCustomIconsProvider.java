/*
 * Keeps an optional component and a custom-icons controller that is built on first access rather
 * than in the constructor.
 */
package com.yandex.browser.ecom;

import com.yandex.yatagan.Optional;

import kotlin.LazyKt;

final public class BrowserOmnibarTrayCustomIconsProvider {
    public final Object customIconsController$delegate;
    public final Optional divSovetnikComponent;

    public BrowserOmnibarTrayCustomIconsProvider(Optional divSovetnikComponent) {
        this.divSovetnikComponent = divSovetnikComponent;
        // NONE skips synchronization, so the lazy value should be read from only one thread.
        this.customIconsController$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
                new BrowserOmnibarTrayCustomIconsProvider$CustomIcons(this));
    }
}
