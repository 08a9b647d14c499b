/*
 * Holds one shared concurrent map of payloads, created empty and never replaced because the field
 * is final.
 */
package com.yandex.feedback.storage.impl;

import java.util.concurrent.ConcurrentHashMap;

public final class FeedbackPayloadStorage {
    public final ConcurrentHashMap payloads;

    public FeedbackPayloadStorage() {
        this.payloads = new ConcurrentHashMap();
    }
}
