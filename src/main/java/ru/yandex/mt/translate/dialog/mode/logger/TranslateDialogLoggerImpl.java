package ru.yandex.mt.translate.dialog.mode.logger;

import android.content.Context;

import ru.yandex.mt.logger.UnifiedLogger;

/**
 * The translation dialog's logger: the dialog's model and presenter send their events to the
 * unified logger, and read the screen orientation from the context.
 */
public final class TranslateDialogLoggerImpl implements TranslateDialogLogger {
    public final Context context;
    public final UnifiedLogger logger;

    public TranslateDialogLoggerImpl(Context context, UnifiedLogger logger) {
        this.context = context;
        this.logger = logger;
    }
}
