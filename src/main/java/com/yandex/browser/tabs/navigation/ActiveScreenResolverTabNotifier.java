/*
 * Implements the TabDependenciesCreate callback with an empty body, so the event has no effect
 * here.
 */
package com.yandex.browser.tabs.navigation;

import com.yandex.browser.bootstrap.TabDependenciesCreate;

public final class ActiveScreenResolverTabNotifier implements TabDependenciesCreate {
    @Override // com.yandex.browser.bootstrap.TabDependenciesCreate
    public final void onTabDependenciesCreate() {
    }
}
