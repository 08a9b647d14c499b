/*
 * Describes one of seven named features, each with exactly one param. The variant picks both the
 * feature name and that param's key, which is kept in dragAndDropEnabledParam. The init block
 * registers the param under the same key with its default, and getHosts reads it back by that
 * stored key.
 */
package com.yandex.browser.config

import com.yandex.browser.config.`Feature$BooleanParam` as BooleanParam
import com.yandex.browser.config.`Feature$IntParam` as IntParam
import com.yandex.browser.config.`Feature$StringParam` as StringParam

class GridTabManagerFeature private constructor(
    name: String,
    @JvmField val dragAndDropEnabledParam: String
) : Feature(name) {

    // The variant picks the feature name and the key of its single param.
    constructor(variant: Int) : this(
        when (variant) {
            1 -> "divkit_runtime_errors_reporting"
            2 -> "flex_scroll_jank_logging"
            3 -> "omnibox_visibility"
            4 -> "searchapp_referrer"
            5 -> "thumbnail_database"
            6 -> "trusted_hosts_for_div_network_requests"
            else -> "grid_tab_manager"
        },
        when (variant) {
            1 -> "report_warnings"
            2 -> "trackingDurationMs"
            3 -> "hide_on_serp"
            4 -> "referrer"
            5 -> "maxSizeMegabytes"
            6 -> "hosts"
            else -> "dragAndDrop"
        }
    ) {
        // Each key registered here repeats the key chosen for dragAndDropEnabledParam. getHosts
        // looks the value up by that field, so the two must match.
        when (variant) {
            1 -> ConfigCore.params(this, BooleanParam("report_warnings", false))
            2 -> ConfigCore.params(this, IntParam("trackingDurationMs", 1000))
            3 -> ConfigCore.params(this, BooleanParam("hide_on_serp", true))
            4 -> ConfigCore.params(this, StringParam("referrer", "http://search.example/searchapp?text="))
            5 -> ConfigCore.params(this, IntParam("maxSizeMegabytes", 50))
            6 -> ConfigCore.params(
                this,
                StringParam(
                    "hosts",
                    "gallery.example;portal.example;short.example;portal-kz.example;portal-by.example;portal-com.example;portal-tr.example;portal-uz.example;portal-fr.example"
                )
            )
            else -> ConfigCore.params(this, BooleanParam("dragAndDrop", true))
        }
    }

    /**
     * Returns an empty list when the feature is disabled. Otherwise it reads the stored key as a
     * string and splits it on ';'. For variant 6 the default hosts string yields nine entries.
     */
    val getHosts: List<String>
        get() = if (isEnabled) ConfigCore.getParam(this, dragAndDropEnabledParam, "").split(";")
        else emptyList()
}
