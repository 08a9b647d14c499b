/*
 * Drives a three-stage feedback dialog as a state flow: a vote button moves it from Initial to
 * Details, checkbox and text edits replace Details with a copy differing in one field, and sending
 * turns Details into Success with the same answers. Changing the rating resets the state to
 * Initial and reports a feedback_cancel event built from the answers held just before. Each
 * handler reads the current value and writes a new state object, so observers of
 * feedbackDialogStateFlow see every step.
 */
package ru.yandex.mt.feedback.ui;

import androidx.collection.ArrayMap;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;


public final class FeedbackDialogModel {
    /**
     * Read-only view of a flow created with false; the mutable flow is held nowhere else, so it
     * never changes.
     */
    public final StateFlow forcePreFeedbackState;
    public final DelegateHolder reporter;
    /**
     * Same object as feedbackMutableStateFlow, assigned in the constructor; reads go through this
     * field and writes through the other.
     */
    public final MutableStateFlow feedbackDialogStateFlow;
    public final MutableStateFlow feedbackMutableStateFlow;

    public FeedbackDialogModel(DelegateHolder feedbackReporter) {
        this.reporter = feedbackReporter;
        this.feedbackMutableStateFlow = StateFlowKt.MutableStateFlow(FeedbackDialogState.Initial.INSTANCE);
        this.feedbackDialogStateFlow = this.feedbackMutableStateFlow;
        this.forcePreFeedbackState = FlowKt.asStateFlow(StateFlowKt.MutableStateFlow(Boolean.FALSE));
    }

    public final void onChangeRatingClicked$feedback_ui_release() {
        // The previous state is captured before resetting to Initial, because the event is built
        // from it.
        FeedbackDialogState feedbackDialogState = (FeedbackDialogState) this.feedbackDialogStateFlow.getValue();
        this.feedbackMutableStateFlow.setValue(FeedbackDialogState.Initial.INSTANCE);
        Number vote = null;
        boolean notAllTextTranslated = false;
        boolean wrongTranslation = false;
        boolean badReadability = false;
        String comment = null;
        // From Details only the vote is taken, so the flags stay false and the comment stays null
        // in the event.
        if (!(feedbackDialogState instanceof FeedbackDialogState.Initial)) {
            if (feedbackDialogState instanceof FeedbackDialogState.Details) {
                vote = ((FeedbackDialogState.Details) feedbackDialogState).getVote();
            } else if (feedbackDialogState instanceof FeedbackDialogState.Success) {
                FeedbackDialogState.Success success = (FeedbackDialogState.Success) feedbackDialogState;
                vote = success.getVote();
                notAllTextTranslated = success.getNotAllTextTranslated();
                wrongTranslation = success.getWrongTranslation();
                badReadability = success.getBadReadability();
                comment = success.getUserComment();
            }
        }
        // A null vote, as when the prior state was Initial, ends in the exception below, after the
        // reset to Initial has already happened.
        if (vote != null) {
            int votePlain = vote.intValue();
            DelegateHolder reporter = this.reporter;
            // reporter.delegate must be a UnifiedLogger, otherwise this cast throws ClassCastException.
            UnifiedLogger feedbackLogger = (UnifiedLogger) reporter.getDelegate();
            String vote2 = DelegateHolder.convertFeedbackVoteToAnalyticsEventParam(votePlain);
            String feedback = DelegateHolder.buildFeedbackFromUserSelection(notAllTextTranslated, wrongTranslation, badReadability);
            ArrayMap<String, String> values = new ArrayMap(0);
            // sid comes from the logger's env value; feedback and comment are added only when
            // present, so absent answers leave no key.
            values.put("sid", feedbackLogger.env.value);
            values.put("source", "ocr");
            values.put("vote", vote2);
            values.put("votes", "angry neutral exited");
            if (feedback != null) {
                values.put("feedback", feedback);
            }
            if (comment != null) {
                values.put("comment", comment);
            }
            ((UnifiedLoggerTransport) feedbackLogger.transport).send("feedback_cancel", values);
            return;
        }
        throw new IllegalStateException("Required value was null.");
    }

    private void vote(int vote) {
        // The click is reported before the state changes, and the new Details replaces whatever
        // state was current.
        this.reporter.reportFeedbackVoteClicked(vote);
        this.feedbackMutableStateFlow.setValue(new FeedbackDialogState.Details(vote));
    }

    // Votes 0, 1 and 2 are the "angry", "neutral" and "exited" answers of the analytics events.
    public final void onBadExperienceClicked$feedback_ui_release() {
        vote(0);
    }

    public final void onNeutralExperienceClicked$feedback_ui_release() {
        vote(1);
    }

    public final void onPositiveExperienceClicked$feedback_ui_release() {
        vote(2);
    }

    private FeedbackDialogState.Details details() {
        Object state = this.feedbackDialogStateFlow.getValue();
        // Null for Initial and Success, which makes the edit and send handlers below do nothing
        // outside the details stage.
        return state instanceof FeedbackDialogState.Details ? (FeedbackDialogState.Details) state : null;
    }

    public final void onNotAllTextTranslatedCheckStateChanged$feedback_ui_release(boolean checked) {
        FeedbackDialogState.Details d = details();
        if (d != null) {
            // Copies the other four fields unchanged; the sibling handlers differ only in which
            // argument takes the new value.
            this.feedbackMutableStateFlow.setValue(new FeedbackDialogState.Details(d.getVote(), checked, d.getWrongTranslation(), d.getBadReadability(), d.getUserComment()));
        }
    }

    public final void onWrongTranslationCheckStateChanged$feedback_ui_release(boolean checked) {
        FeedbackDialogState.Details d = details();
        if (d != null) {
            this.feedbackMutableStateFlow.setValue(new FeedbackDialogState.Details(d.getVote(), d.getNotAllTextTranslated(), checked, d.getBadReadability(), d.getUserComment()));
        }
    }

    public final void onBadReadabilityCheckStateChanged$feedback_ui_release(boolean checked) {
        FeedbackDialogState.Details d = details();
        if (d != null) {
            this.feedbackMutableStateFlow.setValue(new FeedbackDialogState.Details(d.getVote(), d.getNotAllTextTranslated(), d.getWrongTranslation(), checked, d.getUserComment()));
        }
    }

    public final void onUserAnswerTextChanged$feedback_ui_release(String text) {
        FeedbackDialogState.Details d = details();
        if (d != null) {
            // Stores the text exactly as given, without trimming.
            this.feedbackMutableStateFlow.setValue(new FeedbackDialogState.Details(d.getVote(), d.getNotAllTextTranslated(), d.getWrongTranslation(), d.getBadReadability(), text));
        }
    }

    /** Sending keeps the answers: Success carries the same fields, read when the rating is changed. */
    public final void onSendRatingClicked$feedback_ui_release() {
        FeedbackDialogState.Details d = details();
        if (d != null) {
            this.feedbackMutableStateFlow.setValue(new FeedbackDialogState.Success(d.getVote(), d.getNotAllTextTranslated(), d.getWrongTranslation(), d.getBadReadability(), d.getUserComment()));
        }
    }
}
