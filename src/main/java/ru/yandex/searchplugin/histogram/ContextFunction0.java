/*
 * Acts as a deferred factory whose classId picks what to build from the stored context on each
 * invoke: 0 gives the DivKit parsing histogram reporter, 1 the private "smartcamera_translate"
 * shared preferences, 2 and 3 two smart camera hint strings, and any other id the
 * capture-to-translate hint. Nothing is cached here, so every call fetches the value again.
 */
package ru.yandex.searchplugin.histogram;

import android.content.Context;

import com.yandex.div.core.DivKit;
import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class ContextFunction0 implements Function0 {
    public final int classId;
    public final Context context;

    public ContextFunction0(final Context context, final int classId) {
        this.classId = classId;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return DivKit.Companion.getInstance(this.context).component.cacheDivParsingHistogramReporter();
            case 1:
                return this.context.getSharedPreferences("smartcamera_translate", 0);
            case 2:
                return this.context.getResources().getString(R.string.smartcamera_hint_point_to_text);
            case 3:
                return this.context.getResources().getString(R.string.smartcamera_hint_capture_to_save);
            default:
                return this.context.getResources().getString(R.string.smartcamera_hint_capture_to_translate);
        }
    }
}
