/*
 * Acts as the uncaught-exception handler that NotificationHacks holds. An exception whose
 * lowercased message contains the bad-notification text ends the process with status 0. Any other
 * exception goes to the saved original handler, and is dropped if no handler was saved.
 */
package com.yandex.browser.notifications;

import java.util.Locale;

public final class NotificationHacks$$ExternalSyntheticLambda0 implements Thread.UncaughtExceptionHandler {
    public final NotificationHacks f$0;

    public NotificationHacks$$ExternalSyntheticLambda0(NotificationHacks notificationHacks) {
        this.f$0 = notificationHacks;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        String message = throwable.getMessage();
        // Both the message and the constant are lowercased with Locale.US, so the match ignores
        // case and does not depend on the device locale. A null message never matches.
        if (message == null || !message.toLowerCase(Locale.US).contains(NotificationHacks.REMOTE_SERVICE_EXCEPTION_MESSAGE)) {
            Thread.UncaughtExceptionHandler originalHandler = this.f$0.mOriginalUnhandledExceptionHandler;
            if (originalHandler != null) {
                originalHandler.uncaughtException(thread, throwable);
            }
            return;
        }
        // A bad-notification crash from the system ends the process quietly instead of reporting it.
        System.runFinalization();
        System.exit(0);
    }
}
