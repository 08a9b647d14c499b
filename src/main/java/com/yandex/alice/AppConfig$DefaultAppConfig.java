/*
 * Wraps a Context and gives it to the SpeechKit singleton before fetching that singleton's event
 * logger.
 */
package com.yandex.alice;

import android.content.Context;

import ru.yandex.speechkit.BaseSpeechKit;
import ru.yandex.speechkit.SpeechKit;
import ru.yandex.speechkit.internal.EventLoggerImpl;

public final class AppConfig$DefaultAppConfig {

    public final Context context;

    public AppConfig$DefaultAppConfig(Context context) {
        this.context = context;
    }

    public EventLoggerImpl getSpeechKitLogger() {
        BaseSpeechKit speechKit = SpeechKit.getInstance();
        // The context is set on every call, before getEventLogger, so the logger is always fetched
        // after the shared instance has this context.
        speechKit.setContext(context);
        return speechKit.getEventLogger();
    }

}
