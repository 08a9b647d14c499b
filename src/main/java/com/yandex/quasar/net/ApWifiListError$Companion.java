/*
 * Returns the enum's serializer by reading the shared lazy delegate, so it is built on first
 * request and reused after that.
 */
package com.yandex.quasar.net;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ApWifiListError$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ApWifiListError.$cachedSerializer$delegate).getValue();
    }
}
