/*
 * Camera model for the document scanner that receives offline-component events and sends them to
 * the presenter's download popup, its logger, and camera startup. DocScannerOfflineProviderImpl
 * calls these listener methods for package 14. When a sync completes, the model installs the
 * offline loader in the background if the component is installed, then starts the preview. When an
 * installation completes, the model clears the provider's synced flag and starts a resync, which
 * later leads back to the sync-complete path. The provider and logger are cast to
 * DocScannerOfflineProviderImpl and DocScannerLoggerImpl, so any other implementation throws
 * ClassCastException.
 */
package com.yandex.smartcamera.docscanner.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.smartcamera.docscanner.base.DocScannerLogger;
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineListener;
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider;
import com.yandex.smartcamera.docscanner.impl.popup.DocScannerPopupViewImpl;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.LinkedHashMap;

import kotlin.ExceptionsKt;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.camera.CameraBaseModelAbs;
import ru.yandex.mt.camera.CameraImageConverter;

public final class DocScannerCameraModelImpl extends CameraBaseModelAbs implements DocScannerOfflineListener {
    @NonNull
    public final DocScannerCameraPresenterImpl presenter;
    @NonNull
    public final DocScannerLogger logger;
    @NonNull
    public final CameraImageConverter imageConverter;
    @NonNull
    public final DocScannerOfflineProvider offlineProvider;
    @Nullable
    public TinyWorker receiveImageTask;

    public DocScannerCameraModelImpl(@NonNull final DocScannerCameraPresenterImpl presenter, @NonNull final DocScannerLogger logger, @NonNull final CameraImageConverter imageConverter, @NonNull final DocScannerOfflineProvider offlineProvider) {
        super(presenter, imageConverter);

        this.presenter = presenter;
        this.logger = logger;
        this.imageConverter = imageConverter;
        this.offlineProvider = offlineProvider;
    }

    @Override
    public final void destroy() {
        // The running crop task is read from the inherited cropTask field, not from
        // receiveImageTask. It is aborted only if present.
        final TinyWorker imageTask = this.cropTask;
        if (imageTask != null) {
            imageTask.abort();
        }
        // Stops package 14 work in the repository and clears the listener so no more callbacks
        // reach this model. The provider stays registered with the repository; only its own
        // destroy removes it.
        final DocScannerOfflineProviderImpl offlineProvider = (DocScannerOfflineProviderImpl) this.offlineProvider;
        offlineProvider.abort();
        offlineProvider.listener = null;
    }

    /**
     * True only after a sync result for package 14 has set synced and the component reports
     * installed. It reads false from the moment an installation completes until the next sync
     * result arrives.
     */
    public final boolean shouldUseOffline() {
        final DocScannerOfflineProviderImpl offlineProvider = (DocScannerOfflineProviderImpl) this.offlineProvider;
        return offlineProvider.synced && offlineProvider.fileComponent.installed;
    }

    @Override
    public final void onDocScannerInstallationComplete() {
        final DocScannerCameraViewAbs view = presenter.view;
        final DocScannerPopupViewImpl downloadPopupView = view.downloadPopupView;
        // The popup is updated only if it exists and its state is not 3. The field is read again
        // before the call.
        if (downloadPopupView != null && downloadPopupView.getState() != 3) {
            final DocScannerPopupViewImpl downloadPopupView2 = view.downloadPopupView;
            if (downloadPopupView2 != null) {
                downloadPopupView2.setCompleteState();
            }
        }
        final DocScannerCameraModelImpl model = presenter.model;
        final DocScannerOfflineProviderImpl offlineProvider = (DocScannerOfflineProviderImpl) model.offlineProvider;
        // The flag is cleared before the resync so that shouldUseOffline stays false until
        // onSyncResult sets it again. That sync result then reaches
        // onDocScannerOfflineSyncComplete, which runs the install.
        offlineProvider.synced = false;
        offlineProvider.fileRepository.syncPackages(14, Collections.singletonList(offlineProvider.filePackage));
        DocScannerLoggerImpl docScannerLoggerImpl = (DocScannerLoggerImpl) model.logger;
        docScannerLoggerImpl.abstractLogger.invoke("download_completed", docScannerLoggerImpl.createBaseParams());
    }

    @Override
    public final void onDocScannerInstallationError(@NonNull final String error) {
        final DocScannerCameraViewAbs view = presenter.view;
        final DocScannerPopupViewImpl downloadPopupView = view.downloadPopupView;
        if (downloadPopupView != null && downloadPopupView.getState() != 3) {
            final DocScannerPopupViewImpl downloadPopupView2 = view.downloadPopupView;
            if (downloadPopupView2 != null) {
                downloadPopupView2.setErrorState();
            }
        }
        DocScannerLoggerImpl docScannerLoggerImpl = (DocScannerLoggerImpl) presenter.model.logger;
        final LinkedHashMap params = docScannerLoggerImpl.createBaseParams();
        // The error text is the stack trace string that the provider builds in onInstallError.
        params.put("error", error);
        docScannerLoggerImpl.abstractLogger.invoke("error_download", params);
    }

    @Override
    public final void onDocScannerInstallationProgress(final int fileProgress) {
        final DocScannerCameraViewAbs view = presenter.view;
        // The presenter's flag makes "download_start" log only on the first progress callback.
        // Nothing here resets it.
        if (!presenter.downloadStartLogged) {
            presenter.downloadStartLogged = true;
            DocScannerLoggerImpl docScannerLoggerImpl = (DocScannerLoggerImpl) presenter.model.logger;
            docScannerLoggerImpl.abstractLogger.invoke("download_start", docScannerLoggerImpl.createBaseParams());
        }
        final DocScannerPopupViewImpl downloadPopupView = view.downloadPopupView;
        if (downloadPopupView != null && downloadPopupView.getState() != 3) {
            final DocScannerPopupViewImpl downloadPopupView2 = view.downloadPopupView;
            if (downloadPopupView2 != null) {
                // The progress value is passed through unchanged from the repository's package
                // progress.
                downloadPopupView2.setDownloadState(fileProgress, R.string.smartcamera_doc_scanner_popup_summary_download);
            }
        }
    }

    @Override
    public final void onDocScannerOfflineInitError(@NonNull final Throwable error) {
        DocScannerLoggerImpl docScannerLoggerImpl = (DocScannerLoggerImpl) presenter.model.logger;
        final LinkedHashMap params = docScannerLoggerImpl.createBaseParams();
        // The full stack trace is logged, not only the message.
        params.put("error", ExceptionsKt.stackTraceToString(error));
        docScannerLoggerImpl.abstractLogger.invoke("error_init", params);
    }

    @Override
    public final void onDocScannerOfflineSyncComplete() {
        final DocScannerCameraPresenterImpl presenter = this.presenter;
        final DocScannerCameraModelImpl model = presenter.model;
        // Installation is tried only when the component files are already installed. Either way,
        // the preview starts below.
        if (((DocScannerOfflineProviderImpl) model.offlineProvider).fileComponent.installed) {
            final DocScannerOfflineProviderImpl offlineProvider = (DocScannerOfflineProviderImpl) model.offlineProvider;
            // install() runs off the calling thread. A failure is passed to whatever listener the
            // provider holds at that moment; if that is this model, it is logged as "error_init".
            // If the listener has already been cleared, the failure is dropped.
            final TinyWorker worker = TinyWorker.async(() -> offlineProvider.offlineLoader.install());
            worker.capture(error -> {
                final Object listener = offlineProvider.listener;
                if (listener != null) {
                    ((DocScannerOfflineListener) listener).onDocScannerOfflineInitError((Throwable) error);
                }
            });
            worker.apply();
        }
        // The preview starts without waiting for the background install. The flag passed is false
        // here and true after a sync error.
        presenter.startCameraPreview(false);
    }

    @Override
    public final void onDocScannerOfflineSyncError(@NonNull final Throwable error) {
        final DocScannerCameraPresenterImpl presenter = this.presenter;
        DocScannerLoggerImpl docScannerLoggerImpl = (DocScannerLoggerImpl) presenter.model.logger;
        final LinkedHashMap params = docScannerLoggerImpl.createBaseParams();
        params.put("error", ExceptionsKt.stackTraceToString(error));
        docScannerLoggerImpl.abstractLogger.invoke("error_sync", params);
        // A failed sync still starts the camera preview after the error is logged.
        presenter.startCameraPreview(true);
    }
}
