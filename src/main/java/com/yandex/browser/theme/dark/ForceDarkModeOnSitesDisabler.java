/*
 * Implements the tab-dependencies callback with an empty body, so nothing happens when native tab
 * dependencies are created.
 */
package com.yandex.browser.theme.dark;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;

public final class ForceDarkModeOnSitesDisabler implements TabDependenciesCreateWithNative {

    @Override
    public void onTabDependenciesCreateWithNative() { }
}
