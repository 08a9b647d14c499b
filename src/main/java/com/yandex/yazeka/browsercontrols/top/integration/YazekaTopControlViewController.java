/*
 * Implements the tab-dependencies creation hook with an empty body, so the callback has no effect.
 */
package com.yandex.yazeka.browsercontrols.top.integration;

import com.yandex.browser.bootstrap.TabDependenciesCreate;

public final class YazekaTopControlViewController implements TabDependenciesCreate {
    @Override
    public final void onTabDependenciesCreate() {
    }
}
