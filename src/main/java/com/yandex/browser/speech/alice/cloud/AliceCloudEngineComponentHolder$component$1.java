/*
 * Adapts a DarkTheme to ThemeController, answering isDarkTheme from DarkTheme.isEnabled on every
 * call rather than from a value captured at construction.
 */
package com.yandex.browser.speech.alice.cloud;

import com.yandex.alice.theme.ThemeController;
import com.yandex.browser.theme.dark.DarkTheme;

public final class AliceCloudEngineComponentHolder$component$1 implements ThemeController {
    public final DarkTheme $darkTheme;

    public AliceCloudEngineComponentHolder$component$1(DarkTheme darkTheme) {
        this.$darkTheme = darkTheme;
    }

    @Override
    public final boolean isDarkTheme() {
        return this.$darkTheme.isEnabled();
    }
}
