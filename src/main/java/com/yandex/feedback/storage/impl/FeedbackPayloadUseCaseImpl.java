/*
 * Writes payload entries into the shared storage map keyed by field type and reads each one back a
 * single time, removing it as it is read.
 */
package com.yandex.feedback.storage.impl;

import com.yandex.browser.config.Features;
import com.yandex.feedback.storage.api.FieldType;
import com.yandex.feedback.storage.api.PayloadFieldData;

import java.util.concurrent.ConcurrentHashMap;

public final class FeedbackPayloadUseCaseImpl {
    public final FeedbackPayloadStorage feedbackPayloadStorage;

    public FeedbackPayloadUseCaseImpl(final FeedbackPayloadStorage feedbackPayloadStorage) {
        this.feedbackPayloadStorage = feedbackPayloadStorage;
    }

    public final void addPayload(final FieldType fieldType, final PayloadFieldData payloadFieldData) {
        // Writes are dropped unless CROSS_SCREEN_FEEDBACK is enabled. Reads are not gated, so
        // entries already stored can still be popped when the feature is off.
        if (Features.CROSS_SCREEN_FEEDBACK.isEnabled()) {
            // Replaces any earlier entry for the same type. ConcurrentHashMap rejects a null key
            // or value with NullPointerException.
            this.feedbackPayloadStorage.payloads.put(fieldType, payloadFieldData);
        }
    }

    public final PayloadFieldData popPayloadOfScreen(final FieldType fieldType) {
        final ConcurrentHashMap payloads = this.feedbackPayloadStorage.payloads;
        // Returns null when nothing is stored for the type. Because the entry is removed, a second
        // pop for the same type returns null until it is added again.
        final PayloadFieldData payloadFieldData = (PayloadFieldData) payloads.get(fieldType);
        payloads.remove(fieldType);
        return payloadFieldData;
    }
}
