/*
 * Names the three authorization states, authorized, denied and unknown, that a PermissionStatus
 * can carry.
 */
package com.yandex.iot.permissions.domain.js.dto;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum PermissionStatusValue {
    AUTHORIZED,
    DENIED,
    UNKNOWN;

    @NotNull
    public static final PermissionStatusValue$Companion Companion = new PermissionStatusValue$Companion();
    /**
     * Created on the companion's first request rather than at class load; if threads race,
     * PUBLICATION keeps one result.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new SerializerFactory(23));

    PermissionStatusValue() {
    }
}
