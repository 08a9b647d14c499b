/*
 * Extends TabDependenciesCreate with a paired lock and unlock call.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import com.yandex.browser.bootstrap.TabDependenciesCreate;

public interface TrayIconsControllerDependency extends TabDependenciesCreate {
    void lock();

    void unlock();
}
