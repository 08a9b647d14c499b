package com.yandex.browser.sync;

/**
 * Declares no members and is used only as a type.
 */
public interface SynchronizationReporter {
}
