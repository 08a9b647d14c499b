/*
 * Wraps the primary Sloth perform binder in an immutable holder so it can be passed around as one
 * configuration value; it adds no behavior.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth;

import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder;

public final class SlothBouncerPerformConfiguration {
    public final PrimarySlothPerformBinder primarySlothPerformBinder;

    public SlothBouncerPerformConfiguration(PrimarySlothPerformBinder primarySlothPerformBinder) {
        this.primarySlothPerformBinder = primarySlothPerformBinder;
    }
}
