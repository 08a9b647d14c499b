/*
 * Presents the result screen of a multi-page document scan: view callbacks such as back, crop,
 * mode change, retake, retry, save and offline-sync events arrive here, are logged through a
 * lazily built model and are turned into view toggles and model calls. Dewarp and detection
 * outcomes are not shown at once while the scan animation is visible; they are stored in
 * scanAnimationCallback and run on the next animation repeat. The nextResultIsSet flag and the
 * view's page count decide whether back and retake return to an existing result page or clear the
 * image cache and close the screen.
 */
package com.yandex.smartcamera.docscanner.impl;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.evraro.cookies.CommonKt;
import com.yandex.clid.MetricaClidProvider$$ExternalSyntheticLambda1;
import com.yandex.images.ImageManagerImpl;
import com.yandex.morda.div2.storage.DivCardStorage$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.docscanner.DocScannerAbstractLoggerImpl;
import com.yandex.smartcamera.docscanner.DocScannerImageCacheImpl;
import com.yandex.smartcamera.docscanner.base.DocScannerImageSaveConfig;
import com.yandex.smartcamera.docscanner.base.DocScannerImageSaveResult;
import com.yandex.smartcamera.docscanner.base.DocScannerLogger;
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider;
import com.yandex.smartcamera.docscanner.base.DocScannerResultAppendConfig;
import com.yandex.smartcamera.docscanner.base.DocScannerResultConfig;
import com.yandex.smartcamera.docscanner.base.DocScannerResultConverter;
import com.yandex.smartcamera.docscanner.base.LocalSaveResult;
import com.yandex.smartcamera.docscanner.base.YDiskSaveResult;
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageCache;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperDewarpConfig;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResult;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResultDTO;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperWithTaskProviderRestore;
import com.yandex.smartcamera.docscanner.impl.image_crop.DocScannerImageCropContainer;
import com.yandex.smartcamera.docscanner.impl.image_result.DocScannerImageResultContainer;
import com.yandex.smartcamera.docscanner.result.DocScannerResultAppendCallback;
import com.yandex.smartcamera.docscanner.result.DocScannerResultControllerImpl;
import com.yandex.smartcamera.docscanner.result.DocScannerResultViewImpl;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda1;
import com.yandex.xplat.xflags.FlagsLogger;

import io.appmetrica.analytics.impl.C0$$ExternalSyntheticLambda0;
import io.ktor.http.URLParserException;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ExceptionsKt;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.image_tracker.TrackerSessionAbsLambda4;
import ru.yandex.mt.views.ViewUtils;

import melvirix.render.Measures;

public final class DocScannerResultPresenterMultiPageImpl extends FlagsLogger {
    /**
     * Image cache that clearImageCacheAndClose cleans; it may be null, and then closing skips the
     * cache cleanup.
     */
    public final DocScannerImageCache imageCache;
    /**
     * Lazy holder for the model, built on the first getModel() call from this presenter and the
     * collaborators given to the constructor.
     */
    public final Lazy model$delegate;
    /**
     * Deferred action set by dewarp and error handlers while the scan animation runs;
     * onScanAnimationRepeat runs it once and clears it, and retake clears it so a stale result is
     * not shown.
     */
    public Function0 scanAnimationCallback;
    public final DocScannerResultViewAbs view;
    /**
     * True between a DTO dewarp result being set as a new page and the next dewarp start,
     * animation repeat or page removal; retake uses it to know a fresh page must be removed.
     */
    public boolean nextResultIsSet;
    /**
     * Holds the image Uri that detection is started or restarted with after offline sync and on
     * retry.
     */
    public DocScannerResultConfig config;

    public DocScannerResultPresenterMultiPageImpl(DocScannerResultViewAbs docScannerResultViewAbs, DocScannerLogger docScannerLogger, DocScannerResultConfig docScannerResultConfig, ImageDewarperWithTaskProviderRestore imageDewarperWithTaskProviderRestore, DocScannerResultConverter docScannerResultConverter, DocScannerOfflineProvider docScannerOfflineProvider, DocScannerImageCache docScannerImageCache) {
        super(docScannerResultViewAbs, docScannerLogger, docScannerResultConfig, imageDewarperWithTaskProviderRestore, docScannerResultConverter, docScannerOfflineProvider);
        this.view = docScannerResultViewAbs;
        this.config = docScannerResultConfig;
        this.imageCache = docScannerImageCache;
        this.model$delegate = LazyKt.lazy(new DivCardStorage$$ExternalSyntheticLambda0(this, docScannerLogger, imageDewarperWithTaskProviderRestore, docScannerResultConverter, docScannerOfflineProvider, 5));
    }

    /**
     * Logs the back action for the screen that is visible, then lets handleBackPress decide
     * whether the press is consumed.
     */
    @Override
    public final boolean onBackPressed() {
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        if (ViewUtils.isVisible(docScannerResultViewAbs.imageCropContainer)) {
            DocScannerImageCropContainer imageCropContainer = docScannerResultViewAbs.imageCropContainer;
            if (imageCropContainer != null) {
                // The pair holds the crop points the crop view started from (first) and its
                // current points (second); the event is logged only when both are non-null.
                Pair points = imageCropContainer.points();
                Object obj = points.getFirst();
                Object obj2 = points.getSecond();
                ImageDewarperPoints imageDewarperPoints = (ImageDewarperPoints) obj;
                if (((ImageDewarperPoints) obj) != null && (ImageDewarperPoints) obj2 != null) {
                    final DocScannerResultModelMultiPageImpl model = getModel();
                    final int angle = docScannerResultViewAbs.getAngle();
                    final String currentMode = docScannerResultViewAbs.getCurrentMode();
                    DocScannerLogger docScannerLogger = model.logger;
                    final boolean canUseOffline = model.canUseOffline();
                    final Measures measures = model.multipageLogData();
                    final DocScannerLoggerImpl docScannerLoggerImpl = (DocScannerLoggerImpl) docScannerLogger;
                    final DocScannerAbstractLoggerImpl docScannerAbstractLoggerImpl = docScannerLoggerImpl.abstractLogger;
                    // The current points feed the base parameters, while the starting points are
                    // added under "previousCoordinates" so the event records the edit made before
                    // leaving.
                    final LinkedHashMap createResultBaseParams = docScannerLoggerImpl.createResultBaseParams(angle, currentMode, (ImageDewarperPoints) obj2, canUseOffline);
                    final String queryString = CommonKt.getEventCoordinates(imageDewarperPoints);
                    createResultBaseParams.put("previousCoordinates", queryString);
                    DocScannerLoggerImpl.pageParams(createResultBaseParams, measures);
                    docScannerAbstractLoggerImpl.invoke("edit_back", createResultBaseParams);
                }
            }
        } else if (!ViewUtils.isVisible(docScannerResultViewAbs.imageScanContainer) && !ViewUtils.isVisible(docScannerResultViewAbs.imageErrorContainer)) {
            getModel().logResultBack(docScannerResultViewAbs.getAngle(), docScannerResultViewAbs.getCurrentMode());
        }
        return handleBackPress();
    }

    /**
     * Handles a dewarp result delivered as a cache key rather than a bitmap: the key becomes the
     * new result page, and the backup page kept during dewarping is removed.
     */
    public final void onDewarpingResult(ImageDewarperResultDTO imageDewarperResultDTO) {
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        docScannerResultViewAbs.setResultImageKey(imageDewarperResultDTO.getKey());
        // Marks that a new page was added for this dewarp, so a retake during the scan animation
        // removes it again.
        this.nextResultIsSet = true;
        docScannerResultViewAbs.removeBackupPage();
        // Sliding was turned off in onDewarpingStart; it is re-enabled once a result exists.
        if (docScannerResultViewAbs.imageResultContainer != null) {
            docScannerResultViewAbs.imageResultContainer.allowSliding(true);
        }
        DocScannerResultModelMultiPageImpl model = getModel();
        int i = imageDewarperResultDTO.getBitmapWith();
        int i2 = imageDewarperResultDTO.getBitmapHeight();
        int angle = docScannerResultViewAbs.getAngle();
        String str = imageDewarperResultDTO.getMode();
        model.logDewarpResult(str, imageDewarperResultDTO.getExtraData(), i, i2, angle);
        // While the scan animation is showing, the result screen is revealed only on the next
        // animation repeat instead of at once.
        if (ViewUtils.isVisible(docScannerResultViewAbs.imageScanContainer)) {
            this.scanAnimationCallback = new Function0() {
                @Override
                public final Object invoke() {
                    DocScannerResultPresenterMultiPageImpl.this.view.toggleResult(true);
                    return Unit.INSTANCE;
                }
            };
        }
    }

    @Override
    public final void onDewarpingStart(String str) {
        this.nextResultIsSet = false;
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        if (docScannerResultViewAbs.imageResultContainer != null) {
            docScannerResultViewAbs.imageResultContainer.allowSliding(false);
        }
        docScannerResultViewAbs.resultListenerLock = false;
        super.onDewarpingStart(str);
    }

    @Override
    public final void onResultRotate(int i, boolean z) {
        getModel().logResultRotate(i, this.view.getCurrentMode(), z);
    }

    @Override
    public final void onResultToggled(boolean z) {
        if (z) {
            final DocScannerResultModelMultiPageImpl model = getModel();
            DocScannerResultViewAbs docScannerResultViewAbs = this.view;
            model.logResultShow(docScannerResultViewAbs.getAngle(), docScannerResultViewAbs.getCurrentMode());
        }
    }

    @Override
    public final void onSaveRequest(int i, Bitmap bitmap) {
        DocScannerImageSaveConfig docScannerImageSaveConfig = new DocScannerImageSaveConfig(i, bitmap);
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        docScannerResultViewAbs.getClass();
        docScannerResultViewAbs.showSaveDialog(docScannerImageSaveConfig);
        getModel().logResultSave(bitmap.getWidth(), bitmap.getHeight(), i, docScannerResultViewAbs.getCurrentMode());
    }

    @Override
    public final void onCropRequest(int i) {
        getModel().logResultEdit(i, this.view.getCurrentMode());
        ImageDewarperDewarpConfig dewarpingConfig = getModel().getDewarpingConfig();
        if (dewarpingConfig != null) {
            DocScannerResultViewAbs docScannerResultViewAbs = this.view;
            docScannerResultViewAbs.toggleResult(false);
            docScannerResultViewAbs.startCropping(dewarpingConfig.bitmap, i, dewarpingConfig.points);
            docScannerResultViewAbs.toggleCropping(true);
        }
    }

    @Override
    public final void onCroppingResult(Bitmap bitmap, ImageDewarperPoints imageDewarperPoints, ImageDewarperPoints imageDewarperPoints2) {
        startScanning(bitmap);
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        docScannerResultViewAbs.toggleCropping(false);
        DocScannerResultModelMultiPageImpl model = getModel();
        model.prepareDewarping(bitmap, imageDewarperPoints2);
        model.logResultCropSave(docScannerResultViewAbs.getAngle(), docScannerResultViewAbs.getCurrentMode(), imageDewarperPoints, imageDewarperPoints2);
    }

    @Override
    public final void onCroppingCancel(ImageDewarperPoints imageDewarperPoints, ImageDewarperPoints imageDewarperPoints2) {
        getModel().logResultCropCancel(this.view.getAngle(), this.view.getCurrentMode(), imageDewarperPoints, imageDewarperPoints2);
        handleBackPress();
    }

    @Override
    public final void onModeChanged(String str, String str2) {
        DocScannerResultModelMultiPageImpl model = getModel();
        model.logResultModeChange(this.view.getAngle(), str, str2);
        model.startDewarping(str2);
    }

    /**
     * Decides what back means on the visible screen and returns true when it consumed the press;
     * dewarping is aborted first so no result lands after the screen changes. Scan, crop and error
     * screens return to the result when at least one page exists and otherwise close; false is
     * returned only when none of those three is visible.
     */
    public final boolean handleBackPress() {
        getModel().abortDewarping();
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        // Keeps the backup page, which a pending removal would otherwise drop, since the dewarp
        // that was to replace it was just aborted.
        docScannerResultViewAbs.cancelPendingRemoveBackupPage();
        if (docScannerResultViewAbs.imageResultContainer != null) {
            docScannerResultViewAbs.imageResultContainer.allowSliding(true);
        }
        if (ViewUtils.isVisible(docScannerResultViewAbs.imageScanContainer)) {
            if (haveResult()) {
                docScannerResultViewAbs.toggleScanning(false);
                docScannerResultViewAbs.toggleResult(true);
                return true;
            }
            clearImageCacheAndClose();
            return true;
        }
        if (ViewUtils.isVisible(docScannerResultViewAbs.imageCropContainer)) {
            if (haveResult()) {
                docScannerResultViewAbs.toggleCropping(false);
                docScannerResultViewAbs.toggleResult(true);
                return true;
            }
            clearImageCacheAndClose();
            return true;
        }
        if (!ViewUtils.isVisible(docScannerResultViewAbs.imageErrorContainer)) {
            return false;
        }
        // Dewarping is already aborted at the top of this method; the error path aborts again
        // before choosing between result and close.
        getModel().abortDewarping();
        if (!haveResult()) {
            clearImageCacheAndClose();
            return true;
        }
        docScannerResultViewAbs.toggleError(false);
        docScannerResultViewAbs.toggleResult(true);
        return true;
    }

    /**
     * Cleans the image manager's cache on its executor when an image cache is present, then closes
     * the result view in every case.
     */
    public final void clearImageCacheAndClose() {
        DocScannerImageCache docScannerImageCache = this.imageCache;
        if (docScannerImageCache != null) {
            ImageManagerImpl imageManagerImpl = (ImageManagerImpl) ((DocScannerImageCacheImpl) docScannerImageCache).kitManager$delegate.getValue();
            imageManagerImpl.mImageCache.cleanUp(imageManagerImpl.mExecutorService);
        }
        ((DocScannerResultViewImpl) this.view).closeSelf();
    }

    @Override
    public final void onResultImageSaveError(String targetMode, String message, Throwable th) {
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        docScannerResultViewAbs.hideToast();
        getModel().logResultSaveError(message, th);
        docScannerResultViewAbs.showSaveFailureToast();
    }

    @Override
    public final void onResultImageSaveStart(String targetMode, String message) {
        // Compares the hash first and then confirms with equals, so only the exact strings
        // "GALLERY", "SHARE" and "Y_DISK" log a target-specific event; any other mode logs
        // nothing, but the in-progress state is still shown.
        int hashCode = targetMode.hashCode();
        if (hashCode != -1657139773) {
            if (hashCode != 78862271) {
                if (hashCode == 521667378 && targetMode.equals("GALLERY")) {
                    getModel().logResultDownload(message);
                }
            } else if (targetMode.equals("SHARE")) {
                getModel().logResultShare(message);
            }
        } else if (targetMode.equals("Y_DISK")) {
            getModel().logResultYDisk(message);
        }
        this.view.showSaveInProgress();
    }

    @Override
    public final void onConversionResult(Bitmap bitmap) {
        startScanning(bitmap);
    }

    @Override
    public final void onConversionError(Throwable th) {
        getModel().logDetectionError();
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        docScannerResultViewAbs.setError(3, null);
        docScannerResultViewAbs.toggleError(true);
    }

    @Override
    public final void onDetectionError(Throwable th, Bitmap bitmap) {
        getModel().logDetectionError();
        this.scanAnimationCallback = new TcaModule$$ExternalSyntheticLambda1(14, bitmap, this);
    }

    @Override
    public final DocScannerResultModelMultiPageImpl getModel() {
        return (DocScannerResultModelMultiPageImpl) this.model$delegate.getValue();
    }

    @Override
    public final void onCroppingStart(ImageDewarperPoints imageDewarperPoints) {
        getModel().abortDewarping();
        final DocScannerResultModelMultiPageImpl model = getModel();
        final int angle = this.view.getAngle();
        final String currentMode = this.view.getCurrentMode();
        DocScannerLogger docScannerLogger = model.logger;
        final boolean canUseOffline = model.canUseOffline();
        final Measures measures = model.multipageLogData();
        final DocScannerLoggerImpl docScannerLoggerImpl = (DocScannerLoggerImpl) docScannerLogger;
        final DocScannerAbstractLoggerImpl docScannerAbstractLoggerImpl = docScannerLoggerImpl.abstractLogger;
        final LinkedHashMap createResultBaseParams = docScannerLoggerImpl.createResultBaseParams(angle, currentMode, imageDewarperPoints, canUseOffline);
        DocScannerLoggerImpl.pageParams(createResultBaseParams, measures);
        docScannerAbstractLoggerImpl.invoke("edit_show", createResultBaseParams);
    }

    @Override
    public final void onStoragePermissionResultReceived() {
        this.view.getClass();
    }

    @Override
    public final void onOfflineSyncComplete() {
        if (((DocScannerOfflineProviderImpl) getModel().offlineProvider).fileComponent.installed) {
            DocScannerOfflineProviderImpl docScannerOfflineProviderImpl = (DocScannerOfflineProviderImpl) getModel().offlineProvider;
            TinyWorker tinyWorker = TinyWorker.async(new C0$$ExternalSyntheticLambda0(docScannerOfflineProviderImpl, 12));
            tinyWorker.capture(new MetricaClidProvider$$ExternalSyntheticLambda1(docScannerOfflineProviderImpl, 17));
            tinyWorker.apply();
        }
        getModel().startDetection(this.config.imageUri);
    }

    @Override
    public final void onOfflineSyncError(Throwable th) {
        DocScannerResultModelImpl model = getModel();
        DocScannerLoggerImpl docScannerLoggerImpl = (DocScannerLoggerImpl) model.logger;
        DocScannerAbstractLoggerImpl docScannerAbstractLoggerImpl = docScannerLoggerImpl.abstractLogger;
        LinkedHashMap createBaseParams = docScannerLoggerImpl.createBaseParams();
        createBaseParams.put("error", ExceptionsKt.stackTraceToString(th));
        docScannerAbstractLoggerImpl.invoke("error_sync", createBaseParams);
        model.startDetection(this.config.imageUri);
    }

    @Override
    public final void onDestroy() {
        getModel().destroy();
    }

    @Override
    public final void onRetryRequest() {
        DocScannerResultModelMultiPageImpl model = getModel();
        Uri uri = this.config.imageUri;
        DocScannerResultModelMultiPageImpl.ModelCacheHolder docScannerResultModelMultiPageImpl$ModelCacheHolder = model.cache;
        Map map = (Map) docScannerResultModelMultiPageImpl$ModelCacheHolder.lazyResultCache.currentValue();
        if (map == null || map.size() != 0) {
            model.startDetection(uri);
            return;
        }
        // Assumes a stored dewarp config is present whenever the result cache is empty.
        ImageDewarperDewarpConfig loadImageDewarpConfig = ((DocScannerResultModelMultiPageImpl.ImageDewarperDewarpConfigDTO) docScannerResultModelMultiPageImpl$ModelCacheHolder.lazyDewarpConfig.currentValue()).loadImageDewarpConfig(model.imageCache);
        model.presenter.startScanning(loadImageDewarpConfig.bitmap);
        model.imageDewarper.dewarpImage(loadImageDewarpConfig);
    }

    @Override
    public final void onRetakeRequest() {
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        // Read before any page is removed, so the choice between runRetake and appending a new
        // image follows the view's state at the start of the retake.
        boolean z = docScannerResultViewAbs.shouldRemovePrevImageOnSuccess;
        getModel().logResultRetake(docScannerResultViewAbs.getAngle(), docScannerResultViewAbs.getCurrentMode());
        getModel().abortDewarping();
        this.scanAnimationCallback = null;
        if (haveResult()) {
            if (ViewUtils.isVisible(docScannerResultViewAbs.imageScanContainer) && this.nextResultIsSet) {
                // Removing the fresh page can leave zero pages; for example, with one page and a
                // new result set, removal drops the count to 0 and the screen closes.
                slideBackAndRemovePage(docScannerResultViewAbs.getCurrentPage());
                if (!haveResult()) {
                    clearImageCacheAndClose();
                }
            }
            if (z) {
                docScannerResultViewAbs.runRetake();
                return;
            }
            DocScannerResultAppendConfig appendConfig = docScannerResultViewAbs.getAppendConfig();
            // When the controller has no result appender, the retake ends without further action.
            DocScannerResultAppendCallback resultAppender = ((DocScannerResultControllerImpl) ((DocScannerResultViewImpl) docScannerResultViewAbs).getController()).resultAppender;
            if (resultAppender != null) {
                resultAppender.addNextImage(appendConfig);
                return;
            }
            return;
        }
        clearImageCacheAndClose();
    }

    @Override
    public final void onScanAnimationRepeat() {
        Function0 function0 = this.scanAnimationCallback;
        if (function0 != null) {
            function0.invoke();
            this.view.toggleScanning(false);
            this.scanAnimationCallback = null;
            this.nextResultIsSet = false;
        }
    }

    @Override
    public final void onBackRequest() {
        DocScannerResultModelMultiPageImpl model = getModel();
        DocScannerLogger docScannerLogger = model.logger;
        model.canUseOffline();
        Measures measures = model.multipageLogData();
        DocScannerLoggerImpl docScannerLoggerImpl = (DocScannerLoggerImpl) docScannerLogger;
        DocScannerAbstractLoggerImpl docScannerAbstractLoggerImpl = docScannerLoggerImpl.abstractLogger;
        LinkedHashMap createBaseParams = docScannerLoggerImpl.createBaseParams();
        DocScannerLoggerImpl.pageParams(createBaseParams, measures);
        docScannerAbstractLoggerImpl.invoke("delete_all_pages", createBaseParams);
        clearImageCacheAndClose();
    }

    @Override
    public final void onViewReady() {
        this.view.setCurrentMode("None");
        DocScannerOfflineProviderImpl docScannerOfflineProviderImpl = (DocScannerOfflineProviderImpl) getModel().offlineProvider;
        docScannerOfflineProviderImpl.synced = false;
        docScannerOfflineProviderImpl.fileRepository.syncPackages(14, Collections.singletonList(docScannerOfflineProviderImpl.filePackage));
    }

    @Override
    public final void onResultImageSaveComplete(String targetMode, DocScannerImageSaveResult docScannerImageSaveResult) {
        Bitmap bitmap = docScannerImageSaveResult.preview;
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        docScannerResultViewAbs.hideToast();
        if ("GALLERY".equals(targetMode) && (docScannerImageSaveResult instanceof LocalSaveResult)) {
            docScannerResultViewAbs.showSaveGalleryToast(bitmap, ((LocalSaveResult) docScannerImageSaveResult).uri);
        } else if ("SHARE".equals(targetMode) && (docScannerImageSaveResult instanceof LocalSaveResult)) {
            docScannerResultViewAbs.shareResult(((LocalSaveResult) docScannerImageSaveResult).uri);
        } else {
            if (!("Y_DISK".equals(targetMode) && (docScannerImageSaveResult instanceof YDiskSaveResult))) {
                throw new URLParserException(9);
            }
            docScannerResultViewAbs.showSaveYDiskToast(((YDiskSaveResult) docScannerImageSaveResult).folderName, bitmap);
        }
    }

    @Override
    public final void onDewarpingResult(ImageDewarperResult imageDewarperResult) {
        DocScannerImageResultContainer docScannerImageResultContainer;
        Bitmap bitmap = imageDewarperResult.bitmap;
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        docScannerResultViewAbs.setResult(bitmap);
        DocScannerResultModelMultiPageImpl model = getModel();
        model.logDewarpResult(imageDewarperResult.mode, imageDewarperResult.extraData, bitmap.getWidth(), bitmap.getHeight(), docScannerResultViewAbs.getAngle());
        if (ViewUtils.isVisible(docScannerResultViewAbs.imageScanContainer)) {
            this.scanAnimationCallback = new Function0() {
                @Override
                public final Object invoke() {
                    DocScannerResultPresenterMultiPageImpl.this.view.toggleResult(true);
                    return Unit.INSTANCE;
                }
            };
        }
        if (docScannerResultViewAbs.imageResultContainer != null) {
            docScannerImageResultContainer = docScannerResultViewAbs.imageResultContainer;
            docScannerImageResultContainer.allowSliding(true);
        }
    }

    /**
     * A result exists when the view holds at least one page; with a page count of 0, back and
     * retake close the screen.
     */
    public final boolean haveResult() {
        return this.view.getPageCount() > 0;
    }

    @Override
    public final void onOfflineInitError(Throwable th) {
        DocScannerResultModelImpl model = getModel();
        DocScannerLoggerImpl docScannerLoggerImpl = (DocScannerLoggerImpl) model.logger;
        DocScannerAbstractLoggerImpl docScannerAbstractLoggerImpl = docScannerLoggerImpl.abstractLogger;
        LinkedHashMap createBaseParams = docScannerLoggerImpl.createBaseParams();
        createBaseParams.put("error", ExceptionsKt.stackTraceToString(th));
        docScannerAbstractLoggerImpl.invoke("error_init", createBaseParams);
    }

    /**
     * Logs the failure with the bitmap size, then shows it: deferred to the animation repeat while
     * the scan or error screen is visible, or as a short toast on the result screen. The flag
     * chooses error type 2 when true and 1 when false.
     */
    public final void onDewarpingError(Throwable th, Bitmap bitmap, boolean z, String str) {
        DocScannerImageResultContainer docScannerImageResultContainer;
        DocScannerResultModelMultiPageImpl model = getModel();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        model.logDewarpError(th, width, height, docScannerResultViewAbs.getAngle(), docScannerResultViewAbs.getCurrentMode());
        int errorType = z ? 2 : 1;
        if (ViewUtils.isVisible(docScannerResultViewAbs.imageScanContainer) || ViewUtils.isVisible(docScannerResultViewAbs.imageErrorContainer)) {
            this.scanAnimationCallback = new TrackerSessionAbsLambda4(this, bitmap, errorType, 4);
        } else {
            Toast.makeText(docScannerResultViewAbs.getContext(), docScannerResultViewAbs.getErrorStringRes(errorType), 0).show();
        }
        // A non-null mode is put back on the view, so the mode selector matches the mode whose
        // result is still shown.
        if (str != null) {
            docScannerResultViewAbs.setCurrentMode(str);
        }
        if (docScannerResultViewAbs.imageResultContainer != null) {
            docScannerImageResultContainer = docScannerResultViewAbs.imageResultContainer;
            docScannerImageResultContainer.allowSliding(true);
        }
    }

    /**
     * Clears the new-page flag, moves the pager one page back when it is past the first page, then
     * removes page i. For example, on page 3 the pager selects page 2 before the removal, while on
     * page 0 it is left where it is.
     */
    public final void slideBackAndRemovePage(int i) {
        this.nextResultIsSet = false;
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        if (docScannerResultViewAbs.getCurrentPage() > 0 && docScannerResultViewAbs.imageResultContainer != null) {
            DocScannerImageResultContainer docScannerImageResultContainer = docScannerResultViewAbs.imageResultContainer;
            docScannerImageResultContainer.onPageSelected(docScannerResultViewAbs.getCurrentPage() - 1);
        }
        docScannerResultViewAbs.onRemovePage(i);
    }

    /**
     * Hides the error and result screens around showing the scan screen, then runs the scan
     * animation on the bitmap when the scan container exists.
     */
    public final void startScanning(Bitmap imageBitmap) {
        DocScannerResultViewAbs docScannerResultViewAbs = this.view;
        docScannerResultViewAbs.toggleError(false);
        docScannerResultViewAbs.toggleScanning(true);
        docScannerResultViewAbs.toggleResult(false);
        if (docScannerResultViewAbs.imageScanContainer != null) {
            docScannerResultViewAbs.imageScanContainer.startScanning(imageBitmap);
        }
    }
}
