/*
 * Returns the enum's serializer from a lazily built holder, so it is created on the first request
 * and reused after that.
 */
package com.yandex.iot.glagolrequests.domain.js.dto;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SpeakerNetworkErrorValue$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)SpeakerNetworkErrorValue.$cachedSerializer$delegate).getValue();
    }
}
