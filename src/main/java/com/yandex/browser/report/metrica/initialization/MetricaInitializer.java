/*
 * Initializes AppMetrica either in the background or inline on demand, and holds back consumers of
 * the MetricaWrapper until that is done. startAsyncInitialization starts at most one prefetch task
 * running MetricaInitializer$InitializeRunnable for this instance.
 * awaitInitializationCompleteAndNotifyConsumers waits on that task, or calls initializeMetrica
 * itself when no task exists, then counts down the init latch and hands the wrapper to each queued
 * consumer. The future, result and pending set are state shared by these methods.
 */
package com.yandex.browser.report.metrica.initialization;


import android.app.Application;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.async.PrefetchResult;
import com.yandex.browser.base.utils.async.PrefetcherFutureTask;
import com.yandex.browser.di.DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0;
import com.yandex.browser.report.anr.NativeAnrReporter;
import com.yandex.yatagan.Lazy;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaYandex;

import java.util.concurrent.Executors;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import javax.inject.Provider;

import yads.mx$$ExternalSyntheticLambda0;

public final class MetricaInitializer {
    public final Lazy mMetricaConfigCreator;
    public final MetricaWrapper mMetricaWrapper;
    public final NativeAnrReporter mAnrListener;
    public final MetricaInitStateProvider mInitStateProvider;
    public final Provider mInitTaskExtrasProvider;
    /**
     * Set from startAsyncInitialization until a successful wait clears it; a failed wait leaves it
     * set.
     */
    public @Nullable PrefetcherFutureTask mInitializeFuture;
    /**
     * Created on the first queued consumer and reset to null when the queue is drained.
     */
    public @Nullable HashSet mPendingConsumers;
    public @Nullable PrefetchResult mInitializeResult;

    public MetricaInitializer(
            Lazy metricaConfigCreator,
            MetricaWrapper metricaWrapper,
            NativeAnrReporter anrListener,
            MetricaInitStateProvider initStateProvider,
            Provider initTaskExtrasProvider) {
        this.mMetricaConfigCreator = metricaConfigCreator;
        this.mMetricaWrapper = metricaWrapper;
        this.mAnrListener = anrListener;
        this.mInitStateProvider = initStateProvider;
        this.mInitTaskExtrasProvider = initTaskExtrasProvider;
    }

    public final void awaitInitializationCompleteAndNotifyConsumers() {
        MetricaInitStateProvider initStateProvider = this.mInitStateProvider;
        if (initStateProvider.isInitialized()) {
            return;
        }
        if (this.mInitializeFuture != null) {
            try {
                this.mInitializeResult = this.mInitializeFuture.getWithMetrics();
                this.mInitializeFuture = null;
            } catch (ExecutionException | InterruptedException e) {
                // Returning here skips the latch and leaves queued consumers waiting; because the
                // future is not cleared, a later call waits on the same task again.
                mx$$ExternalSyntheticLambda0.m("Cannot initialize Metrica", e);
                return;
            }
        } else {
            initializeMetrica();
        }
        // The latch is counted down and the queue drained only when the state does not yet report
        // initialized.
        if (initStateProvider.isInitialized()) {
            return;
        }
        initStateProvider.mInitializedLatch.countDown();
        // Detaching the set before iterating means a consumer that registers during the loop goes
        // into a fresh set rather than changing the one being iterated.
        HashSet hashSet = this.mPendingConsumers;
        this.mPendingConsumers = null;
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ((Consumer) it.next()).accept(this.mMetricaWrapper);
            }
        }
    }

    public final void initializeMetrica() {
        MetricaInitializationDataProvider dataProvider =
                (MetricaInitializationDataProvider) this.mMetricaConfigCreator.get();
        Objects.requireNonNull(dataProvider);
        DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 dataSupplier =
                new DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(dataProvider, 9);
        Application application = this.mMetricaWrapper.mApplication;
        InitializationDataInternal initializationData = (InitializationDataInternal) dataSupplier.get();
        // When the supplier yields null, AppMetrica is not initialized and activity tracking is
        // not enabled, yet the ANR listener is still registered and onInitialized still runs.
        if (initializationData != null) {
            AppMetricaYandex.initialize(application, initializationData.mBuilder.build());
            AppMetrica.enableActivityAutoTracking(application);
        }
        AppMetricaYandex.registerAnrListener(this.mAnrListener);
        ((MetricaInitializer$InitTaskExtras) this.mInitTaskExtrasProvider.get()).onInitialized();
    }

    public final void onMetricaWrapper(Consumer consumer) {
        MetricaInitStateProvider initStateProvider = this.mInitStateProvider;
        if (initStateProvider.isInitialized()) {
            consumer.accept(this.mMetricaWrapper);
            return;
        }
        // A HashSet, so registering an equal consumer twice before initialization produces one
        // callback.
        if (this.mPendingConsumers == null) {
            this.mPendingConsumers = new HashSet();
        }
        this.mPendingConsumers.add(consumer);
    }

    public final void startAsyncInitialization() {
        MetricaInitStateProvider initStateProvider = this.mInitStateProvider;
        // A repeated call while a task exists, or after initialization, does nothing.
        if (initStateProvider.isInitialized() || this.mInitializeFuture != null) {
            return;
        }
        // Executors.callable adapts the runnable to a Callable whose result is null.
        this.mInitializeFuture =
                PrefetcherFutureTask.prefetch(
                        YaExecutor.PARALLEL_EXECUTOR,
                        Executors.callable(new MetricaInitializer$InitializeRunnable(this)));
    }
}
