package com.yandex.browser.tabs;

/**
 * A tab switcher listener told of both changes through one method: shown is true when the switcher
 * activates and false when it deactivates.
 */
public abstract class TabSwitcherListenerAdapter implements TabSwitcherListener {
    @Override
    public void onTabSwitcherActivate() {
        onTabSwitcherVisibilityChanged(true);
    }

    @Override
    public void onTabSwitcherDeactivate() {
        onTabSwitcherVisibilityChanged(false);
    }

    public void onTabSwitcherVisibilityChanged(boolean shown) {
    }
}
