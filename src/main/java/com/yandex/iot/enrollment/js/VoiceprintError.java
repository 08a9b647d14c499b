package com.yandex.iot.enrollment.js;

import com.yandex.iot.glagol.js.DiscoveryError$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * The serializer uses the constant names as serial names, so renaming a constant changes the
 * encoded form.
 */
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
    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2,
            new DiscoveryError$$ExternalSyntheticLambda0(10));
}
