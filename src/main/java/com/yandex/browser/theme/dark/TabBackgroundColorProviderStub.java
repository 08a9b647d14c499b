/*
 * Reports a fixed tab background color of -1 and ignores observers, returning Disposable.NULL
 * instead of a real subscription.
 */
package com.yandex.browser.theme.dark;

import com.yandex.alicekit.core.Disposable;

import kotlin.jvm.functions.Function1;

public final class TabBackgroundColorProviderStub implements TabBackgroundColorProvider {
    @Override
    public final int getColor() {
        return -1;
    }

    @Override
    public final Disposable addObserver(Function1 observer) {
        return Disposable.NULL;
    }
}
