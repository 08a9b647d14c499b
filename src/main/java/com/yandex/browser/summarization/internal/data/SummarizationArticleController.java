/*
 * Connects the active-tab facade to the article data model. Construction registers an id-0
 * observer that writes each summarization event into dataModel, and the tab-dependencies hook has
 * an empty body.
 */
package com.yandex.browser.summarization.internal.data;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.summarization.internal.core.article.SummarizationArticleActiveTabFacadeImpl;
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleDataModelImpl;

public final class SummarizationArticleController implements TabDependenciesCreateWithNative {
    public final SummarizationArticleDataModelImpl dataModel;

    public SummarizationArticleController(SummarizationArticleDataModelImpl dataModel, SummarizationArticleActiveTabFacadeImpl activeTab) {
        this.dataModel = dataModel;
        // Id 0 makes the observer cast its owner to this controller; any other id would make it
        // cast to the facade instead.
        activeTab.addObserver(new SummarizationArticleObserver(this, 0));
    }

    @Override // com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
    public final void onTabDependenciesCreateWithNative() {
    }
}
