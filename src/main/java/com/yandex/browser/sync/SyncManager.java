package com.yandex.browser.sync;

/**
 * Declares no members, so it serves only as a type.
 */
public interface SyncManager {}
