package com.yandex.passport.sloth.ui.dependencies;

import coil.decode.DecodeUtils;

/**
 * Default branding.
 */
public final class SlothBranding$Yandex extends DecodeUtils {

    /**
     * Shared singleton with no equals of its own, so branding checks match this instance.
     */
    public static final SlothBranding$Yandex INSTANCE = new SlothBranding$Yandex();

}
