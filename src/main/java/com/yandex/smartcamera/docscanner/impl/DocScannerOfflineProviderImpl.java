/*
 * Connects file-repository events to one doc-scanner listener. The constructor wraps the single
 * file component in a package named "doc_scanner" and registers itself with the repository, so
 * callbacks can arrive from then on. Each repository callback ignores every package id except 14
 * and does nothing while the listener is null. onSyncResult is the only place that sets synced;
 * the camera model clears it before a resync. destroy must be called to unregister from the
 * repository.
 */
package com.yandex.smartcamera.docscanner.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Predicate;

import com.yandex.smartcamera.docscanner.base.DocScannerOfflineListener;
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider;
import com.yandex.smartcamera.docscanner.offline.DocScannerOfflineLoaderImpl;

import java.util.Collections;
import java.util.List;

import kotlin.ExceptionsKt;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.file_repository.FileComponentAbs;
import ru.yandex.mt.file_repository.FilePackageImpl;
import ru.yandex.mt.file_repository.FileRepositoryImpl;
import ru.yandex.mt.file_repository.FileRepositoryListener;

public final class DocScannerOfflineProviderImpl implements DocScannerOfflineProvider, FileRepositoryListener {
    @NonNull
    public final Context context;
    @NonNull
    public final DocScannerOfflineLoaderImpl offlineLoader;
    @NonNull
    public final FileComponentAbs fileComponent;
    @NonNull
    public final FileRepositoryImpl fileRepository;
    @NonNull
    public final FilePackageImpl filePackage;
    /**
     * Typed as Object and cast to DocScannerOfflineListener at each callback, so a non-null value
     * of any other type throws ClassCastException. It is cleared by destroy here and by the camera
     * model's destroy.
     */
    @Nullable
    public Object listener;
    @NonNull
    public final Predicate filterPredicate;
    /**
     * Set true on a package 14 sync result and cleared by the camera model before it resyncs. It
     * is read by shouldUseOffline together with the component's installed flag.
     */
    public boolean synced;

    public DocScannerOfflineProviderImpl(@NonNull final Context context, @NonNull final DocScannerOfflineLoaderImpl offlineLoader, @NonNull final FileComponentAbs fileComponent, @NonNull final FileRepositoryImpl fileRepository, @NonNull final Predicate filterPredicate) {
        this.context = context;
        this.offlineLoader = offlineLoader;
        this.fileComponent = fileComponent;
        this.fileRepository = fileRepository;
        this.filterPredicate = filterPredicate;

        // This same package instance is what the camera model passes to syncPackages, so both
        // sides refer to one object.
        filePackage = new FilePackageImpl("doc_scanner", Collections.singletonList(fileComponent));
        // Registration happens here and is undone only in destroy.
        fileRepository.addListener(this);
    }

    @Override
    public final void setListener(final Object listener) {
        throw null;
    }

    @Override
    public final void destroy() {
        // The order matters: package work is aborted first, then the listener is cleared, then the
        // provider unregisters, so no further events reach the old listener. The loader is
        // destroyed asynchronously after that.
        abort();
        listener = null;
        fileRepository.removeListener(this);
        TinyWorker.async(() -> offlineLoader.destroy()).apply();
    }

    @Override
    public final void abort() {
        // Only package id 14 is aborted; other repository work is left running.
        fileRepository.abort(14);
    }

    @Override
    public final void onInstallError(final int packageId, @NonNull final FilePackageImpl filePackage, @NonNull final Throwable error) {
        if (packageId == 14) {
            final Object listener = this.listener;
            if (listener != null) {
                ((DocScannerOfflineListener) listener).onDocScannerInstallationError(ExceptionsKt.stackTraceToString(error));
            }
        }
    }

    @Override
    public final void onInstallProgress(final int packageId, @NonNull final FilePackageImpl filePackage, final int packageProgress) {
        if (packageId == 14) {
            final Object listener = this.listener;
            if (listener != null) {
                ((DocScannerOfflineListener) listener).onDocScannerInstallationProgress(packageProgress);
            }
        }
    }

    @Override
    public final void onInstallResult(final int packageId, @NonNull final FilePackageImpl filePackage) {
        if (packageId == 14) {
            final Object listener = this.listener;
            if (listener != null) {
                ((DocScannerOfflineListener) listener).onDocScannerInstallationComplete();
            }
        }
    }

    @Override
    public final void onSyncError(final int packageId, @NonNull final Throwable error) {
        if (packageId == 14) {
            final Object listener = this.listener;
            if (listener != null) {
                ((DocScannerOfflineListener) listener).onDocScannerOfflineSyncError(error);
            }
        }
    }

    @Override
    public final void onSyncResult(final int packageId, @NonNull final List updatedPackages) {
        if (packageId == 14) {
            // synced is set before the listener runs, so shouldUseOffline already sees the new
            // value inside onDocScannerOfflineSyncComplete.
            synced = true;
            final Object listener = this.listener;
            if (listener != null) {
                ((DocScannerOfflineListener) listener).onDocScannerOfflineSyncComplete();
            }
        }
    }
}
