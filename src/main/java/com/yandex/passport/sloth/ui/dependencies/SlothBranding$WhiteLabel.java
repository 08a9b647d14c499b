/*
 * Shared INSTANCE of the white-label SlothBranding variant, with no state of its own.
 */
package com.yandex.passport.sloth.ui.dependencies;

/**
 * White-label branding.
 */
public final class SlothBranding$WhiteLabel extends SlothBranding {

    public static final SlothBranding$WhiteLabel INSTANCE = new SlothBranding$WhiteLabel();

}
