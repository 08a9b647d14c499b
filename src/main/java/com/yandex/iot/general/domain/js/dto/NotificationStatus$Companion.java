/*
 * Returns the shared NotificationStatus$$serializer instance, which is created once when that
 * class is initialized.
 */
package com.yandex.iot.general.domain.js.dto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NotificationStatus$Companion {
    @NotNull
    public final KSerializer serializer() {
        return NotificationStatus$$serializer.INSTANCE;
    }
}
