/*
 * Captures the engine from the component holder and a random UUID string at construction. Both
 * fields are final, so each instance keeps one request id for its whole lifetime.
 */
package com.yandex.browser.speech.alice.cloud.second;

import androidx.annotation.NonNull;

import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder;

import java.util.UUID;

public final class AliceCloud2ImageSearchToCloud {
    @NonNull
    public final IOAliceEngine aliceEngine;
    @NonNull
    public final String requestId;

    public AliceCloud2ImageSearchToCloud(@NonNull AliceCloudEngineComponentHolder aliceCloudEngineComponentHolder) {
        aliceEngine = aliceCloudEngineComponentHolder.component.cacheIOAliceEngine();
        requestId = UUID.randomUUID().toString();
    }
}
