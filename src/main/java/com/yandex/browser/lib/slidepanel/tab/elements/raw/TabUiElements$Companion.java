/*
 * Hands out the single TabUiElements$$serializer instance that encodes and decodes TabUiElements
 * values.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TabUiElements$Companion {
    @NotNull
    public final KSerializer serializer() {
        return TabUiElements$$serializer.INSTANCE;
    }
}
