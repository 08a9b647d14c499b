/*
 * Stores six collaborators in final fields: a cache provider, two provider instances of the same
 * type, a reporter, an orientation controller and the internal state model. The constructor
 * assigns them and does nothing else.
 */
package com.yandex.browser.summarization.internal.ui;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.summarization.internal.data.model.SummarizationCacheProvider;
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel;
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl;
import com.yandex.browser.summarization.report.SummarizationReporter;
import com.yandex.browser.ui.OrientationController;

public final class SummarizationVideoThesisClickHandler {
    public final SummarizationCacheProvider cacheProvider;
    /**
     * activeTabFacade and activeTabProvider share a type, so the compiler cannot catch them being
     * swapped and callers must pass them in declaration order.
     */
    public final Yatagan$PilotServiceComponent$ProviderImpl activeTabFacade;
    public final SummarizationReporter reporter;
    public final OrientationController orientationController;
    public final SummarizationStateInternalModel stateModel;
    public final Yatagan$PilotServiceComponent$ProviderImpl activeTabProvider;

    /**
     * The first parameter is typed as the video data model but stored in a
     * SummarizationCacheProvider field, so the model must implement that type for the assignment
     * to compile.
     */
    public SummarizationVideoThesisClickHandler(
        SummarizationVideoDataModelImpl cacheProvider,
        Yatagan$PilotServiceComponent$ProviderImpl activeTabFacade,
        SummarizationReporter reporter,
        OrientationController orientationController,
        SummarizationStateInternalModel stateModel,
        Yatagan$PilotServiceComponent$ProviderImpl activeTabProvider
    ) {
        this.cacheProvider = cacheProvider;
        this.activeTabFacade = activeTabFacade;
        this.reporter = reporter;
        this.orientationController = orientationController;
        this.stateModel = stateModel;
        this.activeTabProvider = activeTabProvider;
    }
}
