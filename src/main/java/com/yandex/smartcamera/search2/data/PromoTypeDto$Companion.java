/*
 * Returns PromoTypeDto's enum serializer from its lazy delegate, creating it on the first call.
 */
package com.yandex.smartcamera.search2.data;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PromoTypeDto$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PromoTypeDto.$cachedSerializer$delegate).getValue();
    }
}
