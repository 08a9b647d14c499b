/*
 * Configures one of three features by integer variant. Final fields hold the variant and two
 * param-key strings chosen per variant, so getShowPopup reads whichever key is that variant's
 * second registered boolean. isEnabled forces variant 1 off, and the other variants defer to
 * Feature.
 */
package com.yandex.browser.config;

public final class SnowfallFeature extends Feature {

    public final String snowDriftParam;
    public final String startTimeoutParam;
    public final int variant;

    public boolean getShowPopup() {
        // The key follows the variant: 2 reads show_popup, 1 reads deep_filtration_url, and any
        // other value reads snow_drift.
        return ConfigCore.getParam_gJ3kvFI(this, this.snowDriftParam, false);
    }

    public SnowfallFeature(int i) {
        super(i ==  1 ? "background_video_playback" : i ==  2 ? "yandex_pay_sticky_button_box" : "snowfall");
        this.variant = i;
        this.startTimeoutParam = i ==  1 ? "default_settings" : i ==  2 ? "use_denylist" : "start_timeout_ms";
        this.snowDriftParam = i ==  1 ? "deep_filtration_url" : i ==  2 ? "show_popup" : "snow_drift";
        switch (i) {
            case 1:
                ConfigCore.params(this, new Feature$BooleanParam("default_settings", false),
                        new Feature$BooleanParam("deep_filtration_url", false));
                return;
            case 2:
                ConfigCore.params(this, new Feature$BooleanParam("use_denylist", true),
                        new Feature$BooleanParam("show_popup", false));
                setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("YandexPayStickyButton", false));
                return;
            default:
                ConfigCore.params(this, new Feature$IntParam("start_timeout_ms", 15000),
                        new Feature$BooleanParam("snow_drift", true));
                return;
        }
    }

    @Override
    public boolean isEnabled() {
        switch (this.variant) {
            case 1:
                // Variant 1 reports disabled without consulting the parent's configuration.
                return false;
            default:
                return super.isEnabled();
        }
    }
}
