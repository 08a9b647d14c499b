/*
 * Companion accessor that returns the single shared OnNativeEventDirectivePayload$$serializer
 * instance, so this serializer needs no lazy lookup.
 */
package com.yandex.browser.alice.tab.quark;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OnNativeEventDirectivePayload$Companion {

    @NotNull
    public final KSerializer serializer() {
        return OnNativeEventDirectivePayload$$serializer.INSTANCE;
    }
}
