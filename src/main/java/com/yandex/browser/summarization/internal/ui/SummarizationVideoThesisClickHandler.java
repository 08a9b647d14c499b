/*
 * Groups six dependencies in final fields, each assigned once by the constructor, with no methods
 * here acting on them. The dependencies are a cache provider, a reporter, an orientation
 * controller, a state model and two lazily supplied tab objects.
 */
package com.yandex.browser.summarization.internal.ui;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.summarization.internal.data.model.SummarizationCacheProvider;
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel;
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl;
import com.yandex.browser.summarization.report.SummarizationReporter;
import com.yandex.browser.ui.OrientationController;

public final class SummarizationVideoThesisClickHandler {
    /**
     * Typed as the cache provider, but the constructor accepts only the video data model
     * implementation, so callers must supply that concrete type.
     */
    public final SummarizationCacheProvider cacheProvider;
    /**
     * Lazy handle: the underlying object is obtained only when get is called, not when this
     * handler is built.
     */
    public final Lazy activeTabFacade;
    public final SummarizationReporter reporter;
    public final OrientationController orientationController;
    public final SummarizationStateInternalModel stateModel;
    public final Lazy activeTabProvider;

    public SummarizationVideoThesisClickHandler(
        SummarizationVideoDataModelImpl cacheProvider,
        Lazy activeTabFacade,
        SummarizationReporter reporter,
        OrientationController orientationController,
        SummarizationStateInternalModel stateModel,
        Lazy activeTabProvider
    ) {
        this.cacheProvider = cacheProvider;
        this.activeTabFacade = activeTabFacade;
        this.reporter = reporter;
        this.orientationController = orientationController;
        this.stateModel = stateModel;
        this.activeTabProvider = activeTabProvider;
    }
}
