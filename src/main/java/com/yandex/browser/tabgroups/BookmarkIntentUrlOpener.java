/*
 * Handles the activity result for request code 5 by opening the links it carries as tabs. Each
 * handled result code first opens the EXTRA_URLS_BACKGROUND list through openInBackground. That
 * method marks every link for a new tab, skips the app picker, records a report method by source
 * and hands the link to the URL loader. Code 1 then opens one foreground link, and code 3 finds
 * another device's session tab by tag and id and passes it to native code. After any handled code
 * the activator is deactivated with 18; unknown codes return before that call.
 */
package com.yandex.browser.tabgroups;

import J.N;

import android.content.Intent;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.lib.tab.LinkLibrary;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader;
import com.yandex.browser.navigation.urlloader.UrlLoader;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.TabOpenReportManager;
import com.yandex.browser.tabgroups.foreignsessions.ForeignSessionsListProvider;
import com.yandex.browser.tabgroups.foreignsessions.ForeignSessionsListProvider$ParcelableForeignTab;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.chrome.browser.recent_tabs.ForeignSessionHelper;
import org.chromium.chrome.browser.recent_tabs.ForeignSessionHelper$ForeignSessionTab;

public final class BookmarkIntentUrlOpener implements ActivityResult {

    public final UrlLoader mUrlLoader;
    public final Activator mActivator;
    public final Lazy mForeignSessions;
    public final TabOpenReportManager mTabOpenReportManager;

    public BookmarkIntentUrlOpener(SimpleUrlLoader urlLoader,
                                   Activator activator,
                                   Lazy foreignSessions,
                                   TabOpenReportManager tabOpenReportManager) {
        mUrlLoader = urlLoader;
        mActivator = activator;
        mForeignSessions = foreignSessions;
        mTabOpenReportManager = tabOpenReportManager;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or missing data, leaves everything untouched, including the
        // activator.
        if (requestCode != 5 || data == null) return;

        // Read once before the switch so all branches share it; it may be null, which
        // openInBackground treats as nothing to open.
        ArrayList<LinkLibrary.Result> urlsFromIntentBackground = data
                .getParcelableArrayListExtra("EXTRA_URLS_BACKGROUND");

        switch (resultCode) {
            case 1:
                LinkLibrary.Result result =
                        data.getParcelableExtra("EXTRA_URL");
                // Without a foreground link, the last background link becomes the active tab. With
                // one, background links stay inactive and the foreground link, loaded after them,
                // opens in a new tab.
                if (result == null) {
                    openInBackground(urlsFromIntentBackground, true);
                    break;
                }
                openInBackground(urlsFromIntentBackground, false);
                LoadUriParams loadUriParams = result.mLoadUriParams;
                loadUriParams.setOpenInNewTab();
                loadUriParams.mShouldIgnoreAppPicker = true;
                mTabOpenReportManager.setTabOpenMethodForUriParams(loadUriParams);
                mUrlLoader.openUrl(loadUriParams);
                break;
            case 3:
                ForeignSessionsListProvider$ParcelableForeignTab tabFromIntent =
                        data.getParcelableExtra("EXTRA_FOREIGN_TAB");
                openInBackground(urlsFromIntentBackground, false);
                mTabOpenReportManager.setTabOpenMethod("sessions (activate tab)");
                ForeignSessionsListProvider provider = (ForeignSessionsListProvider) mForeignSessions.get();

                // Find the session with the requested tag, then the tab with the requested id in its windows.
                String sessionTag = tabFromIntent.mSessionTag;
                ForeignSessionHelper.ForeignSession session = null;
                Iterator sessionIterator = provider.getForeignSessions().iterator();
                while (sessionIterator.hasNext()) {
                    ForeignSessionHelper.ForeignSession candidate =
                            (ForeignSessionHelper.ForeignSession) sessionIterator.next();
                    // The first session whose tag equals the requested one wins; sessionTag is the
                    // receiver, so a candidate with a null tag simply fails to match.
                    if (sessionTag.equals(candidate.tag)) {
                        session = candidate;
                        break;
                    }
                }
                ForeignSessionHelper$ForeignSessionTab tab = null;
                if (session != null) {
                    int sessionTabId = tabFromIntent.mSessionTabId;
                    for (Object window : session.windows) {
                        for (Object tabItem : ((ForeignSessionHelper.ForeignSessionWindow) window).tabs) {
                            ForeignSessionHelper$ForeignSessionTab candidateTab =
                                    (ForeignSessionHelper$ForeignSessionTab) tabItem;
                            // Ids are compared as ints; the inner break stops at the first match
                            // and the check below then ends the window loop too.
                            if (candidateTab.id == sessionTabId) {
                                tab = candidateTab;
                                break;
                            }
                        }
                        if (tab != null) {
                            break;
                        }
                    }
                }
                // When no session or tab matches, no native call is made, but the background links
                // are already open and the activator is still deactivated.
                if (tab != null) {
                    N.MFvvBd0u(provider.mSessionHelper.mNativeForeignSessionHelper, null, session.tag, tab.id, 3);
                }
                break;
            // Codes 5 and 6 only open the background list, differing in whether its last link is
            // activated.
            case 5:
                openInBackground(urlsFromIntentBackground, true);
                break;
            case 6:
                openInBackground(urlsFromIntentBackground, false);
                break;
            default:
                // Unknown result codes return here, so the deactivate call below is skipped.
                return;
        }
        mActivator.deactivate(18);
    }

    /**
     * Opens each link in its own new tab in list order; a null or empty list opens nothing.
     */
    public final void openInBackground(ArrayList<LinkLibrary.Result> urlsFromIntent,
                                  boolean activateLastTab) {
        if (urlsFromIntent == null || urlsFromIntent.isEmpty()) return;

        for (Iterator<LinkLibrary.Result> iterator = urlsFromIntent.iterator();
             iterator.hasNext(); ) {
            LoadUriParams params = iterator.next().mLoadUriParams;
            params.setOpenInNewTab();
            // hasNext is checked after next, so only the final element sees false. With three
            // links and activateLastTab true, the flags are false, false, true.
            params.mActivateTab = activateLastTab && !iterator.hasNext();
            params.mShouldIgnoreAppPicker = true;
            // Only these three sources set a report method; any other source leaves the method set
            // earlier unchanged.
            if (params.mSource.equals("open_url.sessions")) {
                this.mTabOpenReportManager.setTabOpenMethod("sessions (background tab)");
            } else if (params.mSource.equals("bookmarks")) {
                this.mTabOpenReportManager.setTabOpenMethod("bookmarks (background tab)");
            } else if (params.mSource.equals("open_url.history")) {
                this.mTabOpenReportManager.setTabOpenMethod("history (background tab)");
            }
            this.mUrlLoader.openUrl(params);
        }
    }
}
