/*
 * Enabled, disabled, request-in-progress and request-failed states, with no behaviour attached.
 */
package com.yandex.browser.preferences;

public enum RemotePreferenceHolder$State {
    ENABLED,
    DISABLED,
    REQUEST_IN_PROGRESS,
    REQUEST_FAILED
}
