/*
 * Holds the active-group controller and the group controller handed to its constructor; the class
 * does nothing further with them.
 */
package com.yandex.browser.lib.tab.impl.group;

public final class TabGroupColdStartStateFactoryImpl {

    public final ActiveTabGroupController activeTabGroupController;
    public final TabGroupControllerImpl tabGroupController;

    public TabGroupColdStartStateFactoryImpl(ActiveTabGroupController activeTabGroupController,
                                             TabGroupControllerImpl tabGroupController) {
        this.activeTabGroupController = activeTabGroupController;
        this.tabGroupController = tabGroupController;
    }
}
