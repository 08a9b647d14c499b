package com.yandex.android.log;

/**
 * A listener that IntentNavigationHandler keeps under a key; no file calls a member of it.
 */
public interface SessionLoggerImpl$NavigationListener {
}
