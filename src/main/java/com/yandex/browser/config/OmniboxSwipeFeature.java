/*
 * Builds one of four features from a variant number: featureName picks the feature key passed to
 * super. The constructor then registers three parameters for that variant and records their names
 * in three fields. Callers can read the variant's first, second and third parameter through those
 * fields, whichever variant was built.
 */
package com.yandex.browser.config;

public final class OmniboxSwipeFeature extends Feature {
    /**
     * These fields hold parameter names, not values. For variant 2, teaserParam is "ask_location",
     * omnibarTouchInterceptionParam is "ask_microphone" and debugAlwaysShowTeaserParam is
     * "ask_notifications".
     */
    public final String debugAlwaysShowTeaserParam;
    public final String omnibarTouchInterceptionParam;
    public final String teaserParam;

    public OmniboxSwipeFeature(int variant) {
        // featureName is static because the name must be known before super runs, and its switch
        // must map variants the same way as the one below.
        super(featureName(variant));
        // Any value other than 1, 2 or 3, including 0 or a negative, takes the default branch with
        // the teaser parameters. Variant 3 mixes types: a promote-type enum defaulting to SNACKBAR
        // and two ints of 86400 and 300 seconds.
        switch (variant) {
            case 1:
                this.teaserParam = "surfaceView";
                this.omnibarTouchInterceptionParam = "blurHashOnOtherThread";
                this.debugAlwaysShowTeaserParam = "warmUp";
                ConfigCore.params(this, new Feature$BooleanParam("surfaceView", false), new Feature$BooleanParam("blurHashOnOtherThread", true), new Feature$BooleanParam("warmUp", false));
                break;
            case 2:
                this.teaserParam = "ask_location";
                this.omnibarTouchInterceptionParam = "ask_microphone";
                this.debugAlwaysShowTeaserParam = "ask_notifications";
                ConfigCore.params(this, new Feature$BooleanParam("ask_location", true), new Feature$BooleanParam("ask_microphone", true), new Feature$BooleanParam("ask_notifications", true));
                break;
            case 3:
                this.teaserParam = "promote_type";
                this.omnibarTouchInterceptionParam = "show_period_sec";
                this.debugAlwaysShowTeaserParam = "delay_after_default_popup_sec";
                ConfigCore.params(this, ConfigCore.stringEnumParamFromEnum_W_Hlc8w("promote_type", PromoteDefaultByClipboardFeature$PromoteType.SNACKBAR, PromoteDefaultByClipboardFeature$PromoteType.values()), new Feature$IntParam("show_period_sec", 86400), new Feature$IntParam("delay_after_default_popup_sec", 300));
                break;
            default:
                this.teaserParam = "teaser";
                this.omnibarTouchInterceptionParam = "omnibarTouchInterception";
                this.debugAlwaysShowTeaserParam = "debugAlwaysShowTeaser";
                ConfigCore.params(this, new Feature$BooleanParam("teaser", true), new Feature$BooleanParam("omnibarTouchInterception", false), new Feature$BooleanParam("debugAlwaysShowTeaser", false));
                break;
        }
    }

    // Each variant backs a different feature that shares this three-parameter layout.
    private static String featureName(int variant) {
        switch (variant) {
            case 1:
                return "feed_scroll_optimization";
            case 2:
                return "initial_permissions";
            case 3:
                return "promote_default_by_clipboard";
            default:
                return "omnibox_swipe";
        }
    }

    /**
     * Only variant 1 registers warmUp.
     */
    public boolean getWarmUp() {
        return ConfigCore.getParam_gJ3kvFI(this, "warmUp", false);
    }
}
