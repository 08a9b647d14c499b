/*
 * Keeps a SearchAppDelegate attached to the active web contents and links it to one shared
 * observer list. When tab dependencies are created, it binds the contents active at that moment
 * and then registers a binder with the active contents holder. Each bind detaches the previously
 * bound delegate first.
 */
package com.yandex.browser.tabs.searchapp;

import J.N;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.WebContents;

public final class SearchAppApiHelper implements TabDependenciesCreate {
    public final ActiveWebContents mActiveWebContents;

    public final ObserverList mObservers = new ObserverList();

    public final ActiveTabHolder mActiveTab;

    public SearchAppDelegate mSearchAppDelegate;

    public SearchAppApiHelper(ActiveWebContents activeWebContents,
                              ActiveTabHolder activeTab) {
        mActiveWebContents = activeWebContents;
        mActiveTab = activeTab;
    }

    public void bindWebContents(WebContents webContents) {
        // Clearing the old delegate's observer makes its callbacks return early, since they do
        // nothing without one.
        if (mSearchAppDelegate != null) {
            mSearchAppDelegate.mObserver = null;
            mSearchAppDelegate = null;
        }

        if (webContents == null) {
            return;
        }
        mSearchAppDelegate = (SearchAppDelegate) N.MOYOW88i(webContents);

        // The lookup may yield no delegate, which leaves the helper unbound.
        if (mSearchAppDelegate == null) {
            return;
        }

        mSearchAppDelegate.mObserver = new SearchAppDelegateObserver(this, webContents, mObservers);
    }

    @Override
    public void onTabDependenciesCreate() {
        bindWebContents(mActiveWebContents.getActiveWebContents());
        mActiveWebContents.addObserver(new SearchAppDelegateBinder(this));
    }
}
