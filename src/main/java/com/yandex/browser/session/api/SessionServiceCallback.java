package com.yandex.browser.session.api;

/**
 * Told by the session service when the saved session is to be deleted and when its restore has
 * completed.
 */
public interface SessionServiceCallback {
    void onDeleteRequested();

    void onRestoreComplete();
}
