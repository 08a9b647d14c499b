/*
 * Maps a card class to its image extractor: NewsCard gets kind 0 and WeatherCard kind 1, and both
 * entries share the one ImageExtractorHelper passed in.
 */
package ru.yandex.searchplugin.widgets.big.images;

import androidx.collection.ArrayMap;

import ru.yandex.searchplugin.viewport.NewsCard;
import ru.yandex.searchplugin.viewport.WeatherCard;

public final class CardImageExtractorImpl {
    public final ArrayMap mImageExtractors;

    public CardImageExtractorImpl(ImageExtractorHelper helper) {
        ArrayMap<Class<?>, Object> map = new ArrayMap<>(2);
        mImageExtractors = map;
        map.put(NewsCard.class, new CardImageExtractorImpl$NewsCardImageExtractor(helper, 0));
        map.put(WeatherCard.class, new CardImageExtractorImpl$NewsCardImageExtractor(helper, 1));
    }
}
