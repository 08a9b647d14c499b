/*
 * Gives the properties, the sloth screen builder, the view-model factory and the white-label flag.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponent;

public interface DeleteAccountComponent {
    DeleteAccountProperties getProperties();

    SlothScreenComponent.Builder getSlothScreenComponentBuilder();

    DeleteAccountViewModel.Factory getViewModelFactory();

    boolean isWhiteLabel();
}
