package com.yandex.browser.datausage;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The network a traffic count was taken on. Stored by name, so the constant names must not change.
 */
public enum DataUsageStatistics$NetworkType {
    Mobile,
    Wifi;

    public static final DataUsageStatistics$NetworkType$Companion Companion = new DataUsageStatistics$NetworkType$Companion();

    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("com.yandex.browser.datausage.DataUsageStatistics.NetworkType", values()));

    public static KSerializer serializer() {
        return Companion.serializer();
    }
}
