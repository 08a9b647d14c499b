/*
 * Watches the WebContents of one message scope and tells the storage reached through the
 * retriever, via onScopeDestroyed, when that scope ends. The scope ends when its page is
 * destroyed. For scope type 2 it also ends when a new main-frame, cross-document, non-replacing
 * navigation commits whose transition passes the bit checks below.
 */
package com.yandex.browser.messageui.internal;

import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.datausage.DataUsageStorage;

import org.chromium.content_public.browser.LoadCommittedDetails;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.WebContentsObserver;

public final class MessageUiScopeController$WebContentsScopeObserver extends WebContentsObserver {

    public final MessageScope scope;
    public final PayloadRetriever retriever;

    public MessageUiScopeController$WebContentsScopeObserver(PayloadRetriever r, MessageScope s) {
        super(s.webContents);
        this.retriever = r;
        this.scope = s;
    }

    @Override
    public void navigationEntryCommitted(LoadCommittedDetails loadCommittedDetails) {
        // Set to 1 only for scope type 2, so navigation can end only that type of scope.
        int matchesScope;
        if (this.scope.scopeType != 2) {
            matchesScope = 0;
        } else {
            matchesScope = 1;
        }
        // Subframe, same-document and entry-replacing commits leave the scope alive.
        if (matchesScope == 0 || !loadCommittedDetails.mIsMainFrame || loadCommittedDetails.mIsSameDocument || loadCommittedDetails.mDidReplaceEntry) {
            return;
        }
        NavigationController navigationController = this.scope.webContents.getNavigationController$1();
        // The transition is read from the entry that just committed, found by the last committed
        // index.
        int transition = navigationController.getEntryAtIndex(
                navigationController.getLastCommittedEntryIndex()).mTransition;
        // The scope ends on a new main-frame navigation that is neither a reload nor a back/forward one.
        if ((transition & 8) != 8 && (transition & -1073741824) == 0) {
            // Observation stops before the storage is notified, so later navigations on this page
            // cannot report the same scope again.
            observe(null);
            ((DataUsageStorage) this.retriever.vinsDirectiveKind).onScopeDestroyed(this.scope);
        }
    }

    @Override
    public void webContentsDestroyed() {
        ((DataUsageStorage) this.retriever.vinsDirectiveKind)
                .onScopeDestroyed(this.scope);
    }
}
