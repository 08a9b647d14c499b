package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Gives callers the shared WebviewUrls serializer singleton.
 */
public final class WebviewUrls$Companion {
    @NotNull
    public final KSerializer serializer() {
        return WebviewUrls$$serializer.INSTANCE;
    }
}
