package com.yandex.browser.tabs.search2bro;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;

/**
 * Refreshes the bottom navigation toolbar whenever the tab counter changes.
 */
class TabCounterObserver {

    private final BottomNavigationToolbar mToolbar;

    TabCounterObserver(BottomNavigationToolbar toolbar) {
        mToolbar = toolbar;
    }

    public void onTabCounterChanged() {
        mToolbar.notifyDataChanged(7);
    }

}
