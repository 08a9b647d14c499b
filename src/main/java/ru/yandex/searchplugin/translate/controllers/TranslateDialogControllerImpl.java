/*
 * Bundles the translate screen's view state, dialog view, dialog language validator and dialog
 * result handler into one controller object that exposes each as a public final field.
 */
package ru.yandex.searchplugin.translate.controllers;

import ru.yandex.mt.translate.dialog.mode.langs.DialogLangsValidator;

import ru.yandex.searchplugin.translate.TranslateViewState;
import ru.yandex.searchplugin.translate.handlers.TranslateDialogResultHandler;
import ru.yandex.searchplugin.translate.views.TranslateDialogView;

public final class TranslateDialogControllerImpl implements TranslateDialogController {

    /**
     * Each field is assigned once, in the constructor, and can't be reassigned later.
     */
    public final TranslateViewState viewState;
    public final TranslateDialogView dialogView;
    public final DialogLangsValidator dialogLangsValidator;
    public final TranslateDialogResultHandler dialogResultHandler;

    /**
     * Stores each argument as given, with no null checks, so a null argument stays null in its
     * field.
     */
    public TranslateDialogControllerImpl(TranslateViewState viewState,
                                         TranslateDialogView dialogView,
                                         DialogLangsValidator dialogLangsValidator,
                                         TranslateDialogResultHandler dialogResultHandler) {
        this.viewState = viewState;
        this.dialogView = dialogView;
        this.dialogLangsValidator = dialogLangsValidator;
        this.dialogResultHandler = dialogResultHandler;
    }
}
