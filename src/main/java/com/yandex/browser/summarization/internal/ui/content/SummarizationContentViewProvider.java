/*
 * Marker type that narrows the neurotools content-view contract to summarization without adding
 * members.
 */
package com.yandex.browser.summarization.internal.ui.content;

import com.yandex.browser.neurotools.bottomsheet.ui.content.NeurotoolsContentViewProvider;

public interface SummarizationContentViewProvider extends NeurotoolsContentViewProvider {
}
