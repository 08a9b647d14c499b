/*
 * Runtime exception that keeps its message in its own field and returns that field from
 * getMessage.
 */
package com.yandex.browser.tabs.components.tab;

public final class TurboAppCreationFailure
extends RuntimeException {
    public final String message;

    public TurboAppCreationFailure(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
