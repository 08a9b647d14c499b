/*
 * One click listener serves two buttons of the language bottom sheet and picks its action from the
 * id passed at construction. Id 0 flips the dialog model's autoplay flag. Any other id stops
 * speech, translation and recognition, then empties the dialog items. Both paths reach the model
 * through the sheet's langController, send an event carrying the session id through the unified
 * logger, and then update the view. Nothing happens when langController is null.
 */
package ru.yandex.mt.translate.dialog.mode.views;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.collection.ArrayMap;

import com.galraro.logging.LogLevel$EnumUnboxingLocalUtility;
import com.yandex.xplat.xflags.Version;

import ru.yandex.mt.translate.dialog.mode.logger.TranslateDialogLoggerImpl;

import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.translate.dialog.mode.DialogModelImpl;
import ru.yandex.mt.translate.dialog.mode.DialogPresenterImpl;
import ru.yandex.mt.translate.dialog.mode.DialogViewAbs;
import ru.yandex.mt.translate.ocr.ui.OcrLangBottomDialog;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;

public final /* synthetic */ class SettingsDialog$$ExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: only 0 is special, so every other value, for example 1, takes
     * the history-clearing path.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ OcrLangBottomDialog f$0;

    public /* synthetic */ SettingsDialog$$ExternalSyntheticLambda0(
            OcrLangBottomDialog ocrLangBottomDialog, int i) {
        this.$r8$classId = i;
        this.f$0 = ocrLangBottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OcrLangBottomDialog dialog = this.f$0;
        switch (this.$r8$classId) {
            case 0: {
                // toggles autoplay, persists it and logs the change
                DialogViewAbs langController = (DialogViewAbs) dialog.langController;
                if (langController != null) {
                    DialogPresenterImpl presenter = langController.requirePresenter();
                    DialogModelImpl model = presenter.model;
                    boolean autoplayOn = model.autoplayOn;
                    boolean newAutoplayOn = model.autoplayOn = !autoplayOn;
                    LogLevel$EnumUnboxingLocalUtility.m((SharedPreferences) model.dataBaseManager.renderProps,
                            "AUTOPLAY", newAutoplayOn);
                    UnifiedLogger unifiedLogger = ((TranslateDialogLoggerImpl) model.logger).logger;
                    ArrayMap params = new ArrayMap(0);
                    Version env = unifiedLogger.env;
                    params.put("sid", env.value);
                    params.put("activated", !autoplayOn ? "1" : "0");
                    ((UnifiedLoggerTransport) unifiedLogger.transport).send("dialog_autoplay_changed", params);
                    // This view refresh runs after logging and reads the model field, which
                    // already holds the flipped value.
                    presenter.view.setAutoplayOn(model.autoplayOn);
                }
                return;
            }
            default: {
                // clears the dialog history
                DialogViewAbs langController = (DialogViewAbs) dialog.langController;
                if (langController != null) {
                    DialogPresenterImpl presenter = langController.requirePresenter();
                    DialogModelImpl model = presenter.model;
                    // Playback, any pending translation for this client and recognition are all
                    // stopped before the items are cleared.
                    model.stopSpeaking();
                    model.translator.abortTranslation(model.clientId);
                    model.stopRecognition();
                    UnifiedLogger unifiedLogger = ((TranslateDialogLoggerImpl) model.logger).logger;
                    ArrayMap params = new ArrayMap(0);
                    Version env = unifiedLogger.env;
                    params.put("sid", env.value);
                    ((UnifiedLoggerTransport) unifiedLogger.transport).send("dialog_history_clear", params);
                    DialogViewAbs dialogView = presenter.view;
                    AppCompatDialog settingsDialog = dialogView.settingsDialog;
                    // The settings dialog may not exist, hence the null check before dismissing
                    // it.
                    if (settingsDialog != null) {
                        settingsDialog.dismiss();
                    }
                    model.items.clear();
                    // The view receives the list read back after clearing, and presenter.saveData
                    // then runs with the model already empty.
                    dialogView.setData(model.getDialogItems());
                    presenter.saveData();
                }
                return;
            }
        }
    }
}
