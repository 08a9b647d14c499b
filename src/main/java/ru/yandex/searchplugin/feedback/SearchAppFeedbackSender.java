package ru.yandex.searchplugin.feedback;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.helpers.FeedbackHelperImpl;

/**
 * Holds the account provider and feedback helper it is built with. Both are set only in the
 * constructor.
 */
public final class SearchAppFeedbackSender {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl accountProvider;
    public final FeedbackHelperImpl feedbackHelper;

    public SearchAppFeedbackSender(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl accountProvider, FeedbackHelperImpl feedbackHelper) {
        this.accountProvider = accountProvider;
        this.feedbackHelper = feedbackHelper;
    }

    /**
     * Sends feedback from the feedback button (one explicit tap). Which form the source opens is in
     * no file.
     */
    public final void sendFeedback(String source) {
        throw new IllegalStateException("body in no file");
    }
}
