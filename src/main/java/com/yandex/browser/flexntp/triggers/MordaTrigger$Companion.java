/*
 * Singleton companion whose serializer returns MordaTriggerSerializer.INSTANCE, the same
 * serializer named in MordaTrigger's Serializable annotation.
 */
package com.yandex.browser.flexntp.triggers;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MordaTrigger$Companion {
    public static final MordaTrigger$Companion $$INSTANCE = new MordaTrigger$Companion();

    @NotNull
    public final KSerializer serializer() {
        return MordaTriggerSerializer.INSTANCE;
    }
}
