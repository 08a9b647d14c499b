/*
 * Combines the examples and tabs delegate contracts with accessors for three coroutine flows, plus
 * callbacks that take dictionary, examples, translation, speaker, copy and stop events. Results
 * come in through the on-methods, and state, navigation and snackbar output go out through the
 * flows. The interface itself fixes no order of calls.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.delegate;

import kotlinx.coroutines.flow.Flow;

import ru.yandex.mt.translate.collections.CollectionRecord;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.word_dictionary.Article;
import ru.yandex.mt.word_examples.WordExamplesResult;

public interface OcrDialogStateDelegate extends ExamplesUiDelegate, OcrTabsUiDelegate {
    Flow getNavEvents();

    Flow getSnackBar();

    Flow getState();

    void onDictionaryResult(Article article);

    void onExamplesResult(WordExamplesResult wordExamplesResult);

    void onOpenCollectionDialog(CollectionRecord collectionRecord);

    void onShow(int firstValue, int secondValue, String text, LangPair langPair, boolean flag);

    void onSourceSpeakerStateReceived(int state, boolean flag);

    void onSpeakerError(int error);

    void onStop();

    void onTargetSpeakerStateReceived(int state, boolean flag);

    void onTranslationCopied();

    void onTranslationError();

    void onTranslationResult(String translation);
}
