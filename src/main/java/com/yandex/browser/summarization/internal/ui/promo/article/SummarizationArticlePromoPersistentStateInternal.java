/*
 * Wraps the summarization preferences object for the article promo. The clock passed to the
 * constructor is not kept, so preferences are the only state.
 */
package com.yandex.browser.summarization.internal.ui.promo.article;

import com.yandex.browser.utils.SystemClock;
import com.yandex.iot.alice.di.AliceModule;

public final class SummarizationArticlePromoPersistentStateInternal {
    public final AliceModule summarizationPreferences;

    public SummarizationArticlePromoPersistentStateInternal(AliceModule summarizationPreferences, SystemClock clock) {
        this.summarizationPreferences = summarizationPreferences;
    }
}
