package com.yandex.smartcamera.docscanner.base;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageCache;

/**
 * Представление, на котором отображается результат работы документ-сканера.
 */
public interface DocScannerResultView extends ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Отображает результат работы сканера.
     *
     * @param bitmap — изображение с результатом
     */
    void setResult(@NonNull Bitmap bitmap);

    /**
     * Задаёт выбранный в данный момент режим.
     */
    void setCurrentMode(@NonNull String mode);
    /**
     * Возвращает выбранный в данный момент режим.
     */
    @NonNull
    String getCurrentMode();

    /**
     * Возвращает угол, на который надо повернуть исходную картинку, в градусах.
     */
    int getAngle();

    /**
     * Возвращает, доступно ли сохранение в Яндекс.Диск.
     */
    default boolean provideSaveToYDiskEnabled() {
        // Saving there is enabled unless an implementation overrides this to return false.
        return true;
    }

    /**
     * Возвращает кеш изображений или {@code null}, если его нет.
     */
    @Nullable
    default DocScannerImageCache provideImageCache() {
        // Defaults to no cache, so callers must handle a null result.
        return null;
    }
}
