/*
 * Holds the compose dependencies for the sloth UI component. The constructor stores only the
 * dependencies argument, and the public field exposes it to callers.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.ui.dependencies.SlothComposeDependencies;

public final class DaggerSlothComposeComponent$SlothComposeComponentImpl {
    public final SlothComposeDependencies slothComposeDependencies;

    public DaggerSlothComposeComponent$SlothComposeComponentImpl(SlothJsApi api, SlothComposeDependencies slothComposeDependencies) {
        this.slothComposeDependencies = slothComposeDependencies;
    }
}
