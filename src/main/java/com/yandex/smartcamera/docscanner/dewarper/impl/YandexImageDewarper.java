/*
 * Runs document edge detection and dewarping in background workers. The config's offline flag
 * picks the task: an offline task built with the offline provider, or an online task built with
 * the network request factory. Each operation keeps one worker in its own field. A new request
 * aborts the previous worker, and the worker's release callback clears the field. Results and
 * errors go to every listener in the list from getListenersCopy. restoreTaskProvider rebuilds a
 * result provider from a parcel, and abort stops both operations.
 */
package com.yandex.smartcamera.docscanner.dewarper.impl;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperDetectConfig;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperDewarpConfig;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperListener;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperResultProvider;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperWithTaskProviderRestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;


import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.network.NetworkRequestFactory;

import yads.bl0$$ExternalSyntheticLambda0;

public final class YandexImageDewarper extends BaseListenerHost
        implements ImageDewarperWithTaskProviderRestore {
    /**
     * May be null; any offline request or restore then reports a message and stops without
     * producing a result.
     */
    public final OfflineDewarpProvider offlineProvider;
    public final NetworkRequestFactory networkRequestFactory;
    /**
     * Holds the running detection worker or null. It is set after apply, and cleared by the
     * release callback or by abort.
     */
    public TinyWorker detectWorker;
    public TinyWorker dewarpWorker;

    public YandexImageDewarper(final OfflineDewarpProvider op, @NonNull final NetworkRequestFactory nrf) {
        offlineProvider = op;
        networkRequestFactory = nrf;
    }

    /**
     * Aborts and drops both workers so the next request starts with empty fields; when nothing is
     * running it does nothing.
     */
    @Override
    public final void abort() {
        if (detectWorker != null) {
            detectWorker.abort();
            detectWorker = null;
        }
        if (dewarpWorker != null) {
            dewarpWorker.abort();
            dewarpWorker = null;
        }
    }

    /**
     * The seq value is handed back unchanged to every listener callback, so a caller can tell
     * which request a result or error belongs to.
     */
    @Override
    public final void detectEdges(@NonNull final ImageDewarperDetectConfig config, final int seq) {
        // The previous detection is aborted before the new task is built, so at most one detection
        // worker is tracked at a time.
        if (detectWorker != null) {
            detectWorker.abort();
            detectWorker = null;
        }
        final Callable<ImageDewarperPoints> task;
        if (config.offline) {
            // Returning here leaves detectWorker null after the abort above, and no listener is
            // called for this request.
            if (offlineProvider == null) {
                bl0$$ExternalSyntheticLambda0.m$1("Offline provider is not presented!");
                return;
            }
            // For offline mode.
            task = (Callable) new JniAliceCapability$$ExternalSyntheticLambda0(18, this, config);
        } else {
            // For online mode.
            task = new YandexOnlineDetectionTask(config.bitmap,
                                                 config.realtime,
                                                 networkRequestFactory);
        }

        //noinspection Convert2Lambda
        final TinyWorker worker = TinyWorker.async(task);
        // Each listener gets the same points, which may be null; the loop reads the size once and
        // walks the list by index.
        worker.accept(new Consumer<ImageDewarperPoints>() {
            @Override
            public void accept(@Nullable final ImageDewarperPoints points) {
                final ArrayList listeners = getListenersCopy();
                final int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((ImageDewarperListener) listeners.get(i)).onDetectionResult(seq, config, points);
                }
            }
        });
        // Failures from the task reach listeners through onDetectionError instead of
        // onDetectionResult, with the same seq and config.
        worker.capture(new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull final Throwable error) {
                final ArrayList listeners = getListenersCopy();
                final int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((ImageDewarperListener) listeners.get(i)).onDetectionError(seq, config, error);
                }
            }
        });
        // Clearing the field on release lets a later detectEdges or abort skip a worker that has
        // already finished.
        worker.release(new Runnable() {
            @Override
            public void run() {
                detectWorker = null;
            }
        });
        worker.apply();
        // The field is assigned only after apply has started the worker.
        detectWorker = worker;
    }

    /**
     * Unlike detection, no sequence number is passed, so listeners match results by the config
     * object alone.
     */
    @Override
    public final void dewarpImage(@NonNull final ImageDewarperDewarpConfig config) {
        if (dewarpWorker != null) {
            dewarpWorker.abort();
            dewarpWorker = null;
        }
        final Callable<ImageDewarperResultProvider> task;
        if (config.offline) {
            if (offlineProvider == null) {
                bl0$$ExternalSyntheticLambda0.m$1("Offline provider is not presented!");
                return;
            }
            // For offline mode.
            task = (Callable) new JniAliceCapability$$ExternalSyntheticLambda0(17, this, config);
        } else {
            // For online mode.
            task = new YandexOnlineDewarpingTask(config.bitmap,
                                      config.points,
                                      Arrays.asList("None", "BW", "EnhanceContrast"),
                                      networkRequestFactory);
        }

        //noinspection Convert2Lambda
        final TinyWorker worker = TinyWorker.async(task);
        // The untyped result is cast to ImageDewarperResultProvider before being handed to each
        // listener.
        worker.accept(o -> {
            final ArrayList listeners = getListenersCopy();
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((ImageDewarperListener) listeners.get(i)).onDewarpingResult(config, (ImageDewarperResultProvider) o);
            }
        });
        worker.capture(o -> {
            final ArrayList listeners = getListenersCopy();
            final int size = listeners.size();
            for (int i = 0; i < size; i++) {
                ((ImageDewarperListener) listeners.get(i)).onDewarpingError(config, (Throwable) o);
            }
        });
        worker.release(new Runnable() {
            @Override
            public void run() {
                dewarpWorker = null;
            }
        });
        worker.apply();
        dewarpWorker = worker;
    }

    /**
     * For offline requests the parcel is ignored, and a provider is built around the offline
     * provider, or null is returned when that provider is absent.
     */
    @Override
    public final ImageDewarperResultProvider restoreTaskProvider(final Parcelable parcel,
                                                           final boolean offline) {
        if (offline) {
            if (offlineProvider != null) {
                return new YandexOfflineResultProvider(offlineProvider);
            }
            bl0$$ExternalSyntheticLambda0.m$1("Offline provider is not presented!");
            return null;
        } else {
            // The cast needs the parcel to be a YandexOnlineProviderDescriptor; any other
            // Parcelable throws ClassCastException, and a null parcel fails on reading resultMap.
            final YandexOnlineProviderDescriptor parcel2 = (YandexOnlineProviderDescriptor) parcel;
            return new YandexOnlineResultProvider(networkRequestFactory, parcel2.resultMap);
        }
    }
}
