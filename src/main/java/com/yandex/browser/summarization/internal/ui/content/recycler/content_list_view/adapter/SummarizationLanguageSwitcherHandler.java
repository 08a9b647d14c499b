/*
 * Holds the data the language switcher needs: the list of languages, the one currently selected,
 * and the callback that submits a chosen language.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter;

import com.yandex.browser.summarization.data.model.SummarizationLanguage;
import com.yandex.browser.summarization.report.SummarizationReporter;
import com.yandex.xplat.common.PollingKt$$ExternalSyntheticLambda0;

import java.util.ArrayList;

public final class SummarizationLanguageSwitcherHandler {

    public final ArrayList items;
    public final SummarizationLanguage currentLanguage;
    /**
     * Stored as given; this class never calls it itself.
     */
    public final PollingKt$$ExternalSyntheticLambda0 submitLanguage;

    public SummarizationLanguageSwitcherHandler(ArrayList items, SummarizationLanguage currentLanguage, SummarizationReporter reporter, PollingKt$$ExternalSyntheticLambda0 submitLanguage) {
        this.items = items;
        this.currentLanguage = currentLanguage;
        this.submitLanguage = submitLanguage;
    }
}
