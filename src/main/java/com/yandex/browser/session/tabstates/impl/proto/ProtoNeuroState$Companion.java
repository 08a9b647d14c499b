/*
 * Gives callers the shared ProtoNeuroState serializer instance through the class's static
 * Companion field.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProtoNeuroState$Companion {

    @NotNull
    public final KSerializer serializer() {
        return ProtoNeuroState$$serializer.INSTANCE;
    }
}
