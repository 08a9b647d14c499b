/*
 * Observable contract that decides whether the bottom toolbar may show, updated through three
 * screen-state flags.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.base.utils.Observable;

public interface NtpBottomNavigationToolbarVisibilityController extends Observable {
    boolean canShowToolbar();

    void updateNtpClosed(boolean z);

    void updateStandaloneSuggest(boolean z);

    void updateWelcomeScreen(boolean z);
}
