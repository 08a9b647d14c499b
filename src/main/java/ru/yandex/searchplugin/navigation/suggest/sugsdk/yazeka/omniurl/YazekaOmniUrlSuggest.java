/*
 * An OmniUrlSuggest subclass that only overrides getType to return 12 and passes the OmniUrl
 * straight to its superclass constructor.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.omniurl;

import androidx.annotation.NonNull;

import com.yandex.suggest.omniurl.OmniUrl;
import com.yandex.suggest.omniurl.OmniUrlSuggest;

public final class YazekaOmniUrlSuggest extends OmniUrlSuggest {

    @Override
    public int getType() {
        return 12;
    }

    public YazekaOmniUrlSuggest(@NonNull final OmniUrl omniUrl) {
        super(omniUrl);
    }
}
