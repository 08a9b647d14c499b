/*
 * Marker type for sync states; DISABLED, ERROR and SUCCESS implement it.
 */
package com.yandex.browser.sync;

public interface SyncStateProvider$SyncState {
}
