package com.yandex.div.internal;

/** Receives the assertion errors the div engine reports (the app sets one on {@link Log}). */
public interface AssertionErrorHandler {
    void handleError(AssertionError assertionError);
}
