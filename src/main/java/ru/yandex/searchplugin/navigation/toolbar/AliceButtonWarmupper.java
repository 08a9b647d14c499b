/*
 * Implements the tab-dependency hook with an empty body, so tab dependency creation triggers
 * nothing.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.bootstrap.TabDependenciesCreate;

public final class AliceButtonWarmupper implements TabDependenciesCreate {
    @Override
    public final void onTabDependenciesCreate() {
    }
}
