/*
 * Declares what an auth SDK sloth screen provides: its sloth parameters and an AuthSdkSlothUi
 * built from a lazily created slab.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.sloth.data.SlothParams;

public interface AuthSdkSlothComponent {
    SlothParams getParams();

    AuthSdkSlothUi getUi();
}
