/*
 * Serializable response holding a request id, the compliment data and its extra info, built by
 * ComplimentDto$$serializer.
 */
package com.yandex.smartcamera.compliments;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ComplimentDto {
    @NotNull
    public static final ComplimentDto$Companion Companion = new ComplimentDto$Companion();
    public final ComplimentData data;
    public final ComplimentExtra extra;
    public final String reqId;

    public ComplimentDto(int i, String str, ComplimentData complimentData, ComplimentExtra complimentExtra) {
        // Bits 0, 1 and 2 stand for ReqId, Data and Extra. With Extra absent, i = 3, and 3 != 7
        // raises the missing-field error.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, ComplimentDto$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.reqId = str;
        this.data = complimentData;
        this.extra = complimentExtra;
    }
}
