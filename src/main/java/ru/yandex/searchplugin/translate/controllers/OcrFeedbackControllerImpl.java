/*
 * Keeps the hosting activity, a feedback dialog model built from the given delegate holder, and a
 * state flow for the user's OCR feedback vote; no methods here read or change them.
 */
package ru.yandex.searchplugin.translate.controllers;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.rustore.sdk.pushclient.app.DelegateHolder;
import ru.yandex.mt.feedback.ui.FeedbackDialogModel;
import ru.yandex.mt.translate.ocr.OcrFeedbackController;

public final class OcrFeedbackControllerImpl implements OcrFeedbackController {
    public final FragmentActivity activity;
    public final FeedbackDialogModel feedbackDialogModel;
    public final MutableStateFlow feedbackVote;

    public OcrFeedbackControllerImpl(FragmentActivity fragmentActivity, DelegateHolder delegateHolder) {
        this.activity = fragmentActivity;
        this.feedbackDialogModel = new FeedbackDialogModel(delegateHolder);
        // Starts at null, so a collector sees no vote until one is set.
        this.feedbackVote = StateFlowKt.MutableStateFlow(null);
    }
}
