/*
 * Starts the feedback flow from search results. The constructor pulls a single
 * FeedbackFeatureController from the feedback component. Each activateFromResults call then wraps
 * the results as a search-result flow source, may update the controller's bottom offset, and sends
 * a start action to the feature's store.
 */
package com.yandex.smartcam.screen.feedback;

import com.yandex.smartcam.feedback.ResultsData;
import com.yandex.smartcam.feedback.ResultsDataKt;
import com.yandex.smartcam.screen.feedback.di.DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl;
import com.yandex.smartcamera.multiplatform.feedback.FeedbackFeatureController;
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackAction;
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackFeature;
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackFlowSource$SearchResult;

public final class ModeFeedbackControllerImpl {
    public ResultsData _currentResultsData;
    public final FeedbackFeatureController featureController;

    public ModeFeedbackControllerImpl(DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl screenFeedbackComponentImpl) {
        // The controller is fetched once here and reused for every activation. The component's
        // provider field must be set before this constructor runs.
        this.featureController = (FeedbackFeatureController) screenFeedbackComponentImpl.provideFeedbackFeatureControllerProvider.get();
    }

    public final void activateFromResults(ResultsData resultsData, int i) {
        FeedbackFlowSource$SearchResult feedbackFlowSource$SearchResult = new FeedbackFlowSource$SearchResult(ResultsDataKt.toFeedbackResultsData(resultsData));
        FeedbackFeatureController feedbackFeatureController = this.featureController;
        // A value of -1 means "keep the current offset". For example, with i = 120 the
        // bottomOffset becomes 120; with i = -1 it keeps whatever value it already had.
        if (i != -1) {
            feedbackFeatureController.bottomOffset = i;
        }
        FeedbackFeature feature = feedbackFeatureController.feature;
        // The offset is written before the action is sent, so a flow started by this call can
        // already read the new offset.
        feature.store.send(new FeedbackAction.StartFeedbackFlow(feedbackFlowSource$SearchResult));
    }
}
