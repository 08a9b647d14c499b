/*
 * Builds the custom-tab slide-panel component from the given builder on the first getComponent
 * call, then returns that same instance on every later call.
 */
package com.yandex.browser.di;

import com.yandex.browser.lib.slidepanel.SlidePanelComponentProvider;
import com.yandex.browser.lib.slidepanel.di.SlidePanelComponent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class CustomTabSlidePanelComponentProvider implements SlidePanelComponentProvider {
    public final Object component$delegate;

    public CustomTabSlidePanelComponentProvider(CustomTabSlidePanelComponentBuilder actor) {
        // NONE mode uses no locking, so the one-time build holds only when every call comes from a
        // single thread.
        component$delegate = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new CustomTabSlidePanelComponentProvider$CreateComponent(actor)
        );
    }

    @Override
    public final SlidePanelComponent getComponent() {
        return (SlidePanelComponent) ((Lazy) component$delegate).getValue();
    }
}
