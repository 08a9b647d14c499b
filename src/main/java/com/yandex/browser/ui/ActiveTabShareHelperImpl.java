/*
 * Stores a Lazy active-tab handle, set once through the constructor and never reassigned.
 */
package com.yandex.browser.ui;

import com.yandex.yatagan.Lazy;

public final class ActiveTabShareHelperImpl {
    public final Lazy activeTab;

    public ActiveTabShareHelperImpl(Lazy activeTab) {
        this.activeTab = activeTab;
    }
}
