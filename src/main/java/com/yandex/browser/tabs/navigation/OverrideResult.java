/*
 * Immutable result of deciding whether a navigation is overridden, holding optional LoadUrlParams
 * as clobberTabParams and three further flags.
 */
package com.yandex.browser.tabs.navigation;

import org.chromium.content_public.browser.LoadUrlParams;

public final class OverrideResult {
    /**
     * Shared result that is not overridden, with no params and every flag false.
     */
    public static final OverrideResult NO_OVERRIDE = new OverrideResult(false, null);
    public final LoadUrlParams clobberTabParams;
    public final boolean holdOriginTabAlive;
    public final boolean isBrowserInteractionNavigation;
    public final boolean isNavigationStayedWithinApp;
    public final boolean isOverridden;

    public OverrideResult(boolean isOverridden, LoadUrlParams loadUrlParams) {
        this(loadUrlParams, isOverridden, false, false, false);
    }

    /**
     * The no-argument form marks an overridden browser-interaction navigation with no params and
     * the other two flags false.
     */
    public OverrideResult() {
        this(null, true, true, false, false);
    }

    public OverrideResult(LoadUrlParams loadUrlParams, boolean isOverridden, boolean isBrowserInteractionNavigation, boolean isNavigationStayedWithinApp, boolean holdOriginTabAlive) {
        this.isOverridden = isOverridden;
        this.clobberTabParams = loadUrlParams;
        this.isBrowserInteractionNavigation = isBrowserInteractionNavigation;
        this.isNavigationStayedWithinApp = isNavigationStayedWithinApp;
        this.holdOriginTabAlive = holdOriginTabAlive;
    }
}
