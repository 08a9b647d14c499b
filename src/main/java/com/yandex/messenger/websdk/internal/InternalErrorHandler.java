/*
 * Reports a named error to analytics by packing the error type, the throwable's class name and its
 * message into a map and sending it as a foreground error event. It then hands the reporter, the
 * event name and the throwable to a task run on the main thread.
 */
package com.yandex.messenger.websdk.internal;

import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent;
import com.yandex.messenger.websdk.internal.utils.UtilsKt;
import com.yandex.onboarding.PopupRegistryLambda0;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class InternalErrorHandler {
    public final FieldsCopyReporter anal;
    public InternalErrorHandler(WebMessengerComponent component) {
        anal = component.analytics;
    }

    public final void report(String errorName, Throwable throwable) {
        String message = throwable.getMessage();
        // A null message is sent as an empty string, so the map never holds a null value.
        Map hashMap = MapsKt.mapOf(new Pair("type", errorName), new Pair("error", throwable.getClass().getName()), new Pair("message", message == null ? "" : message));
        final FieldsCopyReporter fieldsCopyReporter = this.anal;
        String eventName = "wm_error_foreground";
        fieldsCopyReporter.sendEvent(eventName, hashMap);
        UtilsKt.runOnMain(new PopupRegistryLambda0(fieldsCopyReporter, eventName, throwable));
    }
}
