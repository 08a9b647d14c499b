package com.yandex.browser.uri.handler.v2;

import com.yandex.browser.preferences.SearchNotifier;

import kotlin.jvm.functions.Function1;

/**
 * Runs an operation on each observer of a SearchNotifier, in the order they were added.
 */
public final class UriHandlerCallbacksNotification implements Runnable {

    public final SearchNotifier notifier;
    public final Function1<UriHandlerManagerCallbacks, ?> operation;

    public UriHandlerCallbacksNotification(
            SearchNotifier notifier,
            Function1<UriHandlerManagerCallbacks, ?> operation
    ) {
        this.notifier = notifier;
        this.operation = operation;
    }

    @Override
    public void run() {
        for (Object observer : (Iterable<?>) notifier.observers) {
            operation.invoke((UriHandlerManagerCallbacks) observer);
        }
    }
}
