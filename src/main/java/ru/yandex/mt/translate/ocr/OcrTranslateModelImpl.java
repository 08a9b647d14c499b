/*
 * Links an OCR translation to its TranslatePresenterImpl. Translator and speech callbacks come in,
 * only those for dstClientId are handled, and the translation is stored in translateSession before
 * the presenter and its listener are told. On a result it also works out a target speech status
 * and message id. classId picks how the untyped logger is cast: 0 for OcrLoggerImpl, 1 for
 * RealtimeOcrLogger. setListener must be called before callbacks arrive, or they are dropped.
 * unbind and destroy detach the model and clear its session.
 */
package ru.yandex.mt.translate.ocr;

import ru.yandex.mt.text_translator.TextTranslatorResult;
import com.yandex.yazeka.R;

import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.Listenable;
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizerListener;
import ru.yandex.mt.text.StringUtils;
import ru.yandex.mt.text_translator.TextTranslator;
import ru.yandex.mt.text_translator.TextTranslatorData;
import ru.yandex.mt.text_translator.TextTranslatorListener;
import ru.yandex.mt.translate.collections.CollectionRecord;
import ru.yandex.mt.translate.collections.CollectionsControllerStub;
import ru.yandex.mt.translate.collections.CollectionsLoggerStub;
import ru.yandex.mt.translate.common.controllers.ClipboardController;
import ru.yandex.mt.translate.common.controllers.ShareTextController;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.common.providers.TranslateSpeechProviderImpl;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrLogger;
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl;
import ru.yandex.mt.translate.translation_dialog.OcrWordExamplesDataFactory;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterImpl;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterListener;
import ru.yandex.mt.word_dictionary.YandexWordDictionary;
import ru.yandex.mt.word_examples.YandexWordExamples;
import ru.yandex.searchplugin.translate.providers.TranslateMessageProviderImpl;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;

public final class OcrTranslateModelImpl implements TextTranslatorListener, SpeechSynthesizerListener, Destroyable, Listenable {
    public final YandexWordExamples wordExamples;
    public final TextTranslator textTranslator;
    public final YandexWordDictionary wordDictionary;
    public final TranslateSpeechProviderImpl speechProvider;
    public final TranslateSettingsProviderImpl settingsProvider;
    public final CollectionsControllerStub collectionsController;
    public final ClipboardController clipboardController;
    public final TranslateMessageProviderImpl messageProvider;
    public final ShareTextController shareTextController;
    public final OcrWordExamplesDataFactory wordExamplesDataFactory;
    /**
     * Only translator callbacks whose client id equals this value are handled. It stays 0 unless
     * something else assigns it.
     */
    public int dstClientId;
    public int srcClientId;
    /**
     * first holds the LangPair, second the source text, and third the translation written in
     * onTranslateResult.
     */
    public TranslateSession translateSession;
    /**
     * Presenter that gets all notifications. While it is null, every callback does nothing.
     */
    public TranslatePresenterImpl listener;
    /**
     * Its runtime type depends on classId and is cast in trackExamplesGroupToggled.
     */
    public Object logger;
    public int classId;

    /**
     * Realtime-OCR variant: sets classId to 1 and stores a RealtimeOcrLogger.
     */
    public OcrTranslateModelImpl(RealtimeOcrLogger logger, YandexWordExamples wordExamples, TextTranslator textTranslator, YandexWordDictionary wordDictionary, TranslateSpeechProviderImpl speechProvider, CollectionsLoggerStub trackerLogger, TranslateSettingsProviderImpl settingsProvider, CollectionsControllerStub collectionsController, ClipboardController clipboardController, TranslateMessageProviderImpl messageProvider, OcrWordExamplesDataFactory wordExamplesDataFactory, ShareTextController shareTextController) {
        this(wordExamples, textTranslator, wordDictionary, settingsProvider, collectionsController, clipboardController, messageProvider, shareTextController, speechProvider, wordExamplesDataFactory);
        this.classId = 1;
        this.logger = logger;
    }

    /**
     * Shared constructor used by both variants. It sets neither classId nor logger, so classId
     * stays 0 and logger stays null unless a delegating constructor sets them.
     */
    public OcrTranslateModelImpl(YandexWordExamples wordExamples, TextTranslator textTranslator, YandexWordDictionary wordDictionary, TranslateSettingsProviderImpl settingsProvider, CollectionsControllerStub collectionsController, ClipboardController clipboardController, TranslateMessageProviderImpl messageProvider, ShareTextController shareTextController, TranslateSpeechProviderImpl speechProvider, OcrWordExamplesDataFactory wordExamplesDataFactory) {
        this.wordExamples = wordExamples;
        this.textTranslator = textTranslator;
        this.wordDictionary = wordDictionary;
        this.speechProvider = speechProvider;
        this.messageProvider = messageProvider;
        this.settingsProvider = settingsProvider;
        this.collectionsController = collectionsController;
        this.clipboardController = clipboardController;
        this.wordExamplesDataFactory = wordExamplesDataFactory;
        this.shareTextController = shareTextController;
    }

    /**
     * Plain-OCR variant: sets classId to 0 and stores an OcrLoggerImpl.
     */
    public OcrTranslateModelImpl(YandexWordExamples wordExamples, TextTranslator textTranslator, YandexWordDictionary wordDictionary, TranslateSpeechProviderImpl speechProvider, CollectionsLoggerStub trackerLogger, TranslateSettingsProviderImpl settingsProvider, CollectionsControllerStub collectionsController, ClipboardController clipboardController, TranslateMessageProviderImpl messageProvider, OcrWordExamplesDataFactory wordExamplesDataFactory, OcrLoggerImpl logger, ShareTextController shareTextController) {
        this(wordExamples, textTranslator, wordDictionary, settingsProvider, collectionsController, clipboardController, messageProvider, shareTextController, speechProvider, wordExamplesDataFactory);
        this.classId = 0;
        this.logger = logger;
    }

    @Override
    public final void destroy() {
        // The model leaves every listener source before the presenter reference is dropped.
        unbind();
        this.listener = null;
    }

    /**
     * Returns null when there is no session, for example after unbind. Otherwise the record holds
     * the source text, the source and target language codes and the session translation. The other
     * constructor arguments are the fixed values shown.
     */
    public final CollectionRecord getCollectionRecord() {
        if (this.translateSession == null) {
            return null;
        }

        String src = (String) this.translateSession.second;
        LangPair direction = (LangPair) this.translateSession.first;

        String sourceLang = direction.source.code;
        String targetLang = direction.getTargetCode();

        return new CollectionRecord(0L, 0, 1, 0L, src, null, sourceLang, targetLang, this.translateSession.getTranslation(), null, null, 0.0, 0.0);
    }

    /**
     * Tells the presenter's listener first (if set), then the presenter's state delegate. Nothing
     * happens when no presenter is bound.
     */
    public final void handleTranslatorError() {
        TranslatePresenterImpl translatePresenter = this.listener;

        if (translatePresenter != null) {
            if (translatePresenter.listener != null) {
                TranslatePresenterListener lis = (TranslatePresenterListener) translatePresenter.listener;

                lis.onTranslatorError();
            }

            translatePresenter.stateDelegateImpl.onTranslationError();
        }
    }

    @Override
    public final void onSpeakingError(int speakerId) {
        // speakerId is ignored. Both the source and target speaker statuses are reset to false,
        // whichever speaker failed.
        TranslatePresenterImpl p = this.listener;

        if (p != null) {

            if (p.listener != null) {
                ((TranslatePresenterListener) p.listener).onSourceSpeakerStatusChanged(false);
            }

            if (p.listener != null) {
                ((TranslatePresenterListener) p.listener).onTargetSpeakerStatusChanged(false);
            }

        }
    }

    /**
     * Intentionally empty: a speaking start changes no status.
     */
    @Override
    public final void onSpeakingStart(int speakerId) {
    }

    @Override
    public final void onSpeakingStop(int speakerId) {
        // Same handling as onSpeakingError: any speaker stopping marks both source and target as
        // not speaking.
        TranslatePresenterImpl p = this.listener;

        if (p != null) {
            if (p.listener != null) {
                ((TranslatePresenterListener) p.listener).onSourceSpeakerStatusChanged(false);
            }
            if (p.listener != null) {
                ((TranslatePresenterListener) p.listener).onTargetSpeakerStatusChanged(false);
            }
        }
    }

    @Override
    public final void onSynthesizerReady() {
    }

    @Override
    public final void onTranslateError(int clientId, TextTranslatorData translateData, Throwable throwable) {
        // Errors for any other client id are ignored.
        if (clientId == this.dstClientId) {
            handleTranslatorError();
        }
    }

    @Override
    public final void onTranslateResult(int i, TextTranslatorData translateData, TextTranslatorResult result) {
        // Results for other client ids are ignored.
        if (i == this.dstClientId) {
            String translation = result.getFirstText();

            // An empty first text is handled as an error, not shown as an empty translation.
            if (StringUtils.isEmpty(translation)) {
                handleTranslatorError();
            } else {
                // Registers for collection events on each non-empty result. unbind removes this
                // registration.
                this.collectionsController.addListener(this);

                if (this.translateSession != null) {
                    // Stored before the presenter is notified, so the record and speech status
                    // below use the new translation.
                    this.translateSession.third = translation;
                }

                TranslatePresenterImpl presenter = this.listener;

                if (presenter != null) {
                    // From here on, the presenter's model is used, not this instance directly.
                    OcrTranslateModelImpl model = presenter.model;
                    CollectionsControllerStub collectionsController = model.collectionsController;

                    CollectionRecord collectionRecordModel = model.getCollectionRecord();
                    if (collectionRecordModel != null) {
                        CollectionRecord.from(collectionRecordModel);
                        collectionsController.getClass();
                    }

                    if (model.listener != null) {
                        TranslateSession translateSession = model.translateSession;

                        if (translateSession != null) {
                            LangPair translateDirection = (LangPair) translateSession.first;
                            String lang = translateDirection.getTargetCode();
                            // Defaults to 3 when the target code is null. The switch maps that to
                            // the language-not-available message.
                            int spectatorTargetState = 3;
                            if (lang != null) {
                                TranslateSession session = model.translateSession;
                                spectatorTargetState = model.speechProvider.getStatus(session.getTranslation(), lang);
                            }

                            TranslatePresenterImpl listen = model.listener;
                            boolean isSpeaking = false;
                            // Only status 2 counts as speakable. The switch still picks a message
                            // id for it: 2 falls to the default branch, giving
                            // mt_error_tts_not_available with isSpeaking true.
                            if (spectatorTargetState == 2) {
                                isSpeaking = true;
                            }

                            model.messageProvider.getClass();

                            int x;
                            // Examples: status 1 gives the bad-text message, 4 the maximum-length
                            // message and 5 the offline-language message, all with isSpeaking
                            // false.
                            if (spectatorTargetState == 1) {
                                x = R.string.mt_error_tts_bad_text_not_available;
                            } else {
                                switch (spectatorTargetState) {
                                    case 3:
                                        x = R.string.mt_error_tts_lang_not_available;
                                        break;
                                    case 4:
                                        x = R.string.mt_error_tts_max_lext_length;
                                        break;
                                    case 5:
                                        x = R.string.mt_error_tts_lang_offline_not_available;
                                        break;
                                    default:
                                        x = R.string.mt_error_tts_not_available;
                                        break;
                                }
                            }

                            listen.onTargetSpeakerStateReceived(x, isSpeaking);
                        }
                    }

                    // The listener gets the translation before the state delegate, the same order
                    // used by handleTranslatorError.
                    if (presenter.listener != null) {
                        ((TranslatePresenterListener) presenter.listener).onTranslatorResult(translation);
                    }

                    presenter.stateDelegateImpl.onTranslationResult(translation);
                }
            }
        }
    }

    public final void trackExamplesGroupToggled() {
        // classId 0 casts to OcrLoggerImpl and passes "ocr". Any other value casts to
        // RealtimeOcrLogger and passes null.
        switch (this.classId) {
            case 0:
                ((OcrLoggerImpl) this.logger).logger.examplesGroupToggled("ocr");
                break;
            default:
                ((RealtimeOcrLoggerImpl) ((RealtimeOcrLogger) this.logger)).logger.examplesGroupToggled(null);
                break;
        }
    }

    /**
     * Intentionally empty in this model.
     */
    public final void trackSendTextToTranslate(String text, LangPair langPair) {
    }

    @Override
    public final void setListener(Object listener) {
        // Casts without checking, so an object of any other type throws ClassCastException.
        this.listener = (TranslatePresenterImpl) listener;
    }

    public final void unbind() {
        // The session is cleared first, so getCollectionRecord returns null from here on.
        this.translateSession = null;
        // Detaches from all five sources it may be registered with. Re-binding must register again
        // before callbacks resume.
        this.wordExamples.removeListener(this);
        this.textTranslator.removeListener(this);
        this.wordDictionary.removeListener(this);
        this.speechProvider.removeListener(this);
        this.collectionsController.removeListener(this);
    }
}
