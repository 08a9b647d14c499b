package ru.yandex.searchplugin.feedback;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.helpers.FeedbackHelperImpl;

/**
 * Holds the account provider and feedback helper it is built with. Both are set only in the
 * constructor.
 */
public final class SearchAppFeedbackSender {
    public final Lazy accountProvider;
    public final FeedbackHelperImpl feedbackHelper;

    public SearchAppFeedbackSender(Lazy accountProvider, FeedbackHelperImpl feedbackHelper) {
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
