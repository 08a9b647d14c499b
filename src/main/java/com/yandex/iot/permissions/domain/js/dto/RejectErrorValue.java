/*
 * Lists the error codes a RejectError can carry; INVALID is the only one.
 */
package com.yandex.iot.permissions.domain.js.dto;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum RejectErrorValue {
    INVALID;

    @NotNull
    public static final RejectErrorValue$Companion Companion = new RejectErrorValue$Companion();
    /**
     * Created on the companion's first request, not at class load; if threads race, PUBLICATION
     * keeps one result.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new SerializerFactory(24));

    RejectErrorValue() {
    }
}
