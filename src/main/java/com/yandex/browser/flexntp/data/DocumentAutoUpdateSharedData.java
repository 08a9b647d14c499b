/*
 * Shared data slice holding an auto-update interval in seconds, normally built by its serializer.
 * Merging it with another slice of the same type keeps the newer one.
 */
package com.yandex.browser.flexntp.data;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import flex.core.model.SharedData;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class DocumentAutoUpdateSharedData implements SharedData.Slice {
    @NotNull
    public static final DocumentAutoUpdateSharedData$Companion Companion = new DocumentAutoUpdateSharedData$Companion();
    public final long autoUpdateIntervalSeconds;

    /**
     * i is the seen-field mask from deserialization; only bit 0 set keeps j, otherwise the missing
     * field error is thrown.
     */
    public DocumentAutoUpdateSharedData(int i, long j) {
        if (1 == (i & 1)) {
            this.autoUpdateIntervalSeconds = j;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, DocumentAutoUpdateSharedData$$serializer.INSTANCE.getDescriptor());
            // Not reached, because the preceding call throws.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and the hash use only the interval value.
        return this == obj || ((obj instanceof DocumentAutoUpdateSharedData) && this.autoUpdateIntervalSeconds == ((DocumentAutoUpdateSharedData) obj).autoUpdateIntervalSeconds);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.autoUpdateIntervalSeconds);
    }

    @Override // flex.core.model.SharedData.Slice
    public final SharedData.Slice merge(SharedData.Slice slice) {
        // Merging a slice holding 300 into one holding 60 yields the 300 slice; a slice of another
        // type leaves this one unchanged.
        return !(slice instanceof DocumentAutoUpdateSharedData) ? this : slice;
    }

    @Override
    public final String toString() {
        return Fragment$5$$ExternalSyntheticOutline0.m(this.autoUpdateIntervalSeconds, "DocumentAutoUpdateSharedData(autoUpdateIntervalSeconds=", ")");
    }
}
