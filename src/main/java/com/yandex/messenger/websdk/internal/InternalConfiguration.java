/*
 * Holds per-instance configuration: a device label built once when the class loads, from the
 * manufacturer and model, and a session identifier made fresh for each new instance.
 */
package com.yandex.messenger.websdk.internal;

import android.os.Build;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.pdf.util.PreconditionsApp;

public final class InternalConfiguration {
    public static final String DEVICE_MODEL; // Build.MANUFACTURER + ' ' + Build.MODEL
    public final String sessionId;
    static {
        DEVICE_MODEL = PendingValue$$ExternalSyntheticOutline0.m(Build.MANUFACTURER, " ", Build.MODEL);
    }
    public InternalConfiguration() {
        sessionId = PreconditionsApp.makeUuid();
    }
}
