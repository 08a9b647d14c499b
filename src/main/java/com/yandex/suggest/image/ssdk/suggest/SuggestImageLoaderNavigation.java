/*
 * Loads the network image for navigation suggests, passing the SVG flag through to the shared
 * network loader base.
 */
package com.yandex.suggest.image.ssdk.suggest;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.SuggestImageNetwork;
import com.yandex.suggest.image.network.drawable.DrawableNetworkLoader;
import com.yandex.suggest.image.ssdk.network.SuggestImageLoaderNetwork;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.NavigationSuggest;
import com.yandex.suggest.model.SuggestHelper;

/**
 * Лоадер для {@link com.yandex.suggest.model.NavigationSuggest}
 */
public class SuggestImageLoaderNavigation extends SuggestImageLoaderNetwork {


    public SuggestImageLoaderNavigation(@NonNull DrawableNetworkLoader imageNetworkLoader, boolean shouldLoadSVG) {
        super(imageNetworkLoader, shouldLoadSVG);
    }

    @Override
    public final SuggestImageNetwork getNetworkImage(@NonNull BaseSuggest baseSuggest) {
        final NavigationSuggest suggest = SuggestHelper.isNavigationSuggest(baseSuggest) ?
                (NavigationSuggest) baseSuggest : null;
        // Null is returned for a suggest the helper does not accept as navigation and for one
        // whose meta is null; otherwise the base class receives the meta's network image.
        return suggest == null || suggest.getMeta() == null ? null : suggest.getMeta().mNetworkImage;
    }
}
