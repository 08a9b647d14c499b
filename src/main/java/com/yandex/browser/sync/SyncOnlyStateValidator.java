/*
 * Marker subtype of SyncStateValidator that declares nothing of its own.
 */
package com.yandex.browser.sync;

public interface SyncOnlyStateValidator extends SyncStateValidator {}
