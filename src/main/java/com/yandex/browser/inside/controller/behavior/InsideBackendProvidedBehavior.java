package com.yandex.browser.inside.controller.behavior;

import com.yandex.browser.config.Features;

/**
 * Classes for behaviour support with Inside data backend
 */
public abstract class InsideBackendProvidedBehavior {
    /**
     * Always 0; it is assigned once, in the static block below.
     */
    public static final int initFlag;

    static {
        initFlag = 0;
        Features.WEBSITE_REVIEWS.isEnabled();
    }
}
