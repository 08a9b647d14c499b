/*
 * Turns the single primary perform binder into a perform configuration.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;

import java.util.Collections;

public final class SlothStandalonePerformConfiguration {
    public final PrimarySlothPerformBinder primarySlothPerformBinder;

    public SlothStandalonePerformConfiguration(PrimarySlothPerformBinder primarySlothPerformBinder) {
        this.primarySlothPerformBinder = primarySlothPerformBinder;
    }

    /**
     * Each call builds a new configuration around an immutable one-element list holding exactly
     * that binder.
     */
    public final SlothPerformConfiguration invoke() {
        return new SlothPerformConfiguration(Collections.singletonList(this.primarySlothPerformBinder));
    }
}
