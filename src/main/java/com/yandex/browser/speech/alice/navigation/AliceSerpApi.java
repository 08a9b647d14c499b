/*
 * Remembers the last Alice and serp tab ids and URIs, plus a serp-tracking-ignored tab id, and
 * registers a dispatching observer with the active tab provider when constructed. onSessionness
 * drops all five remembered values so none of them carry over into a new session.
 */
package com.yandex.browser.speech.alice.navigation;

import android.net.Uri;

import com.yandex.browser.jetweb.DispatchingStateObserver;
import com.yandex.browser.lib.tab.NativeTab;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.sessionness.SessionnessObserver;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

import java.util.UUID;

public final class AliceSerpApi implements SessionnessObserver {
    public final ActiveTabProvider activeTabProvider;
    /**
     * activeTab is never assigned in this class; tabObserver is handed this instance so it can
     * reach these fields.
     */
    public NativeTab activeTab;
    public final AliceSerpApi$TabObserver tabObserver;
    /**
     * All five remembered values start as null and return to null on every onSessionness call.
     */
    public UUID lastAliceTabId = null;
    public Uri lastAliceUri = null;
    public UUID lastSerpTabId = null;
    public Uri lastSerpUri = null;
    public UUID serpTrackingIgnoredTabId = null;

    public AliceSerpApi(ActiveTabHolder activeTabProvider) {
        this.activeTabProvider = activeTabProvider;
        this.tabObserver = new AliceSerpApi$TabObserver(this);
        DispatchingStateObserver activeTabObserver = new DispatchingStateObserver(this, 20);
        activeTabProvider.addObserver(activeTabObserver);
    }

    @Override // com.yandex.browser.sessionness.SessionnessObserver
    public final void onSessionness() {
        this.lastAliceUri = null;
        this.lastAliceTabId = null;
        this.lastSerpUri = null;
        this.lastSerpTabId = null;
        this.serpTrackingIgnoredTabId = null;
    }
}
