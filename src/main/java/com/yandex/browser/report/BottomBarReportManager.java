/*
 * Builds and sends a "bottom bar button tap" event to the "main" reporter. logButtonTap collects
 * the button name, the source ("ntp" when the activator is active, "page" otherwise) and the
 * current theme. Outside the active state it also adds the current tab's URL, a search flag and
 * the tab id used for reporting. onVoiceButtonTap picks a button label from the active voice
 * assistant setting and passes it to logButtonTap.
 */
package com.yandex.browser.report;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabs.ActiveTabProvider;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import java.util.HashMap;

public final class BottomBarReportManager
{
    public final Activator mActivator;

    public final IncognitoStateHelperImpl mIncognitoStateHelper;

    /**
     * Resolved with get() only when a tap happens outside the active state, and then cast to
     * ActiveTabProvider.
     */
    public final Lazy mActiveTabProvider;

    public final SearchEnginesManagerWrapper mSearchEnginesManagerWrapper;

    public final VoiceAbilitiesDispatcher mVoiceAbilitiesDispatcher;

    public final SwitchThemeController mThemeController;

    public final TabCountProvider mTabCountProvider;

    public final Optional mDataBinder;

    public BottomBarReportManager(
            final Activator activator,
            final IncognitoStateHelperImpl incognitoStateHelper,
            final Lazy activeTabProvider,
            final SwitchThemeController themeController,
            final SearchEnginesManagerWrapper searchEnginesManagerWrapper,
            final VoiceAbilitiesDispatcher voiceAbilitiesDispatcher,
            final TabCountProvider tabCountProvider,
            final Optional dataBinder)
    {
        mActivator = activator;
        mIncognitoStateHelper = incognitoStateHelper;
        mActiveTabProvider = activeTabProvider;
        mThemeController = themeController;
        mSearchEnginesManagerWrapper = searchEnginesManagerWrapper;
        mVoiceAbilitiesDispatcher = voiceAbilitiesDispatcher;
        mTabCountProvider = tabCountProvider;
        mDataBinder = dataBinder;
    }

    public final void logButtonTap(
            final String button)
    {
        String string;
        final ChromiumTab currentTab;
        final HashMap mapFrom;
        final boolean active;

        // The event map starts as the HashMap returned for the "button" pair, and every later put
        // adds to that same map.
        mapFrom = CachePolicy$EnumUnboxingLocalUtility.m("button",
                button);
        mapFrom.put("source",
                (mActivator.isActive()? "ntp": "page"));
        mapFrom.put("theme",
                mThemeController.mCurrentTheme.name().toLowerCase());
        // isActive is read a second time here. This result decides both the url branch and the
        // "search" value, while "source" above came from the earlier call.
        active = mActivator.isActive();
        if (active)
        {
            // In the active state no tab is looked up, so url, search and tid are all the string
            // "null".
            string = "null";
            currentTab = null;
        }
        else
        {
            currentTab = ((ActiveTabProvider) mActiveTabProvider.get()).getCurrentTab();
            if (currentTab == null)
            {
                string = "null";
            }
            else
            {
                string = currentTab.getUrl().getSpec();
            }
            // Incognito overrides any URL, including "null" for a missing tab, so a tab page in
            // incognito reports url "incognito" while tid still carries the tab's id.
            if (mIncognitoStateHelper.isIncognito())
            {
                string = "incognito";
            }
        }
        mapFrom.put("url",
                string);
        // The check runs on the reported string itself, so in the "null" and "incognito" cases it
        // receives those words rather than a URL.
        mapFrom.put("search",
                active ? "null": String.valueOf(mSearchEnginesManagerWrapper.isYandexSearchUrl(string)));
        mapFrom.put("tid",
                currentTab != null ? currentTab.getTabIdForReporting(): "null");
        ReportManager.getReporter("main").logEvent("bottom bar button tap",
                mapFrom);
    }

    public final void onVoiceButtonTap()
    {
        String string;

        int i;

        // Value 1 gives "alice" and 2 gives "mic". Any other value, for example 0, is labelled by
        // TLocalIoTSource$$ExternalSyntheticOutline0.m from the number and "voice ".
        i = mVoiceAbilitiesDispatcher.mPreferencesManager.getActiveVoiceAssistant();
        if (i != 1)
        {
            if (i != 2)
            {
                string = TLocalIoTSource$$ExternalSyntheticOutline0.m(i,
                        "voice ");
            }
            else
            {
                string = "mic";
            }
        }
        else
        {
            string = "alice";
        }
        logButtonTap(string);
    }
}
