/*
 * Holds a single FeedbackFormStateController, stored by the constructor and exposed as a public
 * final field, with no behaviour of its own.
 */
package com.yandex.feedback.dialog;

public final class FeedbackFormReportChooserViewController {
    public final FeedbackFormStateController stateController;

    public FeedbackFormReportChooserViewController(FeedbackFormStateController stateController) {
        this.stateController = stateController;
    }
}
