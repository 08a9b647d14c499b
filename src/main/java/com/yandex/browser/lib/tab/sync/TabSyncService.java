/*
 * Tab sync service type; it declares no methods of its own.
 */
package com.yandex.browser.lib.tab.sync;

public interface TabSyncService {
}
