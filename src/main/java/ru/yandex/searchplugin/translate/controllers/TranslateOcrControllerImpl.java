/*
 * Turns a camera image into a Base64 string for the OCR result handler, in step with the screen
 * lifecycle. A camera result unregisters this listener, then either starts a conversion task at
 * once or, while paused, is parked in savedImageUri until onResume. At most one conversion task
 * runs at a time: a new image cancels the previous one, and onDestroy cancels whatever is pending.
 * The OCR result handler receives both camera errors and conversion results.
 */
package ru.yandex.searchplugin.translate.controllers;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import ru.yandex.mt.translate.lang.chooser.LangChooserValidator;
import ru.yandex.searchplugin.translate.TranslateImageConvertTask;
import ru.yandex.searchplugin.translate.TranslateViewState;
import ru.yandex.searchplugin.translate.handlers.TranslateOcrResultHandler;
import ru.yandex.searchplugin.translate.providers.TranslateCameraProvider;
import ru.yandex.searchplugin.translate.views.TranslateOcrView;

import yads.ResultCallback;

public final class TranslateOcrControllerImpl implements TranslateOcrController {

    public final Context context;
    public final TranslateOcrView view;
    public final TranslateOcrResultHandler ocrResultHandler;
    public final TranslateViewState viewState;
    public final LangChooserValidator ocrLangValidator;
    public final LangChooserValidator translateLangValidator;
    public final TranslateCameraProvider translateCameraProvider;

    /**
     * The running conversion, or null once it has been cancelled or when none was started.
     */
    public TranslateImageConvertTask imageConvertTask;
    /**
     * The image that arrived while paused. Only the latest one is kept, so a second result during
     * a pause replaces the first.
     */
    public Uri savedImageUri;
    /**
     * Set by onResume and cleared by onPause; before the first onResume it is false, so early
     * results are deferred.
     */
    public boolean resumed;

    public TranslateOcrControllerImpl(Context context,
                                      TranslateOcrView view,
                                      TranslateViewState viewState,
                                      TranslateOcrResultHandler ocrResultHandler,
                                      LangChooserValidator ocrLangValidator,
                                      LangChooserValidator translateLangValidator,
                                      TranslateCameraProvider translateCameraProvider) {
        this.context = context;
        this.view = view;
        this.viewState = viewState;
        this.ocrResultHandler = ocrResultHandler;
        this.ocrLangValidator = ocrLangValidator;
        this.translateLangValidator = translateLangValidator;
        this.translateCameraProvider = translateCameraProvider;
    }

    @Override
    public void onCameraError() {
        // Clearing the listener means each registration with the provider delivers at most one
        // error or result.
        translateCameraProvider.setTranslateCameraListener(null);
        ocrResultHandler.handleCameraError();
    }

    @Override
    public void onCameraResult(Uri imageUri) {
        translateCameraProvider.setTranslateCameraListener(null);
        // While not resumed the image is only stored, so the conversion and the handler call
        // happen after the screen is resumed again.
        if (resumed) {
            handleCameraImageUri(imageUri);
        } else {
            savedImageUri = imageUri;
        }
    }

    public final void handleCameraImageUri(Uri imageUri) {
        TranslateImageConvertTask task = imageConvertTask;
        // An earlier conversion is cancelled so its result cannot arrive after, or in place of,
        // this newer image.
        if (task != null) {
            task.cancel(true);
            imageConvertTask = null;
        }

        // The conversion result is delivered to handleImageConvertTaskResult(String) by reference
        ResultCallback<String> callback = this::handleImageConvertTaskResult;
        task = new TranslateImageConvertTask(context, imageUri, callback);
        task.execute();
        // The task is remembered so a later image or onDestroy can cancel it.
        imageConvertTask = task;
    }

    /**
     * The conversion result (null when decoding or scaling failed) goes on to the result handler,
     * the one receiver of camera results.
     */
    public final void handleImageConvertTaskResult(String imageBase64) {
        ocrResultHandler.handleCameraResult(imageBase64);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Cancelling on destroy keeps the task from calling back into the result handler after the
        // owner is gone.
        TranslateImageConvertTask task = imageConvertTask;
        if (task != null) {
            task.cancel(true);
            imageConvertTask = null;
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        resumed = false;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        resumed = true;
        // An image parked during the pause is processed now and then cleared, so a later resume
        // does not convert it twice.
        Uri imageUri = savedImageUri;
        if (imageUri != null) {
            handleCameraImageUri(imageUri);
            savedImageUri = null;
        }
    }
}
