/*
 * Drives a card view that shows one recognized source text and its translation, acting as the view
 * side of a translate presenter. The constructor looks up the card's child views, registers itself
 * as the presenter's listener and wires the buttons. Presenter callbacks (start, result, error,
 * speaker and favorite events) then update those views, and clicks become presenter calls. After
 * each translator state change a runnable is posted to a UI handler, and dismiss clears that
 * handler's queue and stops the presenter. The more button hands the text to the tracker session,
 * which logs it and opens the full translate dialog. destroy dismisses, tears down the model and
 * detaches every listener.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.yandex.voicereader.service.VoiceReaderServiceHost$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import ru.yandex.mt.core.CoreUtils;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.translate.collections.CollectionRecord;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.ocr.OcrTranslateModelImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.TranslateTrackerSessionImpl;
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraOpenPresenterImpl;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterImpl;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener;
import ru.yandex.mt.ui.MtUiControlView;
import ru.yandex.mt.ui.MtUiErrorView;
import ru.yandex.mt.ui.MtUiActionRunnable;
import ru.yandex.mt.ui.MtUiProgressBarLayout;
import ru.yandex.mt.ui.MtUiSnackbarHelper;
import ru.yandex.mt.ui.MtUiSnackbarListener;
import ru.yandex.mt.views.ViewUtils;
import ru.yandex.mt.word_dictionary.Article;
import ru.yandex.mt.word_examples.WordExamplesResult;
import ru.yandex.searchplugin.translate.controllers.OcrLangControllerImpl;

public final class TranslationCardPopupImpl implements View.OnClickListener, TranslatePresenterListener, Destroyable {
    /**
     * Session that receives paste and collection-change requests; when null, those callbacks do
     * nothing.
     */
    public TranslateTrackerSessionImpl dialogListener;

    /**
     * Session used by the more button for logging and for opening the translate dialog; when null,
     * the more button does nothing.
     */
    public TranslateTrackerSessionImpl listener;
    public final TranslatePresenterImpl presenter;
    public final View rootView;
    /**
     * Starts true and is cleared by onToggleFavoriteButtonVisibility. Nothing here sets it back,
     * so after that toggleControls no longer touches the save button and it stays gone.
     */
    public boolean saveButtonSupported;
    /**
     * Last text from onSourceTextUpdated. It is null until then, which makes the more button a
     * no-op.
     */
    public String source;

    public final Button moreButton;

    public final MtUiControlView copyButton;

    public final MtUiControlView soundButton;

    public final MtUiControlView saveButton;

    public final MtUiErrorView errorView;

    public final MtUiProgressBarLayout progressView;

    public final TextView sourceTextView;

    public final TextView translationTextView;
    public final View contentView;

    public final int[] viewLocation;

    public final Rect wordBounds;
    public final Handler uiHandler;

    public final MtUiSnackbarListener snackbarListener;
    public final MtUiSnackbarHelper snackbarHelper;
    /**
     * Posted to uiHandler after each translator start, result and error. dismiss removes all
     * pending callbacks, so a queued run is dropped once the card is dismissed.
     */
    public final MtUiActionRunnable updateLocationAndShowRunnable;

    public TranslationCardPopupImpl(View rootView, View contentView, TranslatePresenterImpl translatePresenterImpl) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.presenter = translatePresenterImpl;
        this.saveButtonSupported = true;
        // requireViewById throws if an id is absent from contentView, so a layout missing any of
        // these eight views fails here at construction rather than later on a click.
        this.soundButton = (MtUiControlView) ViewCompat.requireViewById(contentView, R.id.mt_realtime_ocr_card_sound);
        this.copyButton = (MtUiControlView) ViewCompat.requireViewById(contentView, R.id.mt_realtime_ocr_card_copy);
        this.saveButton = (MtUiControlView) ViewCompat.requireViewById(contentView, R.id.mt_realtime_ocr_card_save);
        this.moreButton = (Button) ViewCompat.requireViewById(contentView, R.id.mt_realtime_ocr_card_more);
        this.errorView = (MtUiErrorView) ViewCompat.requireViewById(contentView, R.id.mt_realtime_ocr_card_error);
        this.progressView = (MtUiProgressBarLayout) ViewCompat.requireViewById(contentView, R.id.mt_realtime_ocr_card_progress);
        this.sourceTextView = (TextView) ViewCompat.requireViewById(contentView, R.id.mt_realtime_ocr_card_source_text);
        this.translationTextView = (TextView) ViewCompat.requireViewById(contentView, R.id.mt_realtime_ocr_card_translation_text);
        this.viewLocation = new int[2];
        this.wordBounds = new Rect();
        this.uiHandler = CoreUtils.newUiHandler();
        this.snackbarListener = new MtUiSnackbarListener() {
            @Override
            public void onAccept() {
                // As in the translate dialog: the model's current record opens the collection choice.
                OcrTranslateModelImpl model = presenter.model;
                CollectionRecord record = model.getCollectionRecord();
                if (model.listener != null && record != null) {
                    model.listener.onCollectionRecordReceived(record);
                }
            }
        };
        this.snackbarHelper = new MtUiSnackbarHelper(rootView);
        this.updateLocationAndShowRunnable = new MtUiActionRunnable(this, 20);
        // The same reference is nulled in destroy, so presenter callbacks reach this card only
        // between construction and teardown.
        translatePresenterImpl.listener = this;
        soundButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // The retry handler is cleared in destroy together with the click listeners.
        errorView.setRetryListener(new VoiceReaderServiceHost$$ExternalSyntheticLambda0(this, 27));
    }

    @Override
    public final void destroy() {
        // Dismissing first removes queued UI runnables and stops the presenter before the model it
        // uses is torn down.
        dismiss();
        TranslatePresenterImpl translatePresenterImpl = this.presenter;
        OcrTranslateModelImpl ocrTranslateModelImpl = translatePresenterImpl.model;
        // getClass() on the model throws a NullPointerException right away if the presenter holds
        // no model.
        ocrTranslateModelImpl.getClass();
        // The model's listener is cleared before the model is destroyed, so teardown cannot call
        // back through it.
        ocrTranslateModelImpl.listener = null;
        ocrTranslateModelImpl.destroy();
        translatePresenterImpl.listener = null;
        soundButton.setOnClickListener(null);
        copyButton.setOnClickListener(null);
        saveButton.setOnClickListener(null);
        moreButton.setOnClickListener(null);
        errorView.setRetryListener(null);
    }

    public final void dismiss() {
        // A null token removes every pending callback and message on this handler, including a
        // queued update runnable.
        uiHandler.removeCallbacksAndMessages(null);
        this.presenter.onStop();
        // The views stay attached and are only faded out.
        ViewUtils.fadeOut(contentView);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        TranslatePresenterImpl translatePresenterImpl = this.presenter;
        boolean enabled = true;
        // The save state is read from the control itself. The first argument is true unless the
        // state is 3, and the second is true only for state 2. For example, state 1 sends (true,
        // false), state 2 sends (true, true), and state 3 sends (false, false).
        if (id == R.id.mt_realtime_ocr_card_save) {
            MtUiControlView saveControl = this.saveButton;
            int state = saveControl.getState();
            translatePresenterImpl.onFavButtonClick(state != 3, state != 2 ? false : true);
            return;
        }
        if (id == R.id.mt_realtime_ocr_card_copy) {
            translatePresenterImpl.onCopyButtonClick();
            return;
        }
        if (id == R.id.mt_realtime_ocr_card_sound) {
            MtUiControlView soundControl = this.soundButton;
            int soundState = soundControl.getState();
            // This class sets the sound states to 1 idle, 2 playing and 3 unavailable. State 2
            // gives playing=true and enabled=true, while state 3 gives playing=false and
            // enabled=false.
            boolean playing = soundState == 2;
            if (soundState == 3) {
                enabled = false;
            }
            Object tag = soundControl.getTag();
            // The tag holds the speaker id stored by onTargetSpeakerStateReceived. Before that, or
            // if the tag is not an Integer, id 0 is sent. The last argument is always false from
            // this card.
            translatePresenterImpl.handleSpeakerClick((tag == null || !(tag instanceof Integer)) ? 0 : ((Number) tag).intValue(), playing, enabled, false);
            return;
        }
        if (id == R.id.mt_realtime_ocr_card_more) {
            TranslateTrackerSessionImpl translateTrackerSessionImpl = this.listener;
            if (translateTrackerSessionImpl != null) {
                String sourceText = this.source;
                if (sourceText != null) {
                    LangPair langPair = ((OcrLangControllerImpl) translateTrackerSessionImpl.langController).getCurrentLangPair();
                    ArrayList listeners = translateTrackerSessionImpl.getListeners();
                    int size = listeners.size();
                    // Each registered camera presenter logs the card show with the lang pair
                    // string, the literal "realtime" and the source text, before the card closes.
                    for (int i = 0; i < size; i++) {
                        ((RealtimeOcrLoggerImpl) ((CameraOpenPresenterImpl) listeners.get(i)).model.realtimeOcrLogger).logger.ocrCardShow(langPair.getStr(), "realtime", sourceText);
                    }
                    // Dismiss runs before the dialog is shown, so the handler queue is cleared and
                    // the presenter stopped first.
                    translateTrackerSessionImpl.translationCardPopup.dismiss();
                    translateTrackerSessionImpl.translateDialog.show(translateTrackerSessionImpl.srcClientId, translateTrackerSessionImpl.dstClientId, sourceText, langPair);
                }
            }
        }
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onCollectionRecordReceived(CollectionRecord collectionRecord) {
        TranslateTrackerSessionImpl translateTrackerSessionImpl = this.dialogListener;
        if (translateTrackerSessionImpl != null) {
            // The record itself is not forwarded; the session only gets a request to open the
            // collection change dialog.
            translateTrackerSessionImpl.onCollectionChangeDialogRequest();
        }
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onDictionaryResult(Article article) {
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onExamplesResult(WordExamplesResult wordExamplesResult) {
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onExamplesToastRequest(String text) {
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onFavLengthError() {
        this.snackbarHelper.showSnackbar(R.string.mt_collections_message_text_limit);
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onFavLimitError() {
        // Unlike the length error, this snackbar carries snackbarListener, so accepting it routes
        // the model's current record into the collection flow. An empty callback array means no
        // extra snackbar callbacks.
        this.snackbarHelper.showSnackbar(R.string.mt_error_favorites_max_count_msg, this.snackbarListener, new BaseTransientBottomBar.BaseCallback[0]);
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onPasteDataReceived(String text, LangPair langPair) {
        TranslateTrackerSessionImpl translateTrackerSessionImpl = this.dialogListener;
        if (translateTrackerSessionImpl != null) {
            translateTrackerSessionImpl.onDialogPaste(text, langPair);
        }
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onSourceSpeakerStateReceived(int speakerId, boolean available) {
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onSourceSpeakerStatusChanged(boolean playing) {
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onSourceTextUpdated(String text) {
        this.source = text;
        this.sourceTextView.setText(text);
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onSpeakerError(int messageResId) {
        this.snackbarHelper.showSnackbar(messageResId);
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onTargetSpeakerStateReceived(int speakerId, boolean available) {
        MtUiControlView mtUiControlView = this.soundButton;
        mtUiControlView.setTag(Integer.valueOf(speakerId));
        // An unavailable speaker gets state 3, which onClick reads as disabled.
        mtUiControlView.setState(available ? 1 : 3);
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onTargetSpeakerStatusChanged(boolean playing) {
        MtUiControlView mtUiControlView = this.soundButton;
        // Skipping a disabled control keeps a playback update from turning an unavailable speaker
        // back into state 1 or 2.
        if (mtUiControlView.isDisabledState()) {
            return;
        }
        mtUiControlView.setState(playing ? 2 : 1);
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onToggleFavoriteButtonVisibility() {
        this.saveButtonSupported = false;
        // Gone rather than invisible removes the slot from the layout. toggleControls will not
        // bring it back, because the flag is now false.
        ViewUtils.setGone(this.saveButton);
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onTranslationCopied() {
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onTranslatorError() {
        Context context = this.rootView.getContext();
        this.progressView.setLoadingState(false);
        String title = context.getString(R.string.mt_error_connection_failed_title);
        String message = context.getString(R.string.mt_error_connection_failed_msg);
        MtUiErrorView mtUiErrorView = this.errorView;
        TextView titleView = mtUiErrorView.titleView;
        // Text and visibility are set only when both inner text views exist; retry is enabled
        // either way.
        if (titleView != null && mtUiErrorView.messageView != null) {
            titleView.setText(title);
            mtUiErrorView.messageView.setText(message);
            ViewUtils.setVisible(mtUiErrorView.retryButton);
            ViewUtils.setVisible(mtUiErrorView);
        }
        mtUiErrorView.setRetryEnabled(true);
        // Posting defers the update-and-show step to the UI handler's queue, where dismiss can
        // still cancel it.
        this.uiHandler.post(this.updateLocationAndShowRunnable);
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onTranslatorResult(String translation) {
        MtUiErrorView mtUiErrorView = this.errorView;
        mtUiErrorView.getClass();
        // Hides any earlier error, so a retry that succeeds shows only the translation.
        ViewUtils.setGone(mtUiErrorView);
        this.progressView.setLoadingState(false);
        this.translationTextView.setText(translation);
        toggleControls(true);
        this.uiHandler.post(this.updateLocationAndShowRunnable);
    }

    @Override // ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener
    public final void onTranslatorStart() {
        this.progressView.setLoadingState(true);
        toggleControls(false);
        // Clearing the old translation means stale text cannot reappear when the controls fade
        // back in before a new result is set.
        this.translationTextView.setText((CharSequence) null);
        // Retry stays disabled while a request runs and is re-enabled only by onTranslatorError.
        this.errorView.setRetryEnabled(false);
        this.uiHandler.post(this.updateLocationAndShowRunnable);
    }

    /**
     * Showing fades each view in. Hiding sets it to INVISIBLE (4), which keeps its layout space,
     * unlike gone. The save button is handled only while saveButtonSupported is true.
     */
    public final void toggleControls(boolean visible) {
        if (this.saveButtonSupported) {
            MtUiControlView saveControl = this.saveButton;
            if (visible) {
                ViewUtils.fadeIn(saveControl);
            } else {
                saveControl.setVisibility(4);
            }
        }
        TextView translationText = this.translationTextView;
        TextView sourceText = this.sourceTextView;
        MtUiControlView soundControl = this.soundButton;
        MtUiControlView copyControl = this.copyButton;
        Button button = this.moreButton;
        if (visible) {
            ViewUtils.fadeIn(copyControl);
            ViewUtils.fadeIn(button);
            ViewUtils.fadeIn(soundControl);
            ViewUtils.fadeIn(sourceText);
            ViewUtils.fadeIn(translationText);
            return;
        }
        View[] viewArr = new View[5];
        viewArr[0] = copyControl;
        viewArr[1] = button;
        viewArr[2] = soundControl;
        viewArr[3] = sourceText;
        viewArr[4] = translationText;
        for (int i = 0; i < 5; i++) {
            View view = viewArr[i];
            if (view != null) {
                view.setVisibility(4);
            }
        }
    }
}
