/*
 * Contract for starting the sync login flow from a caller-supplied login source.
 */
package com.yandex.browser.sync.ui;

public interface SyncActivityLauncher {

    void requestSync(String loginSource);

}
