/*
 * Receives the presenter's events for the dialog view. The presenter calls these methods for a
 * source-text update, the start of translation, speaker tip states and speaking status, speaker
 * errors, copy notices, examples and dictionary results (either may be null when nothing was
 * requested), collection records, the favorite-button toggle, and favorite limit or length errors.
 */
package ru.yandex.mt.translate.translation_dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import ru.yandex.mt.translate.collections.CollectionRecord;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.word_dictionary.Article;
import ru.yandex.mt.word_examples.WordExamplesResult;

public interface TranslatePresenterListener {

    void onSourceTextUpdated(@NonNull String text);

    void onPasteDataReceived(@NonNull String text,
                             @NonNull LangPair pair);

    void onTranslatorError();

    void onTranslatorResult(String translation);

    void onTranslatorStart();

    /**
     * tipRes is a string resource for the speaker tip; the presenter passes true as the second
     * argument only when the speech status means speech is available.
     */
    void onSourceSpeakerStateReceived(@StringRes int tipRes,
                                      boolean showDisabledTip);

    void onSourceSpeakerStatusChanged(boolean speaking);

    void onTargetSpeakerStateReceived(@StringRes int tipRes,
                                      boolean showDisabledTip);

    void onTargetSpeakerStatusChanged(boolean speaking);

    void onSpeakerError(int clientId);

    void onTranslationCopied();

    /**
     * Null means that no examples were requested for the current text.
     */
    void onExamplesResult(@Nullable WordExamplesResult result);

    void onDictionaryResult(@Nullable Article word);

    void onCollectionRecordReceived(@NonNull CollectionRecord record);

    void onToggleFavoriteButtonVisibility();

    void onFavLimitError();

    void onFavLengthError();

    void onExamplesToastRequest(@NonNull String text);
}
