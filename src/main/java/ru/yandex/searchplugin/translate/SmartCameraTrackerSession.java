/*
 * Defines a realtime camera OCR translation session that wires one all-text result view into the
 * shared tracker session base and turns off most of its own reactions. The single view is passed
 * both as a one-element list and on its own, with a stub language auto-detection policy.
 * Recognition results and state updates are ignored here, and tracked-point drawing is reported as
 * disabled. Starting the session runs the base start first and only then selects result view index
 * 0.
 */
package ru.yandex.searchplugin.translate;

import androidx.annotation.NonNull;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.Collections;

import ru.rustore.sdk.appupdate.SearchLibBridge;
import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.yandex.mt.image_recognizer.YandexImageRecognizer;
import ru.yandex.mt.image_tracker.CameraInfoProvider;
import ru.yandex.mt.image_tracker.TrackerConfig;
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl;
import ru.yandex.mt.text_translator.TextTranslator;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.ocr.OcrResultPatcherImpl;
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl;
import ru.yandex.mt.translate.realtime.ocr.base.AllTextResultView;
import ru.yandex.mt.translate.realtime.ocr.base.LangAutoDetectPolicyStub;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrPolicy;
import ru.yandex.mt.translate.realtime.ocr.base.TrackingResult;
import ru.yandex.mt.translate.realtime.ocr.impl.TranslateTrackerSessionAbs;
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;

public final class SmartCameraTrackerSession extends TranslateTrackerSessionAbs {

    /**
     * Fixed at 15 for every instance and exposed through getClientId.
     */
    public final int clientId;

    public SmartCameraTrackerSession(
            @NonNull final TrackerConfig config,
            @NonNull final OkHttpCallbackApp callback,
            @NonNull final TrackerInterfaceImpl trackerInterface,
            @NonNull final AllTextResultView allTextResultView,
            @NonNull final OcrLangController ocrLangController,
            @NonNull final TextTranslator textTranslator,
            @NonNull final YandexImageRecognizer imageRecognizer,
            @NonNull final TranslateOfflineProvider offlineProvider,
            @NonNull final TranslateSettingsProviderImpl settingsProvider,
            @NonNull final OcrResultPatcherImpl ocrResultPatcher,
            @NonNull final RealtimeOcrPolicy policy,
            @NonNull final CameraInfoProvider cameraInfoProvider,
            @NonNull final OcrResultProcessorNewTextImpl ocrResultProcessor,
            @NonNull final SearchLibBridge bridge,
            @NonNull final ServiceAdapterHub serviceAdapterHub) {
        // Arguments go straight through in the base constructor's order. allTextResultView appears
        // twice, inside the one-element list and as its own argument, so the list and the
        // standalone view refer to the same object.
        super(
                callback,
                trackerInterface,
                Collections.singletonList(allTextResultView),
                cameraInfoProvider,
                allTextResultView,
                ocrLangController,
                textTranslator,
                imageRecognizer,
                offlineProvider,
                settingsProvider,
                bridge,
                serviceAdapterHub,
                ocrResultPatcher,
                ocrResultProcessor,
                config,
                policy,
                LangAutoDetectPolicyStub.INSTANCE
        );
        clientId = 15;
    }

    @Override
    public int getClientId() {
        return clientId;
    }

    /**
     * Left empty on purpose, so tracking results produce no extra handling in this subclass.
     */
    @Override
    public void handleRecognitionResult(@NonNull final TrackingResult trackingResult) {
        // do nothing
    }

    /**
     * Also empty, so state changes cause no reaction in this subclass.
     */
    @Override
    public void handleStateUpdate(final int newState) {
        // do nothing
    }

    @Override
    public boolean isTrackedPointsDrawableEnabled() {
        // Always false, which turns off drawing of tracked points for this session.
        return false;
    }

    @Override
    public void start() {
        super.start();
        // Runs after super.start so the selection applies once the base session has started. Index
        // 0 is the position of allTextResultView in the one-element list given to the base
        // constructor.
        setActiveResultView(0);
    }
}
