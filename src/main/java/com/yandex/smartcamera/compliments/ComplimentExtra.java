/*
 * Serializable extra info for a compliment response, carrying only a required responseType string.
 */
package com.yandex.smartcamera.compliments;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ComplimentExtra {
    @NotNull
    public static final ComplimentExtra$Companion Companion = new ComplimentExtra$Companion();
    public final String responseType;

    public ComplimentExtra(int i, String str) {
        // Bit 0 marks ResponseType as read. If i = 0, the field was absent and the missing-field
        // error is raised.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, ComplimentExtra$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.responseType = str;
    }
}
