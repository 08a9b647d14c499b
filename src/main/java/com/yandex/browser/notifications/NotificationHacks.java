/*
 * Holds the lowercased message text and the original handler that
 * NotificationHacks$$ExternalSyntheticLambda0 reads. The handler is created with this instance, so
 * it sees later changes to mOriginalUnhandledExceptionHandler.
 */
package com.yandex.browser.notifications;

import java.util.Locale;

public final class NotificationHacks {
    public static final String REMOTE_SERVICE_EXCEPTION_MESSAGE = "Bad notification posted from package".toLowerCase(Locale.US);
    public Thread.UncaughtExceptionHandler mOriginalUnhandledExceptionHandler;
    public final NotificationHacks$$ExternalSyntheticLambda0 mUncaughtExceptionHandler = new NotificationHacks$$ExternalSyntheticLambda0(this);
}
