/*
 * Holds the dependencies a feedback request is assembled from: form arguments, account info,
 * appearance and two optional providers. Each field is final and assigned once in the constructor,
 * and the class does nothing else with them.
 */
package com.yandex.feedback.network;

import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl;
import com.yandex.feedback.dialog.FeedbackAccountInfoProvider;
import com.yandex.feedback.dialog.FeedbackFormArgs;
import com.yandex.yatagan.Optional;

public final class FeedbackRequestBuilder {
    public final FeedbackAccountInfoProvider accountProvider;
    public final FeedbackAppearanceImpl feedbackAppearance;
    public final FeedbackFormArgs feedbackFormArgs;
    /**
     * Optional values from the yatagan library, so either provider may be absent and readers must
     * check for presence before use.
     */
    public final Optional feedbackPayloadUseCase;
    public final Optional screenProvider;

    public FeedbackRequestBuilder(FeedbackFormArgs feedbackFormArgs, FeedbackAccountInfoProvider feedbackAccountInfoProvider, FeedbackAppearanceImpl feedbackAppearanceImpl, Optional optional, Optional optional2) {
        this.feedbackFormArgs = feedbackFormArgs;
        this.accountProvider = feedbackAccountInfoProvider;
        this.feedbackAppearance = feedbackAppearanceImpl;
        // The fourth and fifth constructor arguments become the payload use case and the screen
        // provider, in that order. Both are raw Optional, so swapping them at a call site would
        // still compile.
        this.feedbackPayloadUseCase = optional;
        this.screenProvider = optional2;
    }
}
