/*
 * Hands out the single DivTeaser$$serializer instance, so callers can reach the serializer through
 * the companion.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DivTeaser$Companion {
    @NotNull
    public final KSerializer serializer() {
        return DivTeaser$$serializer.INSTANCE;
    }
}
