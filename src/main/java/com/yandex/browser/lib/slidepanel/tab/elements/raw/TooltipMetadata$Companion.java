/*
 * Returns the single TooltipMetadata$$serializer instance for encoding and decoding
 * TooltipMetadata values.
 */
package com.yandex.browser.lib.slidepanel.tab.elements.raw;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TooltipMetadata$Companion {
    @NotNull
    public final KSerializer serializer() {
        return TooltipMetadata$$serializer.INSTANCE;
    }
}
