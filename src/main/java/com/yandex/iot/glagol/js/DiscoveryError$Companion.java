/*
 * Returns the DiscoveryError serializer, which the shared lazy delegate creates on the first call
 * and reuses afterwards.
 */
package com.yandex.iot.glagol.js;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DiscoveryError$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) DiscoveryError.$cachedSerializer$delegate).getValue();
    }
}
