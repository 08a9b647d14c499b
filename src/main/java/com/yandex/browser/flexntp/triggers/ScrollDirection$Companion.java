/*
 * Returns the kotlinx serializer for ScrollDirection, read from the enum's lazily created and
 * cached delegate.
 */
package com.yandex.browser.flexntp.triggers;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScrollDirection$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ScrollDirection.$cachedSerializer$delegate).getValue();
    }
}
