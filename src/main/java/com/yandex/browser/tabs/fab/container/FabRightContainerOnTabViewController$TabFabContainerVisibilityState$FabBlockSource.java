/*
 * Names each source that can block the tab's right-side fab container.
 */
package com.yandex.browser.tabs.fab.container;

public enum FabRightContainerOnTabViewController$TabFabContainerVisibilityState$FabBlockSource {
    SENTRY,
    TAB_SWITCHER,
    FULLSCREEN,
    ALICE_CLOUD,
    WELCOME_SCREEN,
    WELCOME_TAB
}
