/*
 * Stores the article promo persistent state and a system clock in public final fields, set once in
 * the constructor. It defines no behaviour of its own.
 */
package com.yandex.browser.summarization.internal.ui.promo;

import com.yandex.browser.summarization.internal.ui.promo.article.SummarizationArticlePromoPersistentStateInternal;
import com.yandex.browser.utils.SystemClock;

public final class SummarizationIconOmniboxRestrictionManagerImpl {
    public final SummarizationArticlePromoPersistentStateInternal persistentState;
    public final SystemClock clock;

    public SummarizationIconOmniboxRestrictionManagerImpl(SummarizationArticlePromoPersistentStateInternal persistentState, SystemClock clock) {
        this.persistentState = persistentState;
        this.clock = clock;
    }
}
