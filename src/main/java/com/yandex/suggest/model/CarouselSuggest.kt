/*
 * A fact suggestion that groups a list of fact suggestions into a carousel. Its search text equals
 * its text, its weight is zero, its source type is "ONLINE", and its log data comes from its meta.
 * A URL change builds a new carousel that keeps text, description, source, meta and children.
 * Equality and hashing add meta and children to the parent's fields, and equality also requires
 * the exact same class.
 */
package com.yandex.suggest.model

import android.net.Uri
import com.yandex.suggest.model.carousel.CarouselSuggestMeta

class CarouselSuggest(
    text: String,
    description: String,
    uri: Uri,
    serverSrc: String,
    @JvmField val meta: CarouselSuggestMeta?,
    @JvmField val factSuggests: List<FactSuggest>,
    textForUrl: String?,
    queryParams: Map<String, String>?
) : FactSuggest(
        /* text = */ text,
        /* description = */ description,
        /* textToSearch = */ text,
        /* weight = */ 0.0,
        /* meta = */ meta,
        uri,
        textForUrl,
        queryParams,
        "ONLINE",
        serverSrc,
        meta?.mDataForLog,
        false,
        false,
        null
    ) {
    override fun copyWithUrlChange(uri: Uri, fullText: String?, queryParams: Map<String, String>?): FactSuggest =
        CarouselSuggest(
            text = mText,
            description = mDescription,
            uri = uri,
            serverSrc = mServerSrc,
            meta = meta,
            factSuggests = factSuggests,
            textForUrl = fullText,
            queryParams = queryParams
        )

    override fun getType(): Int = 20
    /**
     * The history text is the description, not the text.
     */
    override fun getHistoryText() = mDescription

    override fun toString(): String = "CarouselSuggest{${getFieldsToString()}}"

    override fun getFieldsToString() = super.getFieldsToString() +
            "\n, factSuggests=[${factSuggests.joinToString(", ")}]"

    /**
     * The javaClass check stops a subclass instance from comparing equal to a plain carousel, and
     * the reverse.
     */
    override fun equals(other: Any?) = this === other || (
        other?.javaClass == this.javaClass &&
        super.equals(other) &&
        other is CarouselSuggest &&
        meta == other.meta &&
        factSuggests == other.factSuggests
    )

    override fun getStringTypeForLog() = "carousel"

    /**
     * Adds meta and children to the parent hash with multiplier 31, in line with equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + factSuggests.hashCode()
        return result
    }
}
