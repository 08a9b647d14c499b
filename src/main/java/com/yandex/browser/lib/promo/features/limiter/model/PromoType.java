/*
 * Lists three promo kinds as a serializable enum. Its serializer is built lazily in a holder that
 * the companion reads.
 */
package com.yandex.browser.lib.promo.features.limiter.model;

import com.yandex.browser.lib.messenger.websdk.DarkThemeWrapperLambda;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum PromoType {
    TOOLTIP,
    POPUP,
    WELCOME_SCREEN;


    @NotNull
    public static final PromoType$Companion Companion = new PromoType$Companion();

    // Serializer for this enum, created lazily on first use
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DarkThemeWrapperLambda(6));
}
