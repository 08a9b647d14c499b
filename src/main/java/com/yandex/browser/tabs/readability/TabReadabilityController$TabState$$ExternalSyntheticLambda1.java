/*
 * Deferred call that runs TabState.switchReadabilityModeImpl with the source and target mode
 * captured at construction. TabState keeps one in mPendingReadabilitySwitch and posts it from
 * handlePendingSwitch.
 */
package com.yandex.browser.tabs.readability;

public final class TabReadabilityController$TabState$$ExternalSyntheticLambda1 implements Runnable {
    public final TabReadabilityController$TabState f$0;
    public final int f$1;
    public final boolean f$2;

    public TabReadabilityController$TabState$$ExternalSyntheticLambda1(TabReadabilityController$TabState tabState, int lastSource, boolean readabilityModeOn) {
        this.f$0 = tabState;
        this.f$1 = lastSource;
        this.f$2 = readabilityModeOn;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TabReadabilityController$TabState tabState = this.f$0;
        int lastSource = this.f$1;
        boolean readabilityModeOn = this.f$2;
        tabState.switchReadabilityModeImpl(lastSource, readabilityModeOn);
    }
}
