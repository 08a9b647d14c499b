/*
 * Returns the single serializer instance used to encode and decode BottomSheetPreviewSharedData.
 */
package com.yandex.browser.flexntp.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BottomSheetPreviewSharedData$Companion {
    @NotNull
    public final KSerializer serializer() {
        return BottomSheetPreviewSharedData$$serializer.INSTANCE;
    }
}
