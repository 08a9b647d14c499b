/*
 * Exposes the shared MultimodalSuggestsAnswer$$serializer.INSTANCE as
 * MultimodalSuggestsAnswer.Companion.serializer().
 */
package com.yandex.smartcamera.search2.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MultimodalSuggestsAnswer$Companion {

    @NotNull
    public final KSerializer serializer() {
        return MultimodalSuggestsAnswer$$serializer.INSTANCE;
    }
}
