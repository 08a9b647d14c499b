/*
 * Supplies a tab background color and lets callers register a callback, undone through the
 * returned Disposable.
 */
package com.yandex.browser.theme.dark;

import com.yandex.alicekit.core.Disposable;

import kotlin.jvm.functions.Function1;

public interface TabBackgroundColorProvider {

    public Disposable addObserver(Function1 function1);

    int getColor();
}
