/*
 * Picks one of six feature names from an integer variant, registers that variant's parameters with
 * their defaults, and decides per variant whether the feature is enabled. The constructor uses the
 * same value to choose both the name and the parameter set, and keeps it in a field so isEnabled
 * can branch on it later. Variant 0 is also disabled when the country code is TR. Variant 2 also
 * depends on the homework-mode feature in Features.
 */
package com.yandex.browser.config;

import com.yandex.browser.base.utils.Regions;

import java.util.HashSet;

public final class SmartCameraHomeworkFeature extends SsdkCutFeature {

    public final int variant;

    public SmartCameraHomeworkFeature(int i) {
        // Any value outside 1 to 5, including negatives, falls through to smart_camera_homework.
        // The second argument is false for every variant.
        super(i ==  4 ? "smart_camera_omnibox_attach_image"
                : i ==  3 ? "smart_camera_multimodal_search"
                : i ==  2 ? "smart_camera_homework_generative_solver"
                : i ==  5 ? "smart_camera_screenshot_classifier"
                : i ==  1 ? "smart_camera_alice_redirect"
                : "smart_camera_homework", false);

        this.variant = i;
        if (i == 4) {
            Feature$BooleanParam designV2 = new Feature$BooleanParam("design_v2", false);

            setParams(
                    new Feature$StringParam("upload_image_url", "https://ya.ru/images-apphost/image-download?cbird=188&images_avatars_size=preview&images_avatars_namespace=images-cbir"),
                    new Feature$StringParam("suggests_url", "https://yandex.ru/images-apphost/cbir-features?cbird=250&type=suggests"),
                    new Feature$IntParam("compress_quality", 75),
                    designV2
            );
        } else if (i == 3) {
            ConfigCore.params(this, new Feature$BooleanParam("showNeuroHeader", true));
        } else if (i == 2) {
            setParams(new Feature$BooleanParam("redirectFromSearch", true));

        } else if (i == 1) {
            Feature$BooleanParam bottomSheetNewFlowEnabled = new Feature$BooleanParam("bottom_sheet_new_flow_enabled", true);
            Feature$StringParam aliceUploadPictureEndpoint = new Feature$StringParam("alice_upload_picture_endpoint", "");
            Feature$StringParam aliceDeeplinkUrl = new Feature$StringParam("alice_deeplink_url", "");

            setParams(
                    bottomSheetNewFlowEnabled,
                    aliceUploadPictureEndpoint,
                    aliceDeeplinkUrl,
                    new Feature$BooleanParam("open_homework_tab_on_failure", true)
            );

        } else if (i == 5) {
            ConfigCore.params(this, new Feature$BooleanParam("education_enabled", false));
        } else {
            // This branch runs for 0 and for every out-of-range value, so all of them get serp_url
            // and ocr_url with empty defaults.
            setParams(new Feature$StringParam("serp_url", ""), new Feature$StringParam("ocr_url", ""));
        }
    }

    @Override
    public boolean isEnabled() {
        switch (this.variant) {
            case 0:
                // The base check runs first, so the country lookup happens only when it passes.
                if (!super.isEnabled()) {
                    return false;
                }
                String countryCode = ConfigCore.getCountryCode();
                HashSet set = Regions.GROUP_KUBR;
                // The comparison ignores case, so "tr" also disables the feature. A null country
                // code leaves it enabled, since equalsIgnoreCase returns false for null.
                return !"TR".equalsIgnoreCase(countryCode);
            case 2:
                // Both checks must pass; with homework mode off this returns false even when the
                // base check passes.
                if (Features.SMART_CAMERA_HOMEWORK_MODE.isEnabled() && super.isEnabled()) {
                    return true;
                }
                return false;
            // Out-of-range variants land here, so they skip the country check even though they
            // share variant 0's name.
            default:
                return super.isEnabled();
        }
    }
}
