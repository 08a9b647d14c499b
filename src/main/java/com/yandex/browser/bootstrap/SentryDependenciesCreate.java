/*
 * Declares one no-argument callback named for Sentry dependency creation.
 */
package com.yandex.browser.bootstrap;

public interface SentryDependenciesCreate {
    void onSentryDependenciesCreate();
}
