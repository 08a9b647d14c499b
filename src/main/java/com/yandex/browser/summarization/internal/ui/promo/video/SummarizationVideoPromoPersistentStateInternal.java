/*
 * Holds the preferences object for the video summarization promo, set once in the constructor and
 * exposed as a public final field.
 */
package com.yandex.browser.summarization.internal.ui.promo.video;

import com.yandex.divpro.di.NetworkModule;

public final class SummarizationVideoPromoPersistentStateInternal {
    public final NetworkModule summarizationVideoPreferences;

    public SummarizationVideoPromoPersistentStateInternal(NetworkModule summarizationVideoPreferences) {
        this.summarizationVideoPreferences = summarizationVideoPreferences;
    }
}
