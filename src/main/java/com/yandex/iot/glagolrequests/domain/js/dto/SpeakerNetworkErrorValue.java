package com.yandex.iot.glagolrequests.domain.js.dto;

import com.yandex.iot.glagol.js.SerializerFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Possible speaker network errors.
 * @see #BROWSING_FAILED
 * @see #PERMISSION_DENIED
 * @see #UNKNOWN
 */
@Serializable
public enum SpeakerNetworkErrorValue {
    BROWSING_FAILED,

    PERMISSION_DENIED,

    UNKNOWN;

    /**
     * serializer() on this companion reads the cached serializer below.
     */
    @NotNull
    public static final SpeakerNetworkErrorValue$Companion Companion = new SpeakerNetworkErrorValue$Companion();

    // Lazily created serializer for this enum
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new SerializerFactory(16));
}
