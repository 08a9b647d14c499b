/*
 * Runs the document-scanner result flow, from a picked image through edge detection and dewarping
 * to presenting the result. startDetection cancels earlier work and starts an async worker for the
 * Uri. A detection result tagged with key 14 goes to prepareDewarping, which builds a dewarp
 * config (bitmap, points, offline flag) and hands it to imageDewarper. onDewarpingResult then
 * keeps the result provider and calls startDewarping for the view's current mode, which answers
 * from resultCache or asks the provider. dewarpConfig, resultProvider, convertWorker and
 * resultCache are shared state that abortDewarping resets together; most logging methods read the
 * offline flag and points from dewarpConfig.
 */
package com.yandex.smartcamera.docscanner.impl;

import android.graphics.Bitmap;
import android.net.Uri;

import com.evraro.cookies.CommonKt;
import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda0;
import com.yandex.smartcam.analytics.LogsProviderLambda44;
import com.yandex.smartcamera.docscanner.DocScannerAbstractLoggerImpl;
import com.yandex.smartcamera.docscanner.base.DocScannerLogger;
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineListener;
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider;
import com.yandex.smartcamera.docscanner.base.DocScannerResultConverter;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperDetectConfig;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperDewarpConfig;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperListener;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResult;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResultProvider;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperWithTaskProviderRestore;
import com.yandex.xplat.xflags.FlagsLogger;

import io.appmetrica.analytics.impl.C0$$ExternalSyntheticLambda0;

import java.util.LinkedHashMap;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.Abortable;
import ru.yandex.mt.core.Destroyable;

import melvirix.render.Measures;

/**
 * Receives both dewarper callbacks and offline-provider callbacks, and passes most of them on to
 * the presenter.
 */
public class DocScannerResultModelImpl implements Destroyable, ImageDewarperListener, DocScannerOfflineListener {
    /**
     * Идентификатор запроса детекции краёв документа, запущенного этой моделью
     */
    private static final int DETECTION_WORK_KEY = 14;

    /**
     * Gets every outward notification. It also exposes getModel(), used to re-enter the model, and
     * registeredFlags, which onDewarpingResult casts to read the current enhancement mode.
     */
    public final FlagsLogger presenter;

    public final DocScannerLogger logger;

    /**
     * Receives dewarp requests from prepareDewarping and calls back into this object, because the
     * constructor registers it as a listener.
     */
    public final ImageDewarperWithTaskProviderRestore imageDewarper;

    public final DocScannerResultConverter resultConverter;

    /**
     * Cast to DocScannerOfflineProviderImpl in the constructor, canUseOffline and destroy, so any
     * other implementation fails with ClassCastException.
     */
    public final DocScannerOfflineProvider offlineProvider;

    /**
     * Кэш результатов выравнивания по режиму улучшения изображения
     */
    public final LinkedHashMap resultCache;

    /**
     * Задача конвертации исходного изображения
     */
    public TinyWorker convertWorker;

    /**
     * Конфиг распознавания документа
     */
    public ImageDewarperDewarpConfig dewarpConfig;

    /**
     * Провайдер результата распознавания документа
     */
    public ImageDewarperResultProvider resultProvider;

    /**
     * Wires this model into both collaborators: it joins the dewarper's listeners and becomes the
     * offline provider's listener, overwriting whatever listener that field held.
     */
    public DocScannerResultModelImpl(
        FlagsLogger presenter,
        DocScannerLogger logger,
        ImageDewarperWithTaskProviderRestore imageDewarper,
        DocScannerResultConverter resultConverter,
        DocScannerOfflineProvider offlineProvider
    ) {
        super();
        
        this.presenter = presenter;
        this.logger = logger;
        this.imageDewarper = imageDewarper;
        this.resultConverter = resultConverter;
        this.offlineProvider = offlineProvider;
        resultCache = new LinkedHashMap<>();

        // Without this registration the detection and dewarping callbacks below would never
        // arrive; destroy removes it.
        this.imageDewarper.addListener(this);

        ((DocScannerOfflineProviderImpl) offlineProvider).listener = this;
    }

    /**
     * Clears all per-image state: the result provider, the dewarper's running work, the conversion
     * worker, cached results and the config. Afterwards isDewarpingReady returns false, and the
     * logging methods that need dewarpConfig do nothing until prepareDewarping runs again.
     */
    public void abortDewarping() {
        final Abortable provider = resultProvider;
        if (provider != null) {
            provider.abort();
            resultProvider = null;
        }
        imageDewarper.abort();
        final TinyWorker worker = convertWorker;
        if (worker != null) {
            worker.abort();
            convertWorker = null;
        }
        // Cached results belong to the previous bitmap and points, so keeping them would serve
        // stale images for a new config.
        resultCache.clear();
        dewarpConfig = null;
    }

    /**
     * Offline mode needs both conditions at once: the provider has finished syncing and its file
     * component is installed.
     */
    public final boolean canUseOffline() {
        final DocScannerOfflineProviderImpl offlineProvider = (DocScannerOfflineProviderImpl) this.offlineProvider;
        return offlineProvider.synced && offlineProvider.fileComponent.installed;
    }

    /**
     * Cancels outstanding work before unregistering, then detaches from the offline provider so no
     * later callback reaches this destroyed model.
     */
    @Override
    public final void destroy() {
        abortDewarping();
        imageDewarper.removeListener(this);
        ((DocScannerOfflineProviderImpl) offlineProvider).listener = null;
    }

    public ImageDewarperDewarpConfig getDewarpingConfig() {
        return dewarpConfig;
    }

    /**
     * Forwards the error with the current bitmap and offline flag; if no config exists (nothing
     * prepared, or already aborted), the error is dropped.
     */
    public void handleDewarpingError(Throwable throwable) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            presenter
                .onDewarpingError(throwable, config.bitmap, config.offline);
        }
    }

    /**
     * Stores the result under id, so a later startDewarping with that same key is answered from
     * the cache without asking the provider.
     */
    public void handleDewarpingResult$impl_release(String id, ImageDewarperResult result) {
        resultCache.put(id, result);
        presenter
            .onDewarpingResult(result);
    }

    /**
     * True from onDewarpingResult until the next abortDewarping.
     */
    public boolean isDewarpingReady() {
        return resultProvider != null;
    }

    /**
     * Reads offline availability live instead of from dewarpConfig, so it also logs when detection
     * failed before any config existed.
     */
    public final void logDetectionError() {
        boolean offline = canUseOffline();
        final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
        extra.abstractLogger.invoke("error_detection", extra.createModeParams(offline));
    }

    /**
     * Logs nothing without a config; otherwise adds the config's points and offline flag to the
     * caller's page, index and controller values.
     */
    public void logDewarpError(Throwable throwable, int page, int index, int controllerType, String prefix) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            ((DocScannerLoggerImpl) logger).logDewarpError(throwable, page, index, controllerType, prefix, config.points, config.offline, null);
        }
    }

    public void logDewarpResult(String action, String enhancementMode, int page, int index, int controllerType) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            ((DocScannerLoggerImpl) logger).logDewarpResult(page, index, controllerType, action, enhancementMode, config.points, config.offline, null);
        }
    }

    /**
     * Reports the width and height of the bitmap being dewarped, taken from the current config.
     */
    public void logDewarpStart(int controllerType, String action) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            final Bitmap bitmap = config.bitmap;
            ((DocScannerLoggerImpl) logger).logDewarpStart(bitmap.getWidth(), bitmap.getHeight(), controllerType, action, config.points, config.offline, null);
        }
    }

    /**
     * Logs "preview_back" with the shared result parameters built from the config's points and
     * offline flag.
     */
    public void logResultBack(int imageIndex, String enhancementMode) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
            extra.abstractLogger.invoke("preview_back", extra.createResultBaseParams(imageIndex, enhancementMode, config.points, config.offline));
        }
    }

    /**
     * Needs no dewarpConfig. Offline comes from canUseOffline, currentPoints fill the main
     * coordinates, and previousPoints go under "previousCoordinates".
     */
    public final void logResultCropCancel(int imageIndex, String enhancementMode, ImageDewarperPoints previousPoints, ImageDewarperPoints currentPoints) {
        boolean offline = canUseOffline();
        Measures measures = multipageLogData();
        final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
        final DocScannerAbstractLoggerImpl abstractLogger = extra.abstractLogger;
        final LinkedHashMap params = extra.createResultBaseParams(imageIndex, enhancementMode, currentPoints, offline);
        params.put("previousCoordinates", CommonKt.getEventCoordinates(previousPoints));
        // measures comes from multipageLogData and is null unless a subclass overrides it.
        DocScannerLoggerImpl.pageParams(params, measures);
        abstractLogger.invoke("edit_cancel", params);
    }

    /**
     * Same parameters as logResultCropCancel, but logged as "edit_save".
     */
    public final void logResultCropSave(int imageIndex, String enhancementMode, ImageDewarperPoints previousPoints, ImageDewarperPoints currentPoints) {
        boolean offline = canUseOffline();
        Measures measures = multipageLogData();
        final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
        final DocScannerAbstractLoggerImpl abstractLogger = extra.abstractLogger;
        final LinkedHashMap params = extra.createResultBaseParams(imageIndex, enhancementMode, currentPoints, offline);
        params.put("previousCoordinates", CommonKt.getEventCoordinates(previousPoints));
        DocScannerLoggerImpl.pageParams(params, measures);
        abstractLogger.invoke("edit_save", params);
    }

    /**
     * Download, share and YDisk events share one shape: mode parameters plus "format" set to the
     * enhancement mode, each under its own event name.
     */
    public void logResultDownload(String enhancementMode) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            final boolean offline = config.offline;
            final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
            final DocScannerAbstractLoggerImpl abstractLogger = extra.abstractLogger;
            final LinkedHashMap params = extra.createModeParams(offline);
            params.put("format", enhancementMode);
            abstractLogger.invoke("result_save", params);
        }
    }

    /**
     * Logs "preview_edit" only when a config exists.
     */
    public void logResultEdit(int imageIndex, String enhancementMode) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
            extra.abstractLogger.invoke("preview_edit", extra.createResultBaseParams(imageIndex, enhancementMode, config.points, config.offline));
        }
    }

    /**
     * The new mode fills the main enhancement field and the old mode goes under
     * "previousEnhancementMode"; for example, switching from A to B logs B, with A as the previous
     * mode.
     */
    public void logResultModeChange(int imageIndex, String previousEnhancementMode, String newEnhancementMode) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
            final DocScannerAbstractLoggerImpl abstractLogger = extra.abstractLogger;
            final LinkedHashMap params = extra.createResultBaseParams(imageIndex, newEnhancementMode, config.points, config.offline);
            params.put("previousEnhancementMode", previousEnhancementMode);
            abstractLogger.invoke("preview_change_enhancement", params);
        }
    }

    public void logResultRetake(int imageIndex, String enhancementMode) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
            extra.abstractLogger.invoke("preview_new_photo", extra.createResultBaseParams(imageIndex, enhancementMode, config.points, config.offline));
        }
    }

    /**
     * isLeft true gives direction "left", false gives "right".
     */
    public void logResultRotate(int imageIndex, String enhancementMode, boolean isLeft) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
            final DocScannerAbstractLoggerImpl abstractLogger = extra.abstractLogger;
            final LinkedHashMap params = extra.createResultBaseParams(imageIndex, enhancementMode, config.points, config.offline);
            params.put("direction", isLeft ? "left" : "right");
            abstractLogger.invoke("preview_rotate", params);
        }
    }

    /**
     * Passes the new and old image indexes and the document size straight through, adding the
     * config's points and offline flag.
     */
    public void logResultSave(int newImageIndex, int docSize, int imageIndex, String newEnhancementMode) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            ((DocScannerLoggerImpl) logger).logResultSave(newImageIndex, docSize, imageIndex, newEnhancementMode, config.points, config.offline, null);
        }
    }

    /**
     * Unlike logResultSave, this passes only the offline flag and the multipage measures, with no
     * points.
     */
    public void logResultSaveError(String mode, Throwable throwable) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            boolean offline = config.offline;
            Measures measures = multipageLogData();
            ((DocScannerLoggerImpl) logger).logResultSaveError(throwable, mode, offline, measures);
        }
    }

    /**
     * Logs "result_share" with the mode parameters and "format".
     */
    public void logResultShare(String enhancementMode) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            final boolean offline = config.offline;
            final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
            final DocScannerAbstractLoggerImpl abstractLogger = extra.abstractLogger;
            final LinkedHashMap params = extra.createModeParams(offline);
            params.put("format", enhancementMode);
            abstractLogger.invoke("result_share", params);
        }
    }

    /**
     * Logs "preview_show" with the current config's points and offline flag.
     */
    public void logResultShow(int imageIndex, String enhancementMode) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
            extra.abstractLogger.invoke("preview_show", extra.createResultBaseParams(imageIndex, enhancementMode, config.points, config.offline));
        }
    }

    /**
     * Logs "result_qloud" with the mode parameters and "format".
     */
    public void logResultYDisk(String enhancementMode) {
        final ImageDewarperDewarpConfig config = dewarpConfig;
        if (config != null) {
            final boolean offline = config.offline;
            final DocScannerLoggerImpl extra = (DocScannerLoggerImpl)logger;
            final DocScannerAbstractLoggerImpl abstractLogger = extra.abstractLogger;
            final LinkedHashMap params = extra.createModeParams(offline);
            params.put("format", enhancementMode);
            abstractLogger.invoke("result_qloud", params);
        }
    }

    /**
     * Returns null here; since the method is public and non-final, a subclass can override it to
     * add page data to crop and save-error events.
     */
    public Measures multipageLogData() {
        return null;
    }

    @Override
    public final void onDetectionError(int controllerType, ImageDewarperDetectConfig config, Throwable throwable) {
        // Only requests tagged with DETECTION_WORK_KEY are handled; errors for other controller
        // types are ignored.
        switch (controllerType) {
            case DETECTION_WORK_KEY:
                presenter
                    .onDetectionError(throwable, config.bitmap);
                break;
            default:
        }
    }

    @Override
    public final void onDetectionResult(int controllerType, ImageDewarperDetectConfig config, ImageDewarperPoints pts) {
        // On a key-14 result, dewarping is prepared through presenter.getModel() rather than this
        // directly, so whatever model the presenter holds receives the bitmap and the detected
        // points.
        switch (controllerType) {
            case DETECTION_WORK_KEY:
                final Bitmap bitmap = config.bitmap;
                presenter.getModel().prepareDewarping(bitmap, pts);
                break;
            default:
        }
    }

    /**
     * Uses the config supplied by the dewarper, not dewarpConfig, so this path needs no null
     * check.
     */
    @Override
    public void onDewarpingError(ImageDewarperDewarpConfig config, Throwable throwable) {
        presenter
            .onDewarpingError(throwable, config.bitmap, config.offline);
    }

    /**
     * Keeps the provider first, so that the startDewarping call that follows can reach it on a
     * cache miss. The current mode is read from the view, which must be a DocScannerResultViewAbs
     * for this cast to succeed.
     */
    @Override
    public void onDewarpingResult(ImageDewarperDewarpConfig config, ImageDewarperResultProvider provider) {
        resultProvider = provider;
        final String newEnhancementMode = ((DocScannerResultViewAbs) presenter.registeredFlags).getCurrentMode();
        presenter.getModel().startDewarping(newEnhancementMode);
    }

    /**
     * The installation callbacks are intentionally empty; only init and sync events reach the
     * presenter.
     */
    @Override
    public final void onDocScannerInstallationComplete() {
    }

    @Override
    public final void onDocScannerInstallationError(String errorMessage) {
    }

    @Override
    public final void onDocScannerInstallationProgress(int downloaded) {
    }

    /**
     * Passes the init failure straight to the presenter.
     */
    @Override
    public final void onDocScannerOfflineInitError(Throwable throwable) {
        presenter
            .onOfflineInitError(throwable);
    }

    /**
     * Tells the presenter that offline sync has finished.
     */
    @Override
    public final void onDocScannerOfflineSyncComplete() {
        presenter
            .onOfflineSyncComplete();
    }

    /**
     * Passes the sync failure straight to the presenter.
     */
    @Override
    public final void onDocScannerOfflineSyncError(Throwable throwable) {
        presenter
            .onOfflineSyncError(throwable);
    }

    /**
     * Resets everything first, so results from an earlier image never mix with this one. The
     * offline flag is captured now, so later log calls report the state at preparation even if
     * sync completes afterwards.
     */
    public void prepareDewarping(Bitmap bitmap, ImageDewarperPoints pts) {
        abortDewarping();
        dewarpConfig = new ImageDewarperDewarpConfig(bitmap, pts, canUseOffline());
        final ImageDewarperWithTaskProviderRestore imageDewarper = this.imageDewarper;
        imageDewarper.dewarpImage(dewarpConfig);
    }

    /**
     * Starts the conversion and detection pipeline for a new image.
     */
    public final void startDetection(Uri uri) {
        // Cancels any previous worker, provider and cache before the new image is processed.
        abortDewarping();

        // Builds the async task from this model and the Uri; its outcome handlers are attached
        // below.
        final TinyWorker worker = TinyWorker.async(new JniAliceCapability$$ExternalSyntheticLambda0(20, this, uri));

        // accept, capture and release handlers are all set before apply() is called.
        worker.accept(new DocScannerResultModelImpl$$ExternalSyntheticLambda3(this, 0));
        worker.capture(new DocScannerResultModelImpl$$ExternalSyntheticLambda3(this, 1));
        worker.release(new C0$$ExternalSyntheticLambda0(this, 14));
        worker.apply();

        // Stored after apply() so that abortDewarping or destroy can cancel it.
        convertWorker = worker;
    }

    /**
     * The presenter is told about the start even when neither the cache nor a provider can supply
     * a result.
     */
    public void startDewarping(String enhancementMode) {
        presenter
            .onDewarpingStart(enhancementMode);
        // Lookup is keyed by enhancement mode: a mode already stored by handleDewarpingResult is
        // answered at once.
        final ImageDewarperResult cachedResult = (ImageDewarperResult)resultCache.get(enhancementMode);
        if (cachedResult != null) {
            presenter
                .onDewarpingResult(cachedResult);
        } else {
            final ImageDewarperResultProvider provider = resultProvider;
            // Before onDewarpingResult has run, or after an abort, the provider is null and the
            // request gets no result.
            if (provider != null) {
                // On a cache miss the provider computes the mode; the handler receives the result
                // and the logs-provider lambda handles the failure path.
                provider.getResult(enhancementMode, new DocScannerDewarpingResultHandler(this, enhancementMode), new LogsProviderLambda44(this, 18));
            }
        }
    }
}
