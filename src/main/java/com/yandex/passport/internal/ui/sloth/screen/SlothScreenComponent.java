package com.yandex.passport.internal.ui.sloth.screen;

import com.yandex.passport.sloth.ui.dependencies.SlothComposeDependencies;

/**
 * Sloth compose dependencies plus the factory for the screen's view model.
 */
public interface SlothScreenComponent extends SlothComposeDependencies {
    SlothScreenViewModel$Factory getViewModelFactory();
}
