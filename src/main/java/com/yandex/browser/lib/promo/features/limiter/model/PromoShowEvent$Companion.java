/*
 * Returns the single shared PromoShowEvent$$serializer instance; every call gives the same object.
 */
package com.yandex.browser.lib.promo.features.limiter.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PromoShowEvent$Companion {
    @NotNull
    public final KSerializer serializer() {
        return PromoShowEvent$$serializer.INSTANCE;
    }
}
