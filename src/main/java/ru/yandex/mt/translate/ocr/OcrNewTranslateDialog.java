/*
 * Adapts the translation dialog to the OCR dialog interface. The constructor wires a chain in
 * which the presenter reports to the dialog and the dialog reports to the given listener.
 */
package ru.yandex.mt.translate.ocr;

import ru.yandex.mt.ocr_dialog_ui_impl.ui.OcrTranslateDialog;
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog;
import ru.yandex.mt.translate.translation_dialog.TranslateDialogListener;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterImpl;

public final class OcrNewTranslateDialog implements OcrTranslateDialog {
    public final NewTranslateDialog dialog;

    public OcrNewTranslateDialog(TranslatePresenterImpl translatePresenterImpl, TranslateDialogListener translateDialogListener, NewTranslateDialog newTranslateDialog) {
        // Both links are set before the dialog is stored, so presenter events reach the listener
        // through the dialog as soon as construction ends.
        newTranslateDialog.dialogListener = translateDialogListener;
        translatePresenterImpl.listener = newTranslateDialog;
        this.dialog = newTranslateDialog;
    }
}
