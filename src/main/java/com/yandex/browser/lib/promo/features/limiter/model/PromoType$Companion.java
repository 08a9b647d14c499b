/*
 * Returns the PromoType serializer from the enum's lazy holder, so it is built on the first
 * request and reused afterwards.
 */
package com.yandex.browser.lib.promo.features.limiter.model;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PromoType$Companion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PromoType.$cachedSerializer$delegate).getValue();
    }
}
