/*
 * Models the bubble items of a search response as a sealed hierarchy of serializable data objects.
 * Every variant shares type, title, subtype and log info, and adds its own payload. Snake_case
 * JSON keys map onto these fields through SerialName. The base class is serialized with
 * BubbleSerializer instead of the generated default.
 */
package com.yandex.smartcamera.search2.data

import com.yandex.smartcamera.multiplatform.common.json.RawJsonStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BubbleSerializer::class)
sealed class BubbleDto {
    /**
     * Type has no default in any variant, so it must be present.
     */
    abstract val type: String
    /**
     * Title is required everywhere except in DivBubbleDto, where it defaults to an empty string.
     */
    abstract val title: String
    /**
     * Subtype and logInfo default to null in all four variants.
     */
    abstract val subtype: String?
    abstract val logInfo: String?

    @Serializable
    class MarketBubbleDto(
        override val type: String,
        override val title: String,
        override val subtype: String? = null,
        @SerialName("log_info")
        override val logInfo: String? = null,
        val image: String? = null,
        val price: Double? = null,
        val currency: String? = null,
        @SerialName("avg_price")
        val avgPrice: Double? = null,
        @SerialName("min_price")
        val minPrice: Double? = null,
        @SerialName("max_price")
        val maxPrice: Double? = null,
        @SerialName("shop_domain")
        val shopDomain: String? = null
    ) : BubbleDto()

    /**
     * Image and description are nullable but have no default value. Under default settings their
     * keys must be present, although their values may be null.
     */
    @Serializable
    class EntityBubbleDto(
        override val type: String,
        override val title: String,
        override val subtype: String? = null,
        @SerialName("log_info")
        override val logInfo: String? = null,
        val image: String?,
        val description: String?
    ) : BubbleDto()

    /**
     * Carries only the shared fields.
     */
    @Serializable
    class TagBubbleDto(
        override val type: String,
        override val title: String,
        override val subtype: String? = null,
        @SerialName("log_info")
        override val logInfo: String? = null
    ) : BubbleDto()

    /**
     * Requires the data key. It is read into divJson as a String through RawJsonStringSerializer.
     */
    @Serializable
    class DivBubbleDto(
        override val type: String,
        override val title: String = "",
        override val subtype: String? = null,
        @SerialName("log_info")
        override val logInfo: String? = null,
        @SerialName("data")
        @Serializable(with = RawJsonStringSerializer::class)
        val divJson: String
    ) : BubbleDto()
}
