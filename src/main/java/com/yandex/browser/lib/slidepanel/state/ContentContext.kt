/*
 * Each context is a singleton holding a fixed key, and the companion's list is the only place the
 * reverse lookup searches. A new context must be added to that list too, or its key reads back as
 * the default.
 */
package com.yandex.browser.lib.slidepanel.state

/**
 * Where slide panel content is shown from. Travels as the "context" query parameter of slide
 * panel uris, in the form that [toString] gives and [fromStringOrDefault] reads.
 */
public sealed class ContentContext(internal val key: String) {
    public data object Empty : ContentContext("empty")
    public data object SlidePanel : ContentContext("slide_panel")
    public data object SplitDetails : ContentContext("split_details")
    public data object CommonEcom : ContentContext("common_ecom")
    public data object ProSubscriptionPromoCheckout : ContentContext("pro_subscription_promo_checkout")
    public data object Reviews : ContentContext("reviews")
    public data object Protect : ContentContext("protect")
    public data object FeedProductDetails : ContentContext("feed_product_details")
    public data object FeedRythmCardProducts : ContentContext("feed_rythm_card_products")
    public data object Plus : ContentContext("plus")

    public companion object {
        private val all: List<ContentContext> by lazy {
            listOf(
                Empty, SlidePanel, SplitDetails, CommonEcom, ProSubscriptionPromoCheckout,
                Reviews, Protect, FeedProductDetails, FeedRythmCardProducts, Plus,
            )
        }

        /**
         * Returns only the key, e.g. "slide_panel" for SlidePanel; a data object's own toString
         * gives its name, "SlidePanel", instead.
         */
        @JvmStatic
        public fun toString(context: ContentContext): String = context.key

        /**
         * Matching is exact and case-sensitive: "reviews" gives Reviews, while "Reviews", null or
         * an unknown key give defaultTarget.
         */
        @JvmStatic
        public fun fromStringOrDefault(value: String?, defaultTarget: ContentContext): ContentContext =
            all.firstOrNull { it.key == value } ?: defaultTarget
    }
}
