/*
 * Holds the currently active morda mode, starting at MordaMode.MAIN, together with a reporter and
 * an observable provider.
 */
package com.yandex.browser.morda.modes;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class ActiveMordaModeStore {

    public final MordaModesReporter mordaModesReporter;

    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl activeMordaModeObservable;

    /**
     * Read directly by the search URL rewriter and the params provider, so a change here affects
     * their next call.
     */
    public MordaMode activeMode;

    public ActiveMordaModeStore(MordaModesReporter mordaModesReporter,
                                Yatagan$YazekaAppMainApplicationComponent$ProviderImpl activeMordaModeObservable) {
        this.mordaModesReporter = mordaModesReporter;
        this.activeMordaModeObservable = activeMordaModeObservable;
        this.activeMode = MordaMode.MAIN;
    }
}
