/*
 * Builds a new Payload serializer for the given element serializer on each call; nothing is
 * cached.
 */
package com.yandex.pay.widgets.button.stickybutton.network;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class Payload$Companion {
    @NotNull
    public final <T> KSerializer serializer(@NotNull KSerializer typeSerial) {
        return new Payload$$serializer(typeSerial);
    }
}
