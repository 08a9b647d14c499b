package com.yandex.pay.core.network.response.error;

import com.yandex.pay.core.network.serializer.error.YPayApiErrorSerializer;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Serialization of this type and its subclasses goes through YPayApiErrorSerializer rather than a
 * generated serializer.
 */
@Serializable(with = YPayApiErrorSerializer.class)
public abstract class YPayApiErrorDetails {

    @NotNull
    public static final Companion Companion = new Companion();

    public abstract String getMessage();

    public static final class Companion {
        @NotNull
        public final KSerializer serializer() {
            // Each call builds a new serializer bound to this base class.
            return new YPayApiErrorSerializer(Reflection.getOrCreateKotlinClass(YPayApiErrorDetails.class), 0);
        }
    }
}
