/*
 * Holds a Sloth dependencies factory and the bouncer perform configuration as final fields; as
 * shown, it only stores them and builds nothing itself.
 */
package com.yandex.passport.internal.ui.bouncer.model.sloth;

import com.yandex.passport.internal.sloth.SlothDependenciesFactory;

public final class SlothSessionFactory {
    public final SlothDependenciesFactory dependenciesFactory;
    public final SlothBouncerPerformConfiguration performConfiguration;

    public SlothSessionFactory(SlothDependenciesFactory dependenciesFactory, SlothBouncerPerformConfiguration performConfiguration) {
        this.dependenciesFactory = dependenciesFactory;
        this.performConfiguration = performConfiguration;
    }
}
