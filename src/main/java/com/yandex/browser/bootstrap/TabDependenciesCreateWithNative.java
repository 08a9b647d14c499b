/*
 * Declares one no-argument callback for tab dependency creation with native.
 */
package com.yandex.browser.bootstrap;

public interface TabDependenciesCreateWithNative {
    void onTabDependenciesCreateWithNative();
}
