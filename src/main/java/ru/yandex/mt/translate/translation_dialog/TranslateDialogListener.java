/*
 * Callbacks for dialog-level actions: pasting text with its language pair, asking for collection
 * changes, and stopping.
 */
package ru.yandex.mt.translate.translation_dialog;

import ru.yandex.mt.translate.common.models.LangPair;

public interface TranslateDialogListener {

    void onDialogPaste(String text, LangPair langPair);

    void onCollectionChangeDialogRequest();

    void onDialogStop();
}
