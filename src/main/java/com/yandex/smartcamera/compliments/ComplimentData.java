/*
 * Serializable pair of a compliment text and its cbirId, built by ComplimentData$$serializer from
 * decoded fields.
 */
package com.yandex.smartcamera.compliments;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ComplimentData {
    @NotNull
    public static final ComplimentData$Companion Companion = new ComplimentData$Companion();
    public final String cbirId;
    public final String compliment;

    public ComplimentData(int i, String str, String str2) {
        // Bit 0 means Compliment was read and bit 1 means CbirId was read. With i = 1 the masked
        // value is 1, not 3, so a missing-field error is raised.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, ComplimentData$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.compliment = str;
        this.cbirId = str2;
    }
}
