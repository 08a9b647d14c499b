/*
 * Holds the mutable active mode, which starts as MAIN. The params provider and the search URL
 * rewriter read it directly through the public activeMode field.
 */
package com.yandex.browser.morda.modes;

import com.yandex.yatagan.Lazy;

public final class ActiveMordaModeStore {

    public final MordaModesReporter mordaModesReporter;

    public final Lazy activeMordaModeObservable;

    public MordaMode activeMode;

    public ActiveMordaModeStore(MordaModesReporter mordaModesReporter,
                                Lazy activeMordaModeObservable) {
        this.mordaModesReporter = mordaModesReporter;
        this.activeMordaModeObservable = activeMordaModeObservable;
        this.activeMode = MordaMode.MAIN;
    }
}
