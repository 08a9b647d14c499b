/*
 * Declares one no-argument callback for Sentry dependency creation with native.
 */
package com.yandex.browser.bootstrap;

public interface SentryDependenciesCreateWithNative {
    void onSentryDependenciesCreateWithNative();
}
