/*
 * Shared INSTANCE of the default SlothBranding variant, with no state of its own.
 */
package com.yandex.passport.sloth.ui.dependencies;

/**
 * Default branding.
 */
public final class SlothBranding$Yandex extends SlothBranding {

    public static final SlothBranding$Yandex INSTANCE = new SlothBranding$Yandex();

}
