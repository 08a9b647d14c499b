/*
 * Records in the saved instance bundle whether the sentry should be activated by default. The
 * constructor subscribes to the activity callback dispatcher. On each save, the controller stores
 * a single boolean that is true if any of three sources asks for it: its own mActivateOnNextStart
 * flag, an open NTP reported by the tab page facade, or the tab manager's pending NTP-open flag.
 */
package com.yandex.browser.navigation.intenthandler;

import android.os.Bundle;

import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivitySaveInstanceState;

import ru.yandex.searchplugin.tabs.SearchAppTabManager;

public final class SearchAppSentryByDefaultController implements ActivitySaveInstanceState {

    public final PreferencesManager mPreferencesManager;
    public final TabPageFacade mTabPageFacade;
    public final SearchAppTabManager mTabManager;
    /**
     * Mutable public flag; when it is set, the saved value is true regardless of the NTP state.
     */
    public boolean mActivateOnNextStart;
    public final RestoreActivityStateController mRestoreActivityStateController;

    public SearchAppSentryByDefaultController(PreferencesManager preferencesManager, SearchAppTabPageFacade searchAppTabPageFacade, ActivityCallbackDispatcher activityCallbackDispatcher, SearchAppTabManager searchAppTabManager, RestoreActivityStateController restoreActivityStateController) {
        this.mPreferencesManager = preferencesManager;
        this.mTabPageFacade = searchAppTabPageFacade;
        this.mTabManager = searchAppTabManager;
        this.mRestoreActivityStateController = restoreActivityStateController;
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Short-circuits left to right, so the facade and the tab manager are not queried once an
        // earlier source is true.
        bundle.putBoolean("ACTIVATE_SENTRY_BY_DEFAULT", this.mActivateOnNextStart || this.mTabPageFacade.isNtpOpened$1() || this.mTabManager.mShouldOpenNtp);
    }
}
