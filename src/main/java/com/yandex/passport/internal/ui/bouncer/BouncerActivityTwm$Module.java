/*
 * Carries the TimeTracker created by BouncerActivityTwm into createLoginModelComponent.
 */
package com.yandex.passport.internal.ui.bouncer;

import com.yandex.passport.internal.report.TimeTracker;

public final class BouncerActivityTwm$Module {
    public final TimeTracker timeTracker;

    public BouncerActivityTwm$Module(TimeTracker timeTracker) {
        this.timeTracker = timeTracker;
    }
}
