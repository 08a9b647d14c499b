/*
 * Carousel metadata is fact metadata whose builder fills in only type, image network, marks and
 * log data. Drawable, content, rating and click URL are always null when built through the
 * builder. The text output wraps the parent's field listing.
 */
package com.yandex.suggest.model.carousel

import android.graphics.drawable.Drawable

import com.yandex.suggest.image.SuggestImageNetwork
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.model.base.BaseSuggestMeta
import com.yandex.suggest.model.base.Rating
import com.yandex.suggest.model.fact.FactSuggestMeta

class CarouselSuggestMeta(
    type: String?,
    suggestImageNetwork: SuggestImageNetwork?,
    drawable: Drawable?,
    content: String?,
    rating: Rating?,
    androidClickUrl: String?,
    marks: Set<*>?,
    dataForLog: DataForLog?
) : FactSuggestMeta(
    type,
    suggestImageNetwork,
    drawable,
    content,
    rating,
    androidClickUrl,
    marks,
    dataForLog
) {
    class Builder : BaseSuggestMeta.Builder<CarouselSuggestMeta>() {
        public override fun build(): BaseSuggestMeta {
            // Drawable, content, rating and click URL go in as null because this builder never
            // sets them.
            return CarouselSuggestMeta(
                mType,
                mSuggestImageNetwork,
                null,
                null,
                null,
                null,
                mMarks,
                mDataForLog
            )
        }
    }

    public override fun toString(): String {
        return "CarouselSuggestMeta {" + fieldsToString + "}"
    }
}
