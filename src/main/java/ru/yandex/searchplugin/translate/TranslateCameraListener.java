package ru.yandex.searchplugin.translate;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Callback for a camera capture, which reports either the result Uri or an error without details.
 */
public interface TranslateCameraListener {
    void onCameraResult(@NonNull Uri filename);
    void onCameraError();
}
