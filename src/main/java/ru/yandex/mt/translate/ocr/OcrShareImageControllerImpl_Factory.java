package ru.yandex.mt.translate.ocr;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import ru.yandex.mt.translate.common.providers.FileUriProviderImpl;
import ru.yandex.mt.translate.config.TranslateDefaultConfigProvider;
import ru.yandex.mt.translate.ocr.analytics.OcrShareImageTrackerImpl;

/**
 * Builds the OCR share-image controller from the recognition component's providers. The intent
 * sender supplier is the config provider's non-zero kind, the broadcast to the share receiver.
 */
public final class OcrShareImageControllerImpl_Factory implements Factory {
    public final Provider contextProvider;
    public final Provider lifecycleProvider;
    public final Provider fileUriProvider;
    public final Provider shareImageTrackerProvider;
    public final Provider imageGallerySaverProvider;
    public final Provider ioDispatcherProvider;

    public OcrShareImageControllerImpl_Factory(Provider contextProvider, Provider lifecycleProvider,
            Provider fileUriProvider, Provider shareImageTrackerProvider, Provider imageGallerySaverProvider,
            Provider ioDispatcherProvider) {
        this.contextProvider = contextProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.fileUriProvider = fileUriProvider;
        this.shareImageTrackerProvider = shareImageTrackerProvider;
        this.imageGallerySaverProvider = imageGallerySaverProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) contextProvider.get();
        return new OcrShareImageControllerImpl(context, (Lifecycle) lifecycleProvider.get(),
                (FileUriProviderImpl) fileUriProvider.get(), (OcrShareImageTrackerImpl) shareImageTrackerProvider.get(),
                (OcrImageGallerySaver) imageGallerySaverProvider.get(), new TranslateDefaultConfigProvider(context, 1),
                (CoroutineDispatcher) ioDispatcherProvider.get());
    }
}
