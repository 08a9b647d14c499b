/*
 * Shared data slice carrying one flag, isFullscreenPreview, normally built by its serializer.
 * Merging it with another slice of the same type yields the incoming slice.
 */
package com.yandex.browser.flexntp.data;


import flex.core.model.SharedData;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class BottomSheetPreviewSharedData implements SharedData.Slice {
    @NotNull
    public static final BottomSheetPreviewSharedData$Companion Companion = new BottomSheetPreviewSharedData$Companion();
    public final boolean isFullscreenPreview;

    /**
     * i is the mask of decoded fields: with i=1 the flag z is kept, and with i=0 the missing field
     * error is thrown.
     */
    public BottomSheetPreviewSharedData(int i, boolean z) {
        if (1 == (i & 1)) {
            this.isFullscreenPreview = z;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, BottomSheetPreviewSharedData$$serializer.INSTANCE.getDescriptor());
            // Not reached, because the preceding call throws.
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomSheetPreviewSharedData)) {
            return false;
        }
        // Equality and the hash depend only on the flag, so two instances with the same value
        // compare equal.
        return this.isFullscreenPreview == ((BottomSheetPreviewSharedData) obj).isFullscreenPreview;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFullscreenPreview);
    }

    @Override // flex.core.model.SharedData.Slice
    public final SharedData.Slice merge(SharedData.Slice slice) {
        // A slice of any other type leaves this one in place.
        return !(slice instanceof BottomSheetPreviewSharedData) ? this : slice;
    }

    @Override
    public final String toString() {
        return "BottomSheetPreviewSharedData(isFullscreenPreview=" + this.isFullscreenPreview + ")";
    }
}
