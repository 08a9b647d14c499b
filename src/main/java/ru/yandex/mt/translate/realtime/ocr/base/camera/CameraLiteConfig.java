/*
 * Immutable holder carrying a single flag, set once in the constructor, for whether online
 * realtime is enabled.
 */
package ru.yandex.mt.translate.realtime.ocr.base.camera;

public final class CameraLiteConfig {

    public final boolean isOnlineRealtimeEnabled;

    public CameraLiteConfig(boolean isOnlineRealtimeEnabled) {
        this.isOnlineRealtimeEnabled = isOnlineRealtimeEnabled;
    }
}
