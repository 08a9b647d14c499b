/*
 * Stores values with save and later hands them to a consumer through traverse.
 */
package com.yandex.quark.contracts.internal.consumer.cache;

import com.yandex.quark.audio.DefaultAudioSource$$ExternalSyntheticLambda0;

public interface ReplayCache {
    void save(Object value);

    void traverse(DefaultAudioSource$$ExternalSyntheticLambda0 consumer);
}
