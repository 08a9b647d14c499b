/*
 * Keeps the collaborators used to share an OCR image or save it to the gallery, plus a save-state
 * flow that starts at SaveImageState.Idle, and builds timestamped file names. The constructor only
 * stores its arguments and creates that flow.
 */
package ru.yandex.mt.translate.ocr;

import android.content.Context;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.lifecycle.Lifecycle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import ru.yandex.mt.translate.common.providers.FileUriProviderImpl;
import ru.yandex.mt.translate.config.TranslateDefaultConfigProvider;
import ru.yandex.mt.translate.ocr.analytics.OcrShareImageTrackerImpl;

public final class OcrShareImageControllerImpl {
    public final Context context;
    public final Lifecycle lifecycle;
    public final FileUriProviderImpl fileUriProvider;
    public final OcrShareImageTrackerImpl shareImageTracker;
    public final OcrImageGallerySaver imageGallerySaver;
    public final TranslateDefaultConfigProvider intentSenderSupplier;
    public final CoroutineDispatcher ioDispatcher;
    /**
     * Raw MutableStateFlow, seeded with SaveImageState.Idle.INSTANCE when the controller is built.
     */
    public final MutableStateFlow saveImageState;


    public OcrShareImageControllerImpl(Context context, Lifecycle lifecycle, FileUriProviderImpl fileUriProvider, OcrShareImageTrackerImpl shareImageTracker, OcrImageGallerySaver imageGallerySaver, TranslateDefaultConfigProvider intentSenderSupplier, CoroutineDispatcher ioDispatcher) {

        this.context = context;
        this.lifecycle = lifecycle;
        this.fileUriProvider = fileUriProvider;
        this.shareImageTracker = shareImageTracker;
        this.imageGallerySaver = imageGallerySaver;
        this.intentSenderSupplier = intentSenderSupplier;
        this.ioDispatcher = ioDispatcher;
        this.saveImageState = StateFlowKt.MutableStateFlow(SaveImageState.Idle.INSTANCE);
    }

    /**
     * Builds a name from the prefix, an underscore and the current time in the pattern
     * yyyyMMdd_HHmmss (eight date digits, underscore, six time digits). A new SimpleDateFormat is
     * made on each call, so no formatter is shared between threads. Two calls in the same second
     * with the same prefix give the same name.
     */
    public static String generateFileName(String prefix) {
        return PendingValue$$ExternalSyntheticOutline0.m(prefix, "_", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
    }
}
