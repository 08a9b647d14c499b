/*
 * Exposes the custom JSON parser for lifecycle shared data as its kotlinx serializer.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document.shared.lifecycle;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LifecycleSharedData$Companion {
    @NotNull
    public final KSerializer serializer() {
        return LifecycleSharedDataSerializer.INSTANCE;
    }
}
