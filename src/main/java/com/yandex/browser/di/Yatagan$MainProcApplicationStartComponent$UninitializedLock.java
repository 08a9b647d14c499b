package com.yandex.browser.di;

/**
 * Marks an instance that has not been created yet; also serves as the monitor for creating it.
 */
public final class Yatagan$MainProcApplicationStartComponent$UninitializedLock {
}
