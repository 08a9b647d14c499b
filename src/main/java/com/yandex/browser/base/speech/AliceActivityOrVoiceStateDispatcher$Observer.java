/*
 * Listener base whose callbacks all default to no-ops, so subclasses override only the events they
 * care about.
 */
package com.yandex.browser.base.speech;

public abstract class AliceActivityOrVoiceStateDispatcher$Observer {
    public void onDismissAfterSuccess() {
    }

    public void onOpen() {
    }

    public void onDismissAfterCancel() {
    }

    public void onResultProcessedAfterDismiss(boolean isSuccess) {
    }
}
