/*
 * Holds the ComponentActivity given at construction and exposes it as a final field.
 */
package com.yandex.smartcamera.search2.realtime.view;

import androidx.activity.ComponentActivity;

public final class VoiceFeatureActionHandler {
    public final ComponentActivity activity;

    public VoiceFeatureActionHandler(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }
}
