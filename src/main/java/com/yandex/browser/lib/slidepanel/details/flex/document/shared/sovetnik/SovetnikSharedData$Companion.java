/*
 * Exposes the custom JSON parser for Sovetnik shared data as its kotlinx serializer.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document.shared.sovetnik;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SovetnikSharedData$Companion {
    @NotNull
    public final KSerializer serializer() {
        return SovetnikSharedDataSerializer.INSTANCE;
    }
}
