/*
 * Immutable welcome promo settings; by default it has priority 10000, ui mode "web" and no
 * layouts. Its equals, hashCode and toString are written by hand over the nine properties, and
 * toString also prints a constant systemBarOverrideColor=null entry.
 */
package ru.yandex.searchplugin.welcome

import ru.yandex.searchplugin.portal.api2.LayoutItem

class WelcomePromoConfig(
        val url: String,
        val priority: Int = 10000,
        val onShowUrl: String? = null,
        val uiMode: String = "web",
        val layouts: List<LayoutItem> = emptyList(),
        val requestId: String? = null,
        val cooldownSeconds: Int? = null,
        val tooltipParentId: String? = null,
        val tooltipId: String? = null
) {

    /**
     * An identity match returns true at once, and anything that is not a WelcomePromoConfig,
     * including null, is rejected before the fields are compared one by one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is WelcomePromoConfig) {
            return false
        }

        // Nullable fields compare with ==, so two nulls match; layouts match only when both lists
        // hold equal items in the same order.
        return url == other.url
                && priority == other.priority
                && onShowUrl == other.onShowUrl
                && uiMode == other.uiMode
                && layouts == other.layouts
                && requestId == other.requestId
                && cooldownSeconds == other.cooldownSeconds
                && tooltipParentId == other.tooltipParentId
                && tooltipId  == other.tooltipId
    }

    /**
     * Each field's hash is added and the sum is multiplied by 31, with nulls counting as 0. Equal
     * configs hash equally because the same nine fields feed both equals and hashCode.
     */
    override fun hashCode(): Int {
        var hash = url.hashCode() * 31
        hash = 31 * (hash + priority)
        hash = 31 * (hash + (onShowUrl?.hashCode() ?: 0))
        hash = 31 * (hash + uiMode.hashCode())
        hash = 31 * (hash + layouts.hashCode())
        hash = 31 * (hash + (requestId?.hashCode() ?: 0))
        // The system bar override color is always null and only adds another factor of 31.
        hash *= 31
        hash = 31 * (hash + (cooldownSeconds?.hashCode() ?: 0))
        hash = 31 * (hash + (tooltipParentId?.hashCode() ?: 0))
        // The last field is added without a further multiplication, so tooltipId moves the result
        // by exactly its own hash code.
        hash += (tooltipId?.hashCode() ?: 0)
        return hash
    }

    override fun toString(): String {
        return ("WelcomePromoConfig(url=" + url
                + ", priority=" + priority
                + ", onShowUrl=" + onShowUrl
                + ", uiMode=" + uiMode
                + ", layouts=" + layouts
                + ", requestId=" + requestId
                + ", systemBarOverrideColor=null"
                + ", cooldownSeconds=" + cooldownSeconds
                + ", tooltipParentId=" + tooltipParentId
                + ", tooltipId=" + tooltipId + ")")
    }
}
