/*
 * Returns the NetworkType serializer from a shared lazy delegate, so it is created on the first
 * call and the same instance is returned after that.
 */
package com.yandex.browser.datausage;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DataUsageStatistics$NetworkType$Companion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) DataUsageStatistics$NetworkType.$cachedSerializer$delegate).getValue();
    }

}
