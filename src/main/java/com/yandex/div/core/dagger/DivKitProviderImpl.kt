package com.yandex.div.core.dagger

import com.yandex.android.beacon.SendBeaconConfiguration
import com.yandex.android.beacon.SendBeaconManager
import com.yandex.browser.di.`DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`
import com.yandex.div.histogram.HistogramBridge
import com.yandex.div.histogram.HistogramColdTypeChecker
import com.yandex.div.histogram.HistogramConfiguration
import com.yandex.div.histogram.HistogramRecorder
import com.yandex.div.storage.DivStorageImpl
import com.yandex.div.storage.InternalStorageComponent
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$ProviderImpl`
import java.util.concurrent.ExecutorService
import javax.inject.Provider
import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Kind 4 of [`Yatagan$FeedSdkComponent$ProviderImpl`], which resolves through the DivKit component,
 * moved here unchanged so that the shared provider does not depend on that component: [mIndex]
 * tells which of its bindings get() resolves.
 */
class DivKitProviderImpl(
        mDelegate: Any,
        mIndex: Int,
        classId: Int,
) : `Yatagan$FeedSdkComponent$ProviderImpl`(mDelegate, mIndex, classId) {
    override fun get(): Any? = when (classId) {
        4 -> {
            val component = mDelegate as `Yatagan$DivKitComponent`
            when (mIndex) {
                // A null exposedFlagLogs is passed through as a null executor, not reported as a
                // missing binding.
                0 -> component.mDivKitConfiguration.exposedFlagLogs as ExecutorService?
                1 -> component.accessHistogramReporterDelegate()
                2 -> {
                    // Double-checked initialization of the scoped binding.
                    var storage = component.mDivStorageComponentInstance
                    // The field holds an UninitializedLock sentinel until first use. Once it holds
                    // a real instance, callers skip the synchronized block entirely.
                    if (storage is `Yatagan$DivKitComponent$UninitializedLock`) {
                        // The lock is the sentinel object taken from the field, not the component.
                        // The field is read again inside because another thread may have finished
                        // the build while this one waited.
                        synchronized(storage) {
                            var current = component.mDivStorageComponentInstance
                            if (current is `Yatagan$DivKitComponent$UninitializedLock`) {
                                val context = component.mApplicationContext
                                val histogramReporter = component.accessHistogramReporterDelegate()
                                // The parsing reporter is resolved only on the first build and is
                                // captured in the lambda handed to create$default.
                                val parsingReporter = component.cacheDivParsingHistogramReporter()
                                // The parameters not passed keep their defaults.
                                current = DivStorageImpl.create(
                                    context,
                                    histogramReporter,
                                    parsingHistogramProxy = `DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`(parsingReporter, 19),
                                )
                                // The instance is stored before the block exits, so the sentinel
                                // is replaced exactly once. Later readers never see a
                                // half-finished build under the lock.
                                component.mDivStorageComponentInstance = current
                            }
                            // This runs whether or not this thread did the build. A thread that
                            // waited on the lock returns the instance the first thread stored.
                            storage = current
                        }
                    }
                    // The cast throws if the field holds anything other than an
                    // InternalStorageComponent after initialization.
                    storage as InternalStorageComponent
                }
                3 -> {
                    var manager = component.mSendBeaconManagerInstance
                    if (manager is `Yatagan$DivKitComponent$UninitializedLock`) {
                        synchronized(manager) {
                            var current = component.mSendBeaconManagerInstance
                            if (current is `Yatagan$DivKitComponent$UninitializedLock`) {
                                val context = component.mApplicationContext
                                val registeredFlags = component.mDivKitConfiguration.registeredFlags as Provider<*>?
                                val configuration = if (registeredFlags != null) {
                                    registeredFlags.get() as SendBeaconConfiguration?
                                } else {
                                    null
                                }
                                current = SendBeaconManager(context, configuration)
                                component.mSendBeaconManagerInstance = current
                            }
                            manager = current
                        }
                    }
                    manager as SendBeaconManager
                }
                4 -> {
                    var recorder = component.mHistogramRecorderInstance
                    if (recorder is `Yatagan$DivKitComponent$UninitializedLock`) {
                        synchronized(recorder) {
                            var current = component.mHistogramRecorderInstance
                            if (current is `Yatagan$DivKitComponent$UninitializedLock`) {
                                // Unlike registeredFlags, metricaEnvironment is cast to a non-null
                                // Provider, so a null value throws here during the first build.
                                val histogramConfiguration = (component.mDivKitConfiguration.metricaEnvironment as Provider<*>)
                                        .get() as HistogramConfiguration
                                // The bridge provider is resolved once. The recorder then keeps
                                // that single HistogramBridge for the life of the component.
                                val bridge = histogramConfiguration.histogramBridge.get() as HistogramBridge
                                current = HistogramRecorder(bridge)
                                component.mHistogramRecorderInstance = current
                            }
                            recorder = current
                        }
                    }
                    recorder as HistogramRecorder
                }
                5 -> {
                    var checker = component.mHistogramColdTypeCheckerInstance
                    if (checker is `Yatagan$DivKitComponent$UninitializedLock`) {
                        synchronized(checker) {
                            var current = component.mHistogramColdTypeCheckerInstance
                            if (current is `Yatagan$DivKitComponent$UninitializedLock`) {
                                // HistogramColdTypeChecker takes no component dependencies, so the
                                // lock only guards against building two instances.
                                current = HistogramColdTypeChecker(1)
                                component.mHistogramColdTypeCheckerInstance = current
                            }
                            checker = current
                        }
                    }
                    checker as HistogramColdTypeChecker
                }
                else -> {
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
        }
        else -> throw AssertionError()
    }
}
