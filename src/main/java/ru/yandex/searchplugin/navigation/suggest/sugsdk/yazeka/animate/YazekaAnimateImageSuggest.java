/*
 * Carries a prebuilt DivData layout as a suggest item and reports type 15, so the matching view
 * holder provider can build a holder that renders that layout.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate;

import com.yandex.div2.DivData;
import com.yandex.suggest.model.BaseSuggest;

public final class YazekaAnimateImageSuggest extends BaseSuggest {
    public final DivData divData;

    public YazekaAnimateImageSuggest(DivData divData,
                                     String sourceType,
                                     String serverSrc,
                                     String text) {
        super(text, sourceType, serverSrc, true);
        this.divData = divData;
    }

    @Override
    public final int getType() {
        // This value must match the 15 checked by the view holder provider in getHolderType and
        // provideHolder.
        return 15;
    }
}
