/*
 * Holds the bottom bar state as observable live data that starts in the hidden state.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

import androidx.lifecycle.SafeLiveData;

public final class NtpBottomBarStateProvider {
    public final SafeLiveData mutableState = new SafeLiveData(
            BottomNavigationToolbar$State.HIDDEN);

}
