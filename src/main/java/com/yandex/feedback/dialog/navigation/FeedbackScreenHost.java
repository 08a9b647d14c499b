package com.yandex.feedback.dialog.navigation;

import com.yandex.feedback.dialog.FeedbackFormViewProvider;

/**
 * The navigation controller's screen host (it stood under the merged DivTabsBlock.Item.Title
 * name): action gives the view whose container shows one screen at a time, text keeps the screen
 * shown now, so that the next one can destroy it.
 */
public final class FeedbackScreenHost {
    public final FeedbackFormViewProvider action;
    public Object text;

    public FeedbackScreenHost(FeedbackFormViewProvider action) {
        this.action = action;
    }
}
