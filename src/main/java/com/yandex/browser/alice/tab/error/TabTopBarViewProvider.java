/*
 * Supplies the top bar view through a lazy value computed once on first access without locking;
 * callers treat null as no bar.
 */
package com.yandex.browser.alice.tab.error;

import com.yandex.alice.assistant.DeviceLambda0;
import com.yandex.browser.omnibar.OmnibarViewProvider;

import kotlin.LazyKt;

public final class TabTopBarViewProvider {

    public final Object view$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DeviceLambda0(21));

    public TabTopBarViewProvider(OmnibarViewProvider omnibarViewProvider) {
    }
}
