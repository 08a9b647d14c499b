/*
 * Supplier whose result depends on kind. It returns either an open stream of the bundled
 * translate_config.json asset or an IntentSender that fires a broadcast at
 * OcrShareImageBroadcastReceiver. Any failure, including the checked IOException from opening the
 * asset, reaches the caller unwrapped through sneakyThrow.
 */
package ru.yandex.mt.translate.config;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.util.Supplier;

import ru.yandex.mt.translate.ocr.OcrShareImageBroadcastReceiver;

public final class TranslateDefaultConfigProvider implements Supplier {
    // 0 supplies the bundled default config stream, any other value the OCR share intent sender.
    public final int kind;
    public final Context context;

    public TranslateDefaultConfigProvider(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object get() {
        try {
            switch (this.kind) {
                case 0:
                    // Returns a freshly opened stream, which the caller owns and must close.
                    return this.context.getAssets().open("translate_config.json");
                default:
                    Intent intent = new Intent(this.context, OcrShareImageBroadcastReceiver.class);
                    // Request code 0 is used, and the flag value differs between SDK 31 and later
                    // and older releases; the IntentSender comes from the resulting PendingIntent.
                    return PendingIntent.getBroadcast(this.context, 0, intent, Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728).getIntentSender();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only ends this branch for
            // Java's definite-return rule.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
