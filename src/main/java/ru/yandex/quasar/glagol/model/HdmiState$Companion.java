/*
 * Returns the shared HdmiState$$serializer.INSTANCE as HdmiState's KSerializer.
 */
package ru.yandex.quasar.glagol.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class HdmiState$Companion {

    @NotNull
    public final KSerializer serializer() {
        return HdmiState$$serializer.INSTANCE;
    }
}
