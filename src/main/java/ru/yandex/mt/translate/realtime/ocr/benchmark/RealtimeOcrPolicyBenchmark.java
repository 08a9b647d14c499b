/*
 * Decides realtime OCR limits by running a benchmark on a background worker. requestUpdate cancels
 * any running worker and needs the offline component with id 1 installed for the current language
 * pair. It reads that component's version string as a config URL and passes it, the source
 * language code and this object to RealtimeOcrBenchmarkRunnable. When the worker releases, the
 * update listener is notified. An offline error instead resets both flags and notifies the
 * listener at once.
 */
package ru.yandex.mt.translate.realtime.ocr.benchmark;

import android.content.Context;

import com.yandex.pay.preferences.BroPayPreferences;

import ru.yandex.mt.image_recognizer.RGBImageFactory;
import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.file_repository.FileComponentAbs;
import ru.yandex.mt.network.NetworkRequestFactory;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.offline.ImageRecognitionColorizerNewImpl;
import ru.yandex.mt.translate.offline.TranslateOfflineProviderImpl;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrPolicy;
import ru.yandex.searchplugin.translate.providers.TranslateThemeProviderImpl;

public final class RealtimeOcrPolicyBenchmark implements RealtimeOcrPolicy {

    public final Context context;
    public final NetworkRequestFactory networkRequestFactory;
    public final BroPayPreferences storage;
    public final BenchmarkLoggerImpl logger;
    public final OcrLangController ocrLangController;
    public final TranslateOfflineProvider translateOfflineProvider;
    public final ImageRecognitionColorizerNewImpl recognizerOfflineProvider;

    /**
     * Worker from the latest requestUpdate, kept so abort can cancel it; abort sets it back to
     * null.
     */
    public TinyWorker worker;

    public Runnable listener;

    /**
     * Volatile so a value written on one thread is seen by readers on other threads.
     */
    public volatile boolean isOnlineAllowedForAll;
    /**
     * Integer.MAX_VALUE is the value set both at construction and after an offline error.
     */
    public volatile int coRecognitionLinesCount;

    public RealtimeOcrPolicyBenchmark(
            Context context,
            NetworkRequestFactory networkRequestFactory,
            TranslateThemeProviderImpl translateThemeProvider,
            BroPayPreferences storage,
            BenchmarkLoggerImpl logger,
            RGBImageFactory rgbImageFactory,
            OcrLangController ocrLangController,
            TranslateOfflineProvider translateOfflineProvider,
            ImageRecognitionColorizerNewImpl recognizerOfflineProvider) {

        this.context = context;
        this.networkRequestFactory = networkRequestFactory;
        this.storage = storage;
        this.logger = logger;
        this.ocrLangController = ocrLangController;
        this.translateOfflineProvider = translateOfflineProvider;
        this.recognizerOfflineProvider = recognizerOfflineProvider;

        coRecognitionLinesCount = Integer.MAX_VALUE;
    }

    @Override
    public void abort() {
        // Null when no request has run yet or after an earlier abort, so abort is safe to call
        // repeatedly.
        if (worker != null) {
            worker.abort();
        }
        worker = null;
    }

    @Override
    public boolean isOnlineAllowedForAll() {
        return isOnlineAllowedForAll;
    }

    @Override
    public int getCoRecognitionLinesCount() {
        return coRecognitionLinesCount;
    }

    @Override
    public void handleError(boolean isOfflineError) {
        // Only offline errors change state; for online errors this method does nothing.
        if (isOfflineError) {
            isOnlineAllowedForAll = false;
            coRecognitionLinesCount = Integer.MAX_VALUE;

            // Read into a local once so a concurrent setUpdateListener(null) between the check and
            // the call cannot cause a NullPointerException.
            Runnable listener = this.listener;
            if (listener != null) {
                listener.run();
            }
        }
    }

    @Override
    public void setUpdateListener(Runnable listener) {
        this.listener = listener;
    }

    @Override
    public void requestUpdate() {
        // Cancelling first stops an older benchmark from finishing and notifying the listener
        // after this new one starts.
        abort();

        LangPair currentLangPair = ocrLangController.getCurrentLangPair();

        // The cast requires the provider to be TranslateOfflineProviderImpl; any other
        // implementation throws ClassCastException here.
        if (((TranslateOfflineProviderImpl) translateOfflineProvider).getComponentStatus(
                1,
                currentLangPair
        ) != 1) {
            // If dictionary is not installed, then there is nothing to take metadata from
            return;
        }

        FileComponentAbs component = ((TranslateOfflineProviderImpl) translateOfflineProvider).getFileComponent(
                1,
                currentLangPair
        );
        // The component's version string serves as the config URL, so a missing or empty one
        // leaves nothing to run.
        String configUrl = component != null ? component.version : null;
        if (configUrl == null || configUrl.length() == 0) {
            return;
        }

        // Read before going async, so the benchmark uses the pair current at request time.
        String sourceLangCode = currentLangPair.source.code;

        final TinyWorker worker = TinyWorker.async(() -> {
            new RealtimeOcrBenchmarkRunnable(this, configUrl, sourceLangCode).run();
            return null;
        });
        // The task always returns null, so there is no result to consume.
        worker.capture(response -> {

        });
        worker.release(() -> {
            Runnable listener = this.listener;
            if (listener != null) {
                listener.run();
            }
        });
        // Starting the worker before storing it means abort can reach it only after this
        // assignment.
        worker.apply();
        this.worker = worker;
    }

}
