package com.yandex.feedsdk.internal.analytics.realtimesignal;

import kotlinx.serialization.json.JsonObject;

/**
 * Представляет обобщенное событие для передачи транспорту аналитики реального времени.
 */
public final class RealtimeSignalEvent {

    /**
     * Название события.
     */
    public final String eventName;

    /**
     * Время запуска события
     */
    public final long timestamp;

    /**
     * Данные, которые транспорты аналитики могут использовать по своему усмотрению
     */
    public final JsonObject payload;

    /**
     * The arguments are stored as given with no checks, so eventName and payload may be null.
     */
    public RealtimeSignalEvent(String eventName, long timestamp, JsonObject payload) {
        this.eventName = eventName;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
