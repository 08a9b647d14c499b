package com.yandex.browser.recovery;

import android.app.Application;

/**
 * The recovery state of this run, set up once by the crash reporting start-up: 0 - no recovery,
 * 1 - recovery cancelled, 2 - recovery done. initialized marks that the set-up has run.
 */
public final class RecoveryStateController {
    public final Application application;
    public int recoveryState;
    public boolean initialized;

    public RecoveryStateController(Application application) {
        this.application = application;
    }
}
