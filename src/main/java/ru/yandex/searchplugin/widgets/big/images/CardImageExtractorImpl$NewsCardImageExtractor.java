/*
 * Pairs the shared ImageExtractorHelper with a kind number; CardImageExtractorImpl uses 0 for news
 * cards and 1 for weather cards.
 */
package ru.yandex.searchplugin.widgets.big.images;

public final class CardImageExtractorImpl$NewsCardImageExtractor {
    public final int mKind;
    public final ImageExtractorHelper mImageExtractorHelper;

    public CardImageExtractorImpl$NewsCardImageExtractor(ImageExtractorHelper helper, int kind) {
        mKind = kind;
        mImageExtractorHelper = helper;
    }
}
