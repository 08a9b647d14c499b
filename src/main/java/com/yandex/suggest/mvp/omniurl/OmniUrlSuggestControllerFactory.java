/*
 * Static factory whose create call builds and returns a new OmniUrlSuggestController each time it
 * is invoked.
 */
package com.yandex.suggest.mvp.omniurl;

import androidx.annotation.NonNull;

import com.yandex.suggest.analitics.SuggestEventReporter;

abstract public class OmniUrlSuggestControllerFactory {

    public static OmniUrlSuggestController create(
            @NonNull final SuggestEventReporter reporter) {
        return new OmniUrlSuggestController();
    }

}
