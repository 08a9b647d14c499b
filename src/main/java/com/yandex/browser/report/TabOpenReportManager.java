/*
 * Tracks how the current tab was opened by keeping one method name, which later calls may replace
 * only with a higher-ranked one. Rank is the position in mAllMethods, and earlier entries win. The
 * constructor subscribes an activation listener and a tab navigation observer built around this
 * instance. setTabOpenMethodForUriParams maps load parameters to method names and passes them
 * through the same ranking in setTabOpenMethod.
 */
package com.yandex.browser.report;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.app.report.SearchAppReporter;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.yatagan.Optional;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TabOpenReportManager implements ActivityCreate {
    /**
     * This order is the ranking used by setTabOpenMethod, so inserting or moving an entry changes
     * which method wins. For example, "popup" is index 7, "url" is 17 and "other" is 25.
     */
    public final List<String> mAllMethods = Collections.unmodifiableList(Arrays.asList(
            "tablo ad fb", "zen ads", "zen", "zen iceboarding more button", "zen onboarding",
            "external", "internal intent", "popup",
            "history (activate tab)", "history (background tab)",
            "bookmarks (activate tab)", "bookmarks (background tab)",
            "sessions (activate tab)", "sessions (background tab)",
            "url (img search)", "url (activate tab)", "url (background tab)", "url",
            "widget tablo", "homescreen icon", "action bar", "web push",
            "settings", "protect", "newtab screen", "other"));

    public final TabCountProvider mTabCountProvider;
    public final ActiveTabGroupId mActiveTabGroupId;
    public final SearchAppReporter mCommonReporter;
    public final Optional mTabGroupsReporter;

    /**
     * Null until the first setTabOpenMethod call. After that, only a better-ranked method replaces
     * it.
     */
    public String mTabOpenMethod;

    public TabOpenReportManager(TabCountProvider tabCountProvider, Activator activator,
            ActiveTabGroupController activeTabGroupId, TabNavigationEvents tabNavigationEvents,
            SearchAppReporter commonReporter,
            Optional tabGroupsReporter) {
        mTabCountProvider = tabCountProvider;
        mActiveTabGroupId = activeTabGroupId;
        mCommonReporter = commonReporter;
        mTabGroupsReporter = tabGroupsReporter;
        activator.addActivationListener(new ActivationListenerAdapter(this, 4));
        tabNavigationEvents.addObserver(new TabOpenReportManager$TabObserver(this),
                true);
    }

    public void setTabOpenMethod(String tabOpenMethod) {
        // Names absent from mAllMethods rank as Integer.MAX_VALUE, so an unknown name never
        // replaces a set method, and two unknown names tie and the current one stays. Example:
        // with current "url" (17), incoming "popup" (7) gives 7 < 17, so "popup" is stored;
        // incoming "settings" (22) is ignored.
        if (mTabOpenMethod != null) {
            int oldIdx = mAllMethods.indexOf(tabOpenMethod);
            if (oldIdx < 0) {
                oldIdx = Integer.MAX_VALUE;
            }
            int currentIdx = mAllMethods.indexOf(mTabOpenMethod);
            if (currentIdx < 0) {
                currentIdx = Integer.MAX_VALUE;
            }
            if (oldIdx >= currentIdx) {
                return;
            }
        }
        mTabOpenMethod = tabOpenMethod;
    }

    public void setTabOpenMethodForUriParams(LoadUriParams params) {
        // Loads into the active tab record nothing.
        if (params.openInActiveTab()) {
            return;
        }
        // Only these four sources set a method, and mActivateTab picks the activate or background
        // variant. Any other source leaves mTabOpenMethod unchanged.
        if (params.mSource.equals("bookmarks")) {
            setTabOpenMethod(params.mActivateTab ? "bookmarks (activate tab)"
                    : "bookmarks (background tab)");
            return;
        }
        if (params.mSource.equals("open_url.history")) {
            setTabOpenMethod(params.mActivateTab ? "history (activate tab)"
                    : "history (background tab)");
            return;
        }
        if (params.mSource.equals("open_url.sessions")) {
            setTabOpenMethod(params.mActivateTab ? "sessions (activate tab)"
                    : "sessions (background tab)");
            return;
        }
        if ("open_url.protect".equals(params.mSource)) {
            setTabOpenMethod("protect");
        }
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {

    }
}
