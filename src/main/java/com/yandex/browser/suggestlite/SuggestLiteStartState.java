/*
 * Reports a start in suggest lite only when the feature is enabled and the opened flag, false by
 * default, has been set.
 */
package com.yandex.browser.suggestlite;

import com.yandex.browser.config.Features;

public final class SuggestLiteStartState {
    public boolean isSuggestLiteOpened;

    public final boolean isStartInSuggestLite() {
        return Features.SUGGEST_LITE.isEnabled() && this.isSuggestLiteOpened;
    }
}
