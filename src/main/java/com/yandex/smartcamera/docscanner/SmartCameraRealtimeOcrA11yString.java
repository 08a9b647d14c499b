/*
 * Supplies one of three realtime OCR accessibility strings, chosen by a fixed index. Each call
 * reads the string again from the activity held as the events listener.
 */
package com.yandex.smartcamera.docscanner;

import android.app.Activity;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents;

public final class SmartCameraRealtimeOcrA11yString implements Function0<String> {
    public final int index;
    public final DefaultHorizontalTabsTouchEvents events;

    public SmartCameraRealtimeOcrA11yString(DefaultHorizontalTabsTouchEvents events, int index) {
        this.index = index;
        this.events = events;
    }

    @Override
    public final String invoke() {
        // Index 0 gives the point-on-text string and 1 the translating string; every other value
        // gives the translation-done string.
        switch (index) {
            case 0:
                // Requires that the events listener is an Activity, or the cast throws
                // ClassCastException.
                return ((Activity) events.listener)
                        .getString(R.string.smartcamera_translate_point_on_text_a11y);
            case 1:
                return ((Activity) events.listener)
                        .getString(R.string.smartcamera_translate_translating_a11y);
            default:
                return ((Activity) events.listener)
                        .getString(R.string.smartcamera_translate_translation_done_a11y);
        }
    }
}
