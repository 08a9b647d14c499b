/*
 * Defines the flex_ntp phone feature, whose params are all declared once in init through
 * ConfigCore.params. The rearrFlags and clientFeatures defaults are built from the companion
 * lists. Those lists are initialized with the class, so they are filled in before any instance's
 * init block reads them. Two getters read individual params back by name.
 */
package com.yandex.browser.config

import com.yandex.browser.config.`Feature$BooleanParam` as BooleanParam
import com.yandex.browser.config.`Feature$IntParam` as IntParam
import com.yandex.browser.config.`Feature$StringParam` as StringParam

public class FlexNtpFeature : PhoneFeature("flex_ntp", false) {
    public override fun canBeOverriddenByAllIdentifier(): Boolean {
        Config.isSearchApp()
        return false
    }

    public override fun isEnabled(): Boolean {
            if (!super.isEnabled()) {
                Config.isSearchApp()
            }
            return true
        }

    init {
        // rearrFlags prefixes each enabled flag with "+" and each disabled one with "-", ending
        // each with ";". With the current lists it is "+feedbox_divkit_product_snippet;".
        // clientFeatures is joined with ";" and no trailing separator, so ["themes"] gives
        // "themes".
        ConfigCore.params(this, StringParam("url", "https://portal.example"), StringParam("path", "portal/api/search/2"), StringParam("query", ""),
            BooleanParam("block_ui_on_load", true), StringParam("cmsBranch", ""), StringParam("rearrFlags", DEFAULT_ENABLED_REARR_FLAGS.joinToString("") { "+$it;" } +
                DEFAULT_DISABLED_REARR_FLAGS.joinToString("") { "-$it;" }),
            StringParam("clientFeatures", DEFAULT_CLIENT_FEATURES.joinToString(";")), BooleanParam("isCartCountUpdateEnabled", false),
            BooleanParam("onlyInitialPositionUpdateEnabled", true), BooleanParam("scrollToInitialPositionBeforeUpdatingDocumentEnabled", false),
            StringParam("cartCountEndpoint", "https://short-portal.example/portal/proxy?blocks=Market_cart"), IntParam("initialFetchCountOfSections", 3),
            BooleanParam("useZeroDocument", false), BooleanParam("enableStickySnippets", true), StringParam("debug_fallback_json", ""),
            BooleanParam("legacy_rendering_finished_callback", true), BooleanParam("debug_disk_caching_logs", false),
            BooleanParam("torn_layout_manager", false))
    }

    /**
     * init declares this param with a false default.
     */
    public val isCartCountUpdateEnabled: Boolean
        get() = ConfigCore.getParam(this, "isCartCountUpdateEnabled", false)

    /**
     * false here is only the fallback passed to ConfigCore; init declares this param with true.
     */
    public fun legacyRenderingFinishedCallback(): Boolean =
        ConfigCore.getParam(this, "legacy_rendering_finished_callback", false)

    companion object {
        // @JvmField exposes these as plain static fields on FlexNtpFeature for Java callers. They
        // feed the defaults built in init.
        @JvmField
        val DEFAULT_ENABLED_REARR_FLAGS: List<String> = listOf("feedbox_divkit_product_snippet")

        @JvmField
        val DEFAULT_DISABLED_REARR_FLAGS: List<String> = listOf()

        @JvmField
        val DEFAULT_CLIENT_FEATURES: List<String> = listOf("themes")
    }
}
