package com.yandex.passport.sloth.ui.dependencies;

/**
 * The branding of the sloth screens: SlothBranding$Yandex or SlothBranding$WhiteLabel.
 */
public abstract class SlothBranding {
}
