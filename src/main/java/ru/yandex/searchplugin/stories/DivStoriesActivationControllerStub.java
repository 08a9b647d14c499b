/*
 * No-op activation controller that answers false for every tab and every close reason.
 */
package ru.yandex.searchplugin.stories;

import com.yandex.browser.tabs.BaseTabController;

import yads.TabCloseReason;

public final class DivStoriesActivationControllerStub implements DivStoriesActivationController {
    @Override
    public final boolean interceptTabClose(BaseTabController baseTabController, TabCloseReason tabCloseReason) {
        return false;
    }
}
