/*
 * Declares the image captioning phone feature: the constructor registers its tunable parameters
 * with defaults and binds native feature switches to them, and the getters read three boolean
 * parameters back by name. Two native switches are computed by ImageCaptioningFeatureOverride from
 * the talk-back, voiceable-image and context-description parameters, while each of the rest
 * follows one boolean parameter.
 */
package com.yandex.browser.config;

public final class ImageCaptioningFeature extends PhoneFeature {
    public ImageCaptioningFeature() {
        super("image_captioning", false);
        // Parameter names here are the keys that the getters below and
        // ImageCaptioningFeatureOverride look up, so renaming one means updating those lookups
        // too. The promo parameter defaults to TALK_BACK and accepts any
        // ImageCaptioningFeature$Promo constant.
        ConfigCore.params(this, new Feature$BooleanParam("context_description_enabled", true), new Feature$BooleanParam("context_description_preference_enabled_by_default", true), new Feature$BooleanParam("talk_back_support_enabled", true), new Feature$IntParam("restricted_height_animation_duration_ms", 100), new Feature$IntParam("image_quality", 75), new Feature$IntParam("max_image_width", 1024), new Feature$IntParam("min_size_to_annotate", 32), new Feature$BooleanParam("request_protection", true), new Feature$BooleanParam("append_annotation_to_original_alt", true), new Feature$BooleanParam("sheet_over_omnibox", true), new Feature$BooleanParam("voiceable_image", false), new Feature$IntParam("prerequest_chunk_count", 3), ConfigCore.stringEnumParamFromEnum_W_Hlc8w("promo", ImageCaptioningFeature$Promo.TALK_BACK, ImageCaptioningFeature$Promo.values()), new Feature$BooleanParam("tbw_enable_state", false), new Feature$BooleanParam("tbw_services_count", false), new Feature$BooleanParam("tbw_force_performance_filtering", false), new Feature$BooleanParam("a11y_image_annotation_preference_enabled_by_default", false), new Feature$BooleanParam("tbw_report_inconsistency", false), new Feature$BooleanParam("tbw_report_consistency", false), new Feature$BooleanParam("tbw_report_in_consistency_once", true), new Feature$BooleanParam("disable_image_annotations_without_client", true));
        // The type 0 override turns its native switch on when talk-back support or voiceable image
        // is on, and type 2 also turns on when context description is on. Each remaining override
        // takes its state from the named boolean parameter, so VoiceableImage follows
        // voiceable_image.
        setNativeFeatureOverrides(new ImageCaptioningFeatureOverride("ImageAnnotationServiceExperimental", 0), new ImageCaptioningFeatureOverride("ImageDescriber", 2), new Feature$NativeFeatureOverrideWithBooleanParam("AppendAnnotationToOriginalAlt", "append_annotation_to_original_alt"), new Feature$NativeFeatureOverrideWithBooleanParam("VoiceableImage", "voiceable_image"), new Feature$NativeFeatureOverrideWithBooleanParam("ForceAccessibilityPerformanceFiltering", "tbw_force_performance_filtering"), new Feature$NativeFeatureOverrideWithBooleanParam("ImageAnnotationPreferenceEnabledByDefault", "a11y_image_annotation_preference_enabled_by_default"), new Feature$NativeFeatureOverrideWithBooleanParam("DisableImageAnnotationsWithoutClient", "disable_image_annotations_without_client"));
    }

    public final boolean isContextDescriptionEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "context_description_enabled", false);
    }

    public final boolean isTalkBackSupportEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "talk_back_support_enabled", false);
    }

    public final boolean isVoiceableImageEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "voiceable_image", false);
    }
}
