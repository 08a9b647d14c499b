package com.yandex.alice.log;

import com.yandex.alice.model.VinsDirectiveKind;

/**
 * Logs the stages and directive errors of a dialog; implemented by AliceDialogLogger.
 */
public interface DialogLogger {
    void log(DialogStage logStage);

    void log(DialogStage logStage, String key, String value);

    void logDirectiveError(VinsDirectiveKind directive, String error);

    void logDirectiveError(String directive, String error);
}
