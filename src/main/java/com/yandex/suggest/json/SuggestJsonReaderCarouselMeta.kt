/*
 * Reuses the base meta reader and supplies a fresh carousel meta builder for it to fill.
 */
package com.yandex.suggest.json

import com.yandex.suggest.model.carousel.CarouselSuggestMeta

object SuggestJsonReaderCarouselMeta : SuggestJsonReaderBaseMeta<CarouselSuggestMeta, CarouselSuggestMeta.Builder>() {
    override fun createMetaBuilder(): CarouselSuggestMeta.Builder = CarouselSuggestMeta.Builder()
}
