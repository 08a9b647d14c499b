/*
 * Declares one no-argument, no-result callback for tab dependency creation.
 */
package com.yandex.browser.bootstrap;

public interface TabDependenciesCreate {
    void onTabDependenciesCreate();
}
