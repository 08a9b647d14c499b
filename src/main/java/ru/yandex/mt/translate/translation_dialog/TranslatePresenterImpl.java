/*
 * Runs the OCR translation card. It relays the view-facing flows of a wrapped state delegate, and
 * on show it stores the source text and language pair in the model's TranslateSession. It then
 * starts translation, word-example and dictionary requests keyed by the destination client id.
 * Results come back through model callbacks, because the constructor sets model.listener to this
 * presenter, and are passed on to the state delegate and to an optional
 * TranslatePresenterListener. onShow must run first, since speaker, copy, favourite and request
 * handling all read the session it creates, and onStop aborts the pending work for that client id.
 */
package ru.yandex.mt.translate.translation_dialog;

import android.util.SparseIntArray;

import androidx.collection.SparseArrayCompat;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;


import ru.yandex.mt.translate.ocr.TranslateSession;
import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.collections.Lists;
import ru.yandex.mt.core.Listenable;
import ru.yandex.mt.ocr_dialog_ui_impl.delegate.OcrDialogStateDelegate;
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer;
import ru.yandex.mt.text.StringUtils;
import ru.yandex.mt.text_translator.TextTranslatorData;
import ru.yandex.mt.translate.collections.CollectionRecord;
import ru.yandex.mt.translate.collections.CollectionsControllerStub;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.common.providers.TranslateSpeechProviderImpl;
import ru.yandex.mt.translate.ocr.OcrLoggerImpl;
import ru.yandex.mt.translate.ocr.OcrTranslateModelImpl;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrLogger;
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl;
import ru.yandex.mt.word_dictionary.Article;
import ru.yandex.mt.word_dictionary.WordDictionaryData;
import ru.yandex.mt.word_dictionary.YandexWordDictionary;
import ru.yandex.mt.word_dictionary.YandexWordDictionary$$ExternalSyntheticLambda0;
import ru.yandex.mt.word_examples.WordExamplesData;
import ru.yandex.mt.word_examples.WordExamplesOnlineTask;
import ru.yandex.mt.word_examples.WordExamplesResult;
import ru.yandex.mt.word_examples.YandexWordExamples;
import ru.yandex.mt.word_examples.YandexWordExamples$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.translate.TranslateUtils;
import ru.yandex.searchplugin.translate.dagger.TranslateModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;

/**
 * Implements OcrDialogStateDelegate itself while wrapping another delegate, so callers can use the
 * presenter as the delegate; each delegate callback here either forwards directly or also notifies
 * the listener.
 */
public final class TranslatePresenterImpl implements Listenable, OcrDialogStateDelegate {
    /**
     * Receives every state change made by this presenter; its flows are captured once, in the
     * constructor.
     */
    public final OcrDialogStateDelegate stateDelegateImpl;

    /**
     * Untyped; every use casts it to TranslatePresenterListener behind a null check, so a null
     * listener only skips those notifications.
     */
    public Object listener;
    /**
     * Holds the TranslateSession, the source and destination client ids, logger, clipboard, speech
     * provider and request services shared by all handlers.
     */
    public final OcrTranslateModelImpl model;

    /**
     * Returns the flow captured from the delegate at construction, not a fresh call to the
     * delegate; the same holds for the other flow getters.
     */
    @Override
    public final StateFlow getSelectedTabIndex() {
        return this.selectedTabIndex;
    }

    @Override
    public final Flow getExampleContextNavigation() {
        return this.exampleContextNavigation;
    }

    @Override
    public final Flow getNavEvents() {
        return this.navEvents;
    }

    @Override
    public final Flow getSnackBar() {
        return this.snackBar;
    }

    @Override
    public final Flow getState() {
        return this.state;
    }

    /**
     * Set by onShow and cleared by onStop, so the card-close event is logged at most once per show
     * even if onStop runs several times.
     */
    public boolean isShown;
    public final Flow state;
    public final Flow navEvents;
    public final Flow snackBar;
    public final StateFlow selectedTabIndex;
    public final Flow exampleContextNavigation;

    /**
     * Registering the presenter as the model's listener is what routes the model callbacks back to
     * this class; the delegate's flows are read only here, so later replacements of those flow
     * objects would not be seen.
     */
    public TranslatePresenterImpl(OcrTranslateModelImpl model, OcrDialogStateDelegate stateDelegateImpl) {
        this.model = model;
        this.stateDelegateImpl = stateDelegateImpl;
        model.listener = this;
        this.state = stateDelegateImpl.getState();
        this.navEvents = stateDelegateImpl.getNavEvents();
        this.snackBar = stateDelegateImpl.getSnackBar();
        this.selectedTabIndex = stateDelegateImpl.getSelectedTabIndex();
        this.exampleContextNavigation = stateDelegateImpl.getExampleContextNavigation();
    }

    /**
     * Playback is always stopped first. If the voice is unavailable the error goes to the delegate
     * and the listener; if speech was already running the stop is the whole effect; otherwise the
     * chosen speaker is marked started and the source text or the translation is spoken.
     */
    public final void handleSpeakerClick(int clientId, boolean isStarted, boolean isAvailable, boolean isSource) {
        TranslateSpeechProviderImpl speechProvider = this.model.speechProvider;
        YandexSpeechSynthesizer speechSynthesizer = (YandexSpeechSynthesizer) speechProvider.speechSynthesizer;
        // Both the native and the online player are stopped, so a new utterance never overlaps old
        // audio and a click while speaking acts as stop.
        speechSynthesizer.nativePlayer.cancel(0);
        speechSynthesizer.onlinePlayer.handleVocalizerStop(null);
        if (!isAvailable) {
            onSpeakerError(clientId);
            Object listener = this.listener;
            if (listener != null) {
                ((TranslatePresenterListener) listener).onSpeakerError(clientId);
            }
            return;
        }
        if (isStarted) {
            return;
        }
        Object listener = this.listener;
        if (isSource) {
            if (listener != null) {
                ((TranslatePresenterListener) listener).onSourceSpeakerStatusChanged(true);
            }
        } else if (listener != null) {
            ((TranslatePresenterListener) listener).onTargetSpeakerStatusChanged(true);
        }
        // Speaking reads the text and language from the session created by onShow.
        TranslateSession translateSession = this.model.translateSession;
        if (translateSession != null) {
            if (isSource) {
                String srcText = (String) translateSession.second;
                String srcLang = ((LangPair) translateSession.first).source.code;
                speechProvider.startSpeaking(this.model.srcClientId, srcText, srcLang);
            } else {
                // The target code is null-checked before speaking, while the source path reads the
                // source code directly.
                String dstLang = ((LangPair) translateSession.first).getTargetCode();
                if (dstLang != null) {
                    String translation = this.model.translateSession.getTranslation();
                    speechProvider.startSpeaking(this.model.dstClientId, translation, dstLang);
                }
            }
        }
    }

    /**
     * Shared by delete-mode favourite clicks and onOpenCollectionDialog: the delegate opens the
     * collection dialog, then the listener is told.
     */
    public final void onCollectionRecordReceived(CollectionRecord record) {
        this.stateDelegateImpl.onOpenCollectionDialog(record);
        Object listener = this.listener;
        if (listener != null) {
            ((TranslatePresenterListener) listener).onCollectionRecordReceived(record);
        }
    }

    /**
     * Copies the current translation, logs a copy event and shows the copied notice only when the
     * clipboard controller asks for it; with no session nothing happens.
     */
    public final void onCopyButtonClick() {
        OcrTranslateModelImpl model = this.model;
        TranslateSession translateSession = model.translateSession;
        if (translateSession != null) {
            String translation = translateSession.getTranslation();
            model.clipboardController.copy(translation);
            // This is normally the presenter itself, set in the constructor.
            TranslatePresenterImpl translatePresenterImpl = model.listener;
            if (translatePresenterImpl != null) {
                OcrTranslateModelImpl ocrTranslateModelImpl = translatePresenterImpl.model;
                // classId 0 selects the photo logger; any other value is cast to the realtime
                // logger, so the logger object must match the cast or a ClassCastException
                // follows.
                switch (ocrTranslateModelImpl.classId) {
                    case 0:
                        ((OcrLoggerImpl) ocrTranslateModelImpl.logger).logger.ocrCardCopy("photo");
                        break;
                    default:
                        ((RealtimeOcrLoggerImpl) (RealtimeOcrLogger) ocrTranslateModelImpl.logger).getLogger()
                                .ocrCardCopy("realtime");
                        break;
                }
                // The notice goes both to the listener and, through onTranslationCopied, to the
                // state delegate.
                if (ocrTranslateModelImpl.clipboardController.needShowNotification()) {
                    Object listener = translatePresenterImpl.listener;
                    if (listener != null) {
                        ((TranslatePresenterListener) listener).onTranslationCopied();
                    }
                    translatePresenterImpl.onTranslationCopied();
                }
            }
        }
    }

    /**
     * A null article, sent by requestTranslation when no dictionary lookup is made, is passed on
     * unchanged; here the listener is told before the delegate.
     */
    @Override
    public final void onDictionaryResult(Article article) {
        Object listener = this.listener;
        if (listener != null) {
            ((TranslatePresenterListener) listener).onDictionaryResult(article);
        }
        this.stateDelegateImpl.onDictionaryResult(article);
    }

    /**
     * A null result is sent by requestTranslation when no example lookup is made; here the
     * delegate is told before the listener.
     */
    @Override
    public final void onExamplesResult(WordExamplesResult result) {
        this.stateDelegateImpl.onExamplesResult(result);
        Object listener = this.listener;
        if (listener != null) {
            ((TranslatePresenterListener) listener).onExamplesResult(result);
        }
    }

    /**
     * Branches on the two flags: when not added, a candidate record is built from the session and
     * one of two favourite errors is reported; when added in delete mode, the stored record opens
     * the collection dialog; when added otherwise, the stored record is only looked up.
     */
    public final void onFavButtonClick(boolean isAdded, boolean isDeleteMode) {
        OcrTranslateModelImpl ocrTranslateModelImpl = this.model;
        if (!isAdded) {
            if (ocrTranslateModelImpl.listener != null) {
                TranslateSession translateSession = ocrTranslateModelImpl.translateSession;
                if (translateSession != null) {
                    String payload = (String) translateSession.second;
                    String translation = translateSession.getTranslation();
                    // The record carries the session's source text as text and the translation;
                    // all other fields are zero or null.
                    CollectionRecord collectionRecord = new CollectionRecord(0L, 0, 1, 0L, payload, null, null, null, translation, null, null, 0.0d, 0.0d);
                    String recordText = collectionRecord.text;
                    // A null text or translation counts as length 0, which falls into the
                    // length-error branch.
                    int textLength = recordText == null ? 0 : recordText.length();
                    String recordTranslation = collectionRecord.translation;
                    int translationLength = recordTranslation == null ? 0 : recordTranslation.length();
                    // Both text and translation must be non-empty and at most 300 characters long
                    if (textLength > 0 && textLength <= 300 && translationLength > 0 && translationLength <= 300) {
                        // When both lengths are within 1 to 300 the limit error is reported;
                        // otherwise, for example an empty translation (length 0) or a
                        // 301-character text, the length error is reported.
                        Object listener = ocrTranslateModelImpl.listener.listener;
                        if (listener != null) {
                            ((TranslatePresenterListener) listener).onFavLimitError();
                        }
                    } else {
                        Object listener = ocrTranslateModelImpl.listener.listener;
                        if (listener != null) {
                            ((TranslatePresenterListener) listener).onFavLengthError();
                        }
                    }
                }
            }
            return;
        }
        // In delete mode, a missing stored record or a missing presenter makes the click do
        // nothing.
        if (isDeleteMode) {
            CollectionRecord collectionRecord = ocrTranslateModelImpl.getCollectionRecord();
            TranslatePresenterImpl translatePresenterImpl = ocrTranslateModelImpl.listener;
            if (translatePresenterImpl == null || collectionRecord == null) {
                return;
            }
            translatePresenterImpl.onCollectionRecordReceived(collectionRecord);
            return;
        }
        CollectionsControllerStub collectionsController = ocrTranslateModelImpl.collectionsController;
        CollectionRecord collectionRecord = ocrTranslateModelImpl.getCollectionRecord();
        if (collectionRecord != null) {
            // getClass() here only forces a NullPointerException if the controller is null.
            collectionsController.getClass();
            CollectionRecord.from(collectionRecord);
        }
    }

    @Override
    public final void onOpenCollectionDialog(CollectionRecord collectionRecord) {
        onCollectionRecordReceived(collectionRecord);
    }

    /**
     * Marks the card shown and normalises the capitalisation of the text. It tells the delegate
     * and the logger, stores a new session, subscribes the model to all services and resets the
     * speech counters. Finally it requests translation and reports whether the source text can be
     * spoken.
     */
    @Override
    public final void onShow(int srcClientId, int dstClientId, String text, LangPair langPair, boolean isTranscribe) {
        this.isShown = true;
        Locale locale = new Locale(langPair.source.code);
        int length = text.length();
        // Capitalize the first letter and lower-case the rest using the source language locale
        String capitalizedText = text;
        // For example "hELLO" becomes "Hello" and a single "a" becomes "A"; empty text stays
        // empty. The source-language locale matters for letters such as the Turkish dotted i.
        if (length != 0) {
            if (length != 1) {
                String upperCase = text.substring(0, 1).toUpperCase(locale);
                String lowerCase = text.substring(1).toLowerCase(locale);
                capitalizedText = upperCase + lowerCase;
            } else {
                capitalizedText = text.toUpperCase(locale);
            }
        }
        // The delegate and the logger receive the original text, while the session, the listener
        // and every request use the capitalised form.
        this.stateDelegateImpl.onShow(srcClientId, dstClientId, text, langPair, isTranscribe);
        OcrTranslateModelImpl ocrTranslateModelImpl = this.model;
        switch (ocrTranslateModelImpl.classId) {
            case 0:
                OcrLoggerImpl ocrLoggerImpl = (OcrLoggerImpl) ocrTranslateModelImpl.logger;
                ocrLoggerImpl.getClass();
                // In the photo class the mode label follows isTranscribe; the realtime class
                // always logs "realtime".
                ocrLoggerImpl.logger.ocrCardShow(langPair.getStr(), isTranscribe ? "realtime" : "photo", text);
                break;
            default:
                ((RealtimeOcrLoggerImpl) (RealtimeOcrLogger) ocrTranslateModelImpl.logger).logger
                        .ocrCardShow(langPair.getStr(), "realtime", text);
                break;
        }
        TranslateSpeechProviderImpl speechProvider = ocrTranslateModelImpl.speechProvider;
        Object listener = this.listener;
        if (listener != null) {
            ((TranslatePresenterListener) listener).onSourceTextUpdated(capitalizedText);
        }
        ocrTranslateModelImpl.srcClientId = srcClientId;
        ocrTranslateModelImpl.dstClientId = dstClientId;
        // A new session replaces any previous one, so every later request and click uses this text
        // and language pair.
        TranslateSession session = new TranslateSession(null, null, null);
        session.second = capitalizedText;
        session.first = langPair;
        ocrTranslateModelImpl.translateSession = session;
        // The model listens to the examples, translator, dictionary and speech services; onStop
        // calls unbind on the model after aborting pending work.
        ocrTranslateModelImpl.wordExamples.addListener(ocrTranslateModelImpl);
        ocrTranslateModelImpl.textTranslator.addListener(ocrTranslateModelImpl);
        ocrTranslateModelImpl.wordDictionary.addListener(ocrTranslateModelImpl);
        speechProvider.addListener(ocrTranslateModelImpl);
        // Speech start counters for both client ids restart at zero on each show.
        SparseIntArray startCounters = speechProvider.startCounters;
        startCounters.put(srcClientId, 0);
        startCounters.put(dstClientId, 0);
        TranslatePresenterImpl translatePresenterImpl = ocrTranslateModelImpl.listener;
        if (translatePresenterImpl != null) {
            ocrTranslateModelImpl.collectionsController.getClass();
            Object presenterListener = translatePresenterImpl.listener;
            if (presenterListener != null) {
                ((TranslatePresenterListener) presenterListener).onToggleFavoriteButtonVisibility();
            }
        }
        // Must come after the session is stored, because requestTranslation reads the session for
        // all three requests.
        requestTranslation();
        if (ocrTranslateModelImpl.listener != null) {
            TranslateSession translateSession = ocrTranslateModelImpl.translateSession;
            if (translateSession != null) {
                // Status 2 marks the source speaker available. Messages map 1 to bad text, 3 to
                // language not available, 4 to maximum text length and 5 to offline language not
                // available; any other status, including 2, gets the generic not-available
                // message.
                int status = speechProvider.getStatus((String) translateSession.second,
                        ((LangPair) translateSession.first).source.code);
                TranslatePresenterImpl presenter = ocrTranslateModelImpl.listener;
                boolean isAvailable = status == 2;
                // getClass() acts only as a null check on the message provider.
                ocrTranslateModelImpl.messageProvider.getClass();
                presenter.onSourceSpeakerStateReceived(status != 1 ? status != 3 ? status != 4 ? status != 5 ? R.string.mt_error_tts_not_available : R.string.mt_error_tts_lang_offline_not_available : R.string.mt_error_tts_max_lext_length : R.string.mt_error_tts_lang_not_available : R.string.mt_error_tts_bad_text_not_available, isAvailable);
            }
        }
    }

    /**
     * The listener is told before the delegate.
     */
    @Override
    public final void onSourceSpeakerStateReceived(int messageId, boolean isAvailable) {
        Object listener = this.listener;
        if (listener != null) {
            ((TranslatePresenterListener) listener).onSourceSpeakerStateReceived(messageId, isAvailable);
        }
        this.stateDelegateImpl.onSourceSpeakerStateReceived(messageId, isAvailable);
    }

    @Override
    public final void onSpeakerError(int clientId) {
        this.stateDelegateImpl.onSpeakerError(clientId);
    }

    /**
     * Stops playback, aborts and removes the examples and dictionary workers for the destination
     * client id, and aborts its translation before unbinding the model. The close event is logged
     * only if the card is marked shown, and the delegate is told last.
     */
    @Override
    public final void onStop() {
        OcrTranslateModelImpl ocrTranslateModelImpl = this.model;
        YandexSpeechSynthesizer speechSynthesizer = (YandexSpeechSynthesizer) ocrTranslateModelImpl.speechProvider.speechSynthesizer;
        speechSynthesizer.nativePlayer.cancel(0);
        speechSynthesizer.onlinePlayer.handleVocalizerStop(null);
        YandexWordExamples yandexWordExamples = ocrTranslateModelImpl.wordExamples;
        int examplesClientId = ocrTranslateModelImpl.dstClientId;
        SparseArrayCompat examplesWorkers = yandexWordExamples.workers;
        TinyWorker examplesWorker = (TinyWorker) examplesWorkers.get(examplesClientId);
        if (examplesWorker != null) {
            examplesWorker.abort();
        }
        // The entry is removed whether or not a worker existed, so no aborted worker stays
        // registered under the client id.
        examplesWorkers.remove(examplesClientId);
        YandexWordDictionary yandexWordDictionary = ocrTranslateModelImpl.wordDictionary;
        int dictionaryClientId = ocrTranslateModelImpl.dstClientId;
        SparseArrayCompat dictionaryWorkers = yandexWordDictionary.workers;
        TinyWorker dictionaryWorker = (TinyWorker) dictionaryWorkers.get(dictionaryClientId);
        if (dictionaryWorker != null) {
            dictionaryWorker.abort();
        }
        dictionaryWorkers.remove(dictionaryClientId);
        ocrTranslateModelImpl.textTranslator.abortTranslation(ocrTranslateModelImpl.dstClientId);
        ocrTranslateModelImpl.unbind();
        if (this.isShown) {
            this.isShown = false;
            switch (ocrTranslateModelImpl.classId) {
                case 0:
                    ((OcrLoggerImpl) ocrTranslateModelImpl.logger).logger.ocrCardClose("photo");
                    break;
                default:
                    ((RealtimeOcrLoggerImpl) (RealtimeOcrLogger) ocrTranslateModelImpl.logger).logger.ocrCardClose("realtime");
                    break;
            }
        }
        this.stateDelegateImpl.onStop();
    }

    /**
     * Mirrors the source-speaker callback: the listener first, then the delegate.
     */
    @Override
    public final void onTargetSpeakerStateReceived(int messageId, boolean isAvailable) {
        Object listener = this.listener;
        if (listener != null) {
            ((TranslatePresenterListener) listener).onTargetSpeakerStateReceived(messageId, isAvailable);
        }
        this.stateDelegateImpl.onTargetSpeakerStateReceived(messageId, isAvailable);
    }

    @Override
    public final void onTranslationCopied() {
        this.stateDelegateImpl.onTranslationCopied();
    }

    @Override
    public final void onTranslationError() {
        this.stateDelegateImpl.onTranslationError();
    }

    @Override
    public final void onTranslationResult(String translationResult) {
        this.stateDelegateImpl.onTranslationResult(translationResult);
    }

    /**
     * Sends the translator-start notice, then makes up to three independent requests under
     * dstClientId: translation, word examples and dictionary. A missing session or empty target
     * code ends in a translator error, while the examples and dictionary steps fall back to null
     * results.
     */
    public final void requestTranslation() {
        Object listener = this.listener;
        if (listener != null) {
            ((TranslatePresenterListener) listener).onTranslatorStart();
        }
        final OcrTranslateModelImpl ocrTranslateModelImpl = this.model;
        YandexWordDictionary wordDictionary = ocrTranslateModelImpl.wordDictionary;
        YandexWordExamples wordExamples = ocrTranslateModelImpl.wordExamples;
        final TranslateSettingsProviderImpl translateSettingsProviderImpl = ocrTranslateModelImpl.settingsProvider;
        TranslateSession translateSession = ocrTranslateModelImpl.translateSession;
        TextTranslatorData textTranslatorData;
        String targetCode;
        // The target code is assigned inside the condition so the empty check and the request use
        // the same value.
        if (translateSession != null
                && !StringUtils.isEmpty(targetCode = ((LangPair) translateSession.first).getTargetCode())) {
            String[] texts = new String[1];
            TranslateSession currentSession = ocrTranslateModelImpl.translateSession;
            String sourceLang = ((LangPair) currentSession.first).source.code;
            texts[0] = (String) currentSession.second;
            ArrayList of = Lists.of(texts);
            translateSettingsProviderImpl.getClass();
            textTranslatorData = new TextTranslatorData(of, sourceLang, targetCode, "text", false);
        } else {
            textTranslatorData = null;
        }
        // Returning here means examples and dictionary are not requested at all when translation
        // cannot be.
        if (textTranslatorData == null) {
            ocrTranslateModelImpl.handleTranslatorError();
            return;
        }
        ocrTranslateModelImpl.textTranslator.requestTranslation(textTranslatorData, ocrTranslateModelImpl.dstClientId);

        TranslateSession examplesSession = ocrTranslateModelImpl.translateSession;
        WordExamplesData examplesData;
        if (examplesSession != null
                && !StringUtils.isEmpty(((LangPair) examplesSession.first).getTargetCode())) {
            OcrWordExamplesDataFactory ocrWordExamplesDataFactory = ocrTranslateModelImpl.wordExamplesDataFactory;
            String uiLang = translateSettingsProviderImpl.uiLang;
            TranslateSession currentSession = ocrTranslateModelImpl.translateSession;
            String text = (String) currentSession.second;
            LangPair langPair = (LangPair) currentSession.first;
            String sourceLang = langPair.source.code;
            String targetLang = langPair.getTargetCode();
            ocrWordExamplesDataFactory.getClass();
            examplesData = new WordExamplesData(uiLang, text, sourceLang, targetLang);
        } else {
            examplesData = null;
        }
        // Labelled block: the break after starting a worker skips the fallback, so a null examples
        // result is sent only when data is missing, the text is rejected or the direction is
        // unsupported.
        examples: {
            if (examplesData != null) {
                wordExamples.getClass();
                SparseArrayCompat workers = wordExamples.workers;
                String src = examplesData.src;
                // Examples are requested only for short single-line texts of at most 7 tokens
                if (src.length() > 0 && src.length() <= 600 && !StringsKt.contains(src, "\n", false)
                        && StringUtils.tokenize(src).length <= 7) {
                    TranslateModule$$ExternalSyntheticLambda3 langsChecker = wordExamples.langsChecker;
                    // The direction built from source and target codes must be in the checker's
                    // set, or the null result is sent.
                    String translateDir = TranslateUtils.getTranslateDir(examplesData.sourceLang, examplesData.targetLang);
                    if (langsChecker.f$0.contains(translateDir)) {
                        int dstClientId = ocrTranslateModelImpl.dstClientId;
                        // Any earlier worker for the same client is aborted first, so only the
                        // latest request for this card can report back.
                        TinyWorker worker = (TinyWorker) workers.get(dstClientId);
                        if (worker != null) {
                            worker.abort();
                        }
                        workers.remove(dstClientId);
                        TinyWorker newWorker = TinyWorker.async(new WordExamplesOnlineTask(wordExamples.networkRequestFactory, wordExamples.sid, wordExamples.srv, wordExamples.userAgent, examplesData));
                        // Callbacks are attached and the worker is stored under the client id
                        // before apply starts it, so onStop can find and abort it.
                        newWorker.accept(new YandexWordExamples$$ExternalSyntheticLambda0(wordExamples, dstClientId, examplesData, 0));
                        newWorker.capture(new YandexWordExamples$$ExternalSyntheticLambda0(wordExamples, dstClientId, examplesData, 1));
                        workers.put(dstClientId, newWorker);
                        newWorker.apply();
                        break examples;
                    }
                }
            }
            TranslatePresenterImpl translatePresenterImpl = ocrTranslateModelImpl.listener;
            if (translatePresenterImpl != null) {
                translatePresenterImpl.onExamplesResult(null);
            }
        }

        TranslateSession dictionarySession = ocrTranslateModelImpl.translateSession;
        WordDictionaryData wordDictionaryData;
        String dictionaryTargetLang;
        if (dictionarySession != null
                && !StringUtils.isEmpty(dictionaryTargetLang = ((LangPair) dictionarySession.first).getTargetCode())) {
            String uiLang = translateSettingsProviderImpl.uiLang;
            TranslateSession currentSession = ocrTranslateModelImpl.translateSession;
            String text = (String) currentSession.second;
            String sourceLang = ((LangPair) currentSession.first).source.code;
            wordDictionaryData = new WordDictionaryData(uiLang, text, sourceLang, dictionaryTargetLang);
        } else {
            wordDictionaryData = null;
        }
        if (wordDictionaryData != null) {
            // When the data is unsupported, no worker is started and the null dictionary result
            // below is sent.
            boolean dataSupported = wordDictionary.isDataSupported(wordDictionaryData);
            SparseArrayCompat workers = wordDictionary.workers;
            if (dataSupported) {
                int dstClientId = ocrTranslateModelImpl.dstClientId;
                TinyWorker worker = (TinyWorker) workers.get(dstClientId);
                if (worker != null) {
                    worker.abort();
                }
                workers.remove(dstClientId);
                if (!wordDictionary.isDataSupported(wordDictionaryData)) {
                    return;
                }
                // As with examples, the worker is registered under the client id before apply
                // starts it.
                TinyWorker newWorker = TinyWorker.async(new WordExamplesOnlineTask(wordDictionary.networkRequestFactory, wordDictionary.sid, wordDictionary.srv, wordDictionary.userAgent, wordDictionaryData));
                newWorker.accept(new YandexWordDictionary$$ExternalSyntheticLambda0(wordDictionary, dstClientId, wordDictionaryData, 0));
                newWorker.capture(new YandexWordDictionary$$ExternalSyntheticLambda0(wordDictionary, dstClientId, wordDictionaryData, 1));
                workers.put(dstClientId, newWorker);
                newWorker.apply();
                return;
            }
        }
        // Reached only when no dictionary request was started, so the delegate still gets a null
        // result for the dictionary step.
        TranslatePresenterImpl translatePresenterImpl = ocrTranslateModelImpl.listener;
        if (translatePresenterImpl != null) {
            translatePresenterImpl.onDictionaryResult(null);
        }
    }

    @Override
    public final void setListener(Object listener) {
        throw null;
    }
}
