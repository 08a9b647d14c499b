/*
 * Provides the pieces a Compose auth SDK screen draws on: its sloth parameters, a white-label
 * flag, a builder for the screen sub-component and the view model factory.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponent;
import com.yandex.passport.sloth.data.SlothParams;

public interface AuthSdkSlothComposeComponent {

    SlothParams getSlothParams();

    boolean isWhiteLabel();

    SlothScreenComponent.Builder getSlothScreenComponentBuilder();

    AuthSdkSlothComposeViewModel$Factory getViewModelFactory();
}
