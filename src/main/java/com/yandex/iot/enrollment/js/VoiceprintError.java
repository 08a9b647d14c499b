/*
 * Serializable enum of voiceprint error kinds. Its serializer is created lazily on first use and
 * reached through the Companion. Declaration order fixes each constant's ordinal, so reordering
 * the constants changes the values that ordinal returns.
 */
package com.yandex.iot.enrollment.js;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum VoiceprintError {

    UnknownError,
    BackendError,
    LocalSharingError,
    StorageError,
    Cancel,
    AlreadyStarted,
    EnrollmentWithStation,
    NotInitiated;

    @NotNull
    public static final VoiceprintError$Companion Companion = new VoiceprintError$Companion();
    // Lazily created serializer; 2 is the unboxed LazyThreadSafetyMode
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new SerializerFactory(10));
}
