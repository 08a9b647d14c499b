/*
 * Declares the dependency component for the Sloth Compose screen: its builder takes a
 * SlothUiInteractor, and build() returns dependencies extending SlothComposeDependencies.
 */
package com.yandex.passport.internal.ui.bouncer.sloth;

import com.yandex.passport.sloth.ui.SlothUiInteractor;
import com.yandex.passport.sloth.ui.dependencies.SlothComposeDependencies;

public interface BouncerSlothComposeComponent extends SlothComposeDependencies {

    interface Builder {
        BouncerSlothComposeComponent build();

        Builder slothUiInteractor(SlothUiInteractor interactor);
    }

}
