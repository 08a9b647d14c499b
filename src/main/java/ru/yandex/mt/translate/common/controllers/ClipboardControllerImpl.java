/*
 * Copies plain text to the system clipboard through the application context and reports success as
 * a boolean instead of throwing.
 */
package ru.yandex.mt.translate.common.controllers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import kotlin.text.StringsKt;

public final class ClipboardControllerImpl implements ClipboardController {

    public final Context appContext;

    public ClipboardControllerImpl(@NonNull Context context) {
        // Keeping the application context avoids holding an Activity beyond its lifetime.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public boolean copy(String text) {
        // Empty or whitespace-only text returns false without touching the clipboard.
        if (StringsKt.isBlank(text)) {
            return false;
        }

        boolean isCopied = true;

        try {
            ClipboardManager clipboard = appContext.getSystemService(ClipboardManager.class);
            if (clipboard == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        } catch (Exception e) {
            isCopied = false;
        }

        return isCopied;
    }

    @Override
    public boolean needShowNotification() {
        // True up to Android 12L (API 32), since later releases show their own confirmation when
        // something is copied.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2;
    }
}
