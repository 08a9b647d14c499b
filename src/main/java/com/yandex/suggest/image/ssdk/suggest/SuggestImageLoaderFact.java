/*
 * Image loading for fact suggests, built as a composite of a network loader and a static drawable
 * loader, placed in that order in the list handed to the parent. Both nested loaders first check
 * that the suggest is a fact suggest and then read their image from its meta. A suggest of another
 * kind, or one without meta, gives null from each. The useSVG flag is passed to the network loader
 * unchanged.
 */
package com.yandex.suggest.image.ssdk.suggest;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.image.SuggestImageLoader;
import com.yandex.suggest.image.SuggestImageNetwork;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoader;
import com.yandex.suggest.image.ssdk.composite.SuggestImageLoaderComposite;
import com.yandex.suggest.image.ssdk.drawable.SuggestImageLoaderDrawable;
import com.yandex.suggest.image.ssdk.network.SuggestImageLoaderNetwork;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.FactSuggest;
import com.yandex.suggest.model.SuggestHelper;

import java.util.Arrays;

/**
 * Лоадер для {@link com.yandex.suggest.model.FactSuggest}
 */
public class SuggestImageLoaderFact extends SuggestImageLoaderComposite {

    public SuggestImageLoaderFact(@NonNull DrawableNetworkLoader imageNetworkLoader, boolean useSVG) {
        super(Arrays.<SuggestImageLoader>asList(
                new NetworkImageLoader(imageNetworkLoader, useSVG),
                new StaticImageLoader()
        ));
    }

    public static class StaticImageLoader extends SuggestImageLoaderDrawable {
        @Nullable
        @Override
        public final Drawable getDrawable(@NonNull BaseSuggest baseSuggest) {
            // The cast happens only when the helper accepts the suggest; otherwise the suggest is
            // treated as absent and null is returned.
            final FactSuggest suggest = SuggestHelper.isFactSuggest(baseSuggest) ?
                    (FactSuggest) baseSuggest : null;
            return suggest != null && suggest.mMeta != null ?
                    suggest.mMeta.mStaticImage : null;
        }
    }

    public static class NetworkImageLoader extends SuggestImageLoaderNetwork {

        public NetworkImageLoader(DrawableNetworkLoader imageNetworkLoader, boolean useSVG) {
            super(imageNetworkLoader, useSVG);
        }

        @Override
        public final SuggestImageNetwork getNetworkImage(@NonNull BaseSuggest baseSuggest) {
            // Same guard as the static loader, but the result is the meta's network image
            // description instead of a drawable.
            final FactSuggest suggest = SuggestHelper.isFactSuggest(baseSuggest) ?
                    (FactSuggest) baseSuggest : null;
            return suggest == null || suggest.mMeta == null ?
                    null : suggest.mMeta.mNetworkImage;
        }
    }
}
