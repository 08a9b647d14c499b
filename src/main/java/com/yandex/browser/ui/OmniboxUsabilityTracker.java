/*
 * Keeps the active tab holder given at construction; no other behaviour is defined here.
 */
package com.yandex.browser.ui;

import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

public final class OmniboxUsabilityTracker {
    public final ActiveTabHolder mActiveTab;

    public OmniboxUsabilityTracker(ActiveTabHolder activeTabHolder) {
        this.mActiveTab = activeTabHolder;
    }
}
