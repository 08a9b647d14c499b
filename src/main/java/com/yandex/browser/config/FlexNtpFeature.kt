package com.yandex.browser.config

public class FlexNtpFeature : PhoneFeature("flex_ntp", false) {
    public override fun canBeOverriddenByAllIdentifier(): Boolean {
        Config.isSearchApp()
        return false
    }

    public override val isEnabled: Boolean
        get() {
            if (!super.isEnabled) {
                Config.isSearchApp()
            }
            return true
        }

    init {
        // rearrFlags is built from the default lists. Each enabled flag becomes "+flag;" and each
        // disabled flag "-flag;", so the default is "+feedbox_divkit_product_snippet;".
        // clientFeatures is joined with ";", giving "themes".
        ConfigCore.params(this, Feature.StringParam("url", "https://portal.example"), Feature.StringParam("path", "portal/api/search/2"), Feature.StringParam("query", ""),
            Feature.BooleanParam("block_ui_on_load", true), Feature.StringParam("cmsBranch", ""), Feature.StringParam("rearrFlags", DEFAULT_ENABLED_REARR_FLAGS.joinToString("") { "+$it;" } +
                DEFAULT_DISABLED_REARR_FLAGS.joinToString("") { "-$it;" }),
            Feature.StringParam("clientFeatures", DEFAULT_CLIENT_FEATURES.joinToString(";")), Feature.BooleanParam("isCartCountUpdateEnabled", false),
            Feature.BooleanParam("onlyInitialPositionUpdateEnabled", true), Feature.BooleanParam("scrollToInitialPositionBeforeUpdatingDocumentEnabled", false),
            Feature.StringParam("cartCountEndpoint", "https://short-portal.example/portal/proxy?blocks=Market_cart"), Feature.IntParam("initialFetchCountOfSections", 3),
            Feature.BooleanParam("useZeroDocument", false), Feature.BooleanParam("enableStickySnippets", true), Feature.StringParam("debug_fallback_json", ""),
            Feature.BooleanParam("legacy_rendering_finished_callback", true), Feature.BooleanParam("debug_disk_caching_logs", false),
            Feature.BooleanParam("torn_layout_manager", false))
    }

    public val isCartCountUpdateEnabled: Boolean
        get() = ConfigCore.getParam(this, "isCartCountUpdateEnabled", false)

    public fun legacyRenderingFinishedCallback(): Boolean =
        ConfigCore.getParam(this, "legacy_rendering_finished_callback", false)

    companion object {
        // These lists feed the rearrFlags and clientFeatures defaults registered in init. Editing
        // them changes those defaults for every instance.
        @JvmField
        val DEFAULT_ENABLED_REARR_FLAGS: List<String> = listOf("feedbox_divkit_product_snippet")

        @JvmField
        val DEFAULT_DISABLED_REARR_FLAGS: List<String> = listOf()

        @JvmField
        val DEFAULT_CLIENT_FEATURES: List<String> = listOf("themes")
    }
}
