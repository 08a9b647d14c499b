/*
 * Refreshes the bottom navigation toolbar whenever the tab count changes, passing the toolbar to
 * its superclass with 0 and also keeping it locally.
 */
package com.yandex.browser.tabs.search2bro;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;

class TabCounterObserver extends MordaTabCounterUpdater$$ExternalSyntheticLambda0 {

    private final BottomNavigationToolbar mToolbar;

    TabCounterObserver(BottomNavigationToolbar toolbar) {
        super(toolbar, 0);
        mToolbar = toolbar;
    }

    public void onTabCounterChanged() {
        mToolbar.notifyDataChanged(7);
    }

}
