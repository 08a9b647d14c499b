/*
 * Declares what the plus-devices component exposes: progress properties, a nested Sloth screen
 * builder, a view model factory and a white-label flag.
 */
package com.yandex.passport.internal.ui.sloth.plusdevices;

import com.yandex.passport.common.ui.progress.ProgressProperties;
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponent;

public interface ManagingPlusDevicesComponent {
    ProgressProperties getProgressProperties();

    SlothScreenComponent.Builder getSlothScreenComponentBuilder();

    ManagingPlusDevicesViewModel.Factory getViewModelFactory();

    boolean isWhiteLabel();
}
