/*
 * Supplies the recognition service component for a context; NativeRecognizer treats null as the
 * platform default.
 */
package ru.yandex.mt.voice_recognizer;

import android.content.ComponentName;
import android.content.Context;

public interface ComponentNameProvider {

    ComponentName provideComponentName(Context context);
}
