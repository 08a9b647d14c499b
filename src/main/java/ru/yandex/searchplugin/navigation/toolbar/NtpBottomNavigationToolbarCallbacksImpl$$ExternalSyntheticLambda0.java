/*
 * Runnable that carries one bottom-toolbar click action, chosen by the classId given at
 * construction. Id 0 asks the current tab's activity delegate to request a suggest. Any other id
 * hides an open menu and forwards a home click to the current tab when it is a MordaFragmentApi.
 * The Config class builds it with id 0 for search and id 1 for home and passes it into button
 * configs, which run it later.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl;

import ru.yandex.searchplugin.morda.standalone.ActivityDelegate;
import ru.yandex.searchplugin.morda.standalone.MordaFragmentApi;
import ru.yandex.searchplugin.navigation.TabSuggestRequester;
import ru.yandex.searchplugin.tabs.Tab;

import yads.mx$$ExternalSyntheticLambda0;

public final class NtpBottomNavigationToolbarCallbacksImpl$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final NtpBottomNavigationToolbarCallbacksImpl impl;

    public NtpBottomNavigationToolbarCallbacksImpl$$ExternalSyntheticLambda0(NtpBottomNavigationToolbarCallbacksImpl impl,
            int classId) {
        this.classId = classId;
        this.impl = impl;
    }

    @Override
    public final void run() {
        switch (classId) {
            case 0: {
                // Search button: request suggest for the current tab
                Tab currentTab = impl.mTabManager.getCurrentTab();
                // A null current tab makes the search click do nothing.
                if (currentTab != null) {
                    ActivityDelegate activityDelegate = ((FlexNtpFragmentImpl) currentTab).activityDelegate;
                    if (activityDelegate != null) {
                        ((TabSuggestRequester) activityDelegate.suggestViewRequester.executor).requestSuggest(false, false, null);
                    } else {
                        // Without a delegate no suggest request is made; this message string goes
                        // to mx$$ExternalSyntheticLambda0.m$2 instead.
                        mx$$ExternalSyntheticLambda0.m$2("activity delegate wasn't set");
                    }
                }
                return;
            }
            default: {
                // Home button: forward the click to the current morda tab
                final NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacksImpl = impl;
                // The menu is hidden first, whatever the tab is. The returned flag is true only if
                // a menu was showing, and it becomes the second argument of onYaButtonClicked.
                boolean menuHidden = ntpBottomNavigationToolbarCallbacksImpl.hideMenu();
                Tab currentTab = ntpBottomNavigationToolbarCallbacksImpl.mTabManager.getCurrentTab();
                // Tabs that are not a MordaFragmentApi, including null, skip the forward, but the
                // menu has already been hidden by then.
                MordaFragmentApi mordaFragmentApi = currentTab instanceof MordaFragmentApi ? (MordaFragmentApi) currentTab : null;
                if (mordaFragmentApi != null) {
                    ((FlexNtpFragmentImpl) mordaFragmentApi).onYaButtonClicked(12, menuHidden, false);
                }
                return;
            }
        }
    }
}
