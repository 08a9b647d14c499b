package com.yandex.browser.root

import android.app.Application
import com.yandex.android.log.MetricaLoggerDelegate
import com.yandex.browser.di.`Yatagan$OtherProcApplicationStartComponent`
import com.yandex.browser.di.`Yatagan$OtherProcApplicationStartComponent$UninitializedLock` as UninitializedLock
import flex.command.Command
import org.chromium.ui.UiUtils
import ru.yandex.searchplugin.ExecutorsProviderImpl
import ru.yandex.searchplugin.settings.StartCorePreferencesManager

/**
 * Start-up of a secondary process (market popup, voice interaction): the process's start component
 * is built lazily from the application, and initialize() sets up executors, Metrica and logging.
 */
open class ProcessInitializationDelegate(@JvmField val application: Application) {
    @JvmField
    val componentLazy: Lazy<`Yatagan$OtherProcApplicationStartComponent`> =
        lazy { `Yatagan$OtherProcApplicationStartComponent`(application) }

    open fun initialize() {
        val value = componentLazy.value
        // Lazily created component instances start out as an UninitializedLock.
        val executorsLock = value.mExecutorsProviderImplInstance
        var executorsProviderInstance = executorsLock
        if (executorsLock is UninitializedLock) {
            synchronized(executorsLock) {
                var instance = value.mExecutorsProviderImplInstance
                // The slot is read again under the lock, so when two threads race only one of them
                // creates the instance and both get the same one.
                if (instance is UninitializedLock) {
                    instance = ExecutorsProviderImpl()
                    value.mExecutorsProviderImplInstance = instance
                }
                executorsProviderInstance = instance
            }
        }
        // This cast makes sure the executors provider exists before UiUtils.install receives its
        // PARALLEL_DEFERRED_EXECUTOR.
        executorsProviderInstance as ExecutorsProviderImpl
        UiUtils.install(application, ExecutorsProviderImpl.PARALLEL_DEFERRED_EXECUTOR, `MainRoot$$ExternalSyntheticLambda2`(11))
        componentLazy.value
            .getMetricaInitializer().awaitInitializationCompleteAndNotifyConsumers()
        val value3 = componentLazy.value
        // StartCorePreferencesManager is created once, with the same double-checked pattern as
        // above.
        val preferencesLock = value3.mStartCorePreferencesManagerInstance
        var preferencesManagerInstance = preferencesLock
        if (preferencesLock is UninitializedLock) {
            synchronized(preferencesLock) {
                var instance = value3.mStartCorePreferencesManagerInstance
                if (instance is UninitializedLock) {
                    instance = StartCorePreferencesManager(value3.mApplication.getApplicationContext())
                    value3.mStartCorePreferencesManagerInstance = instance
                }
                preferencesManagerInstance = instance
            }
        }
        val result2 = preferencesManagerInstance as StartCorePreferencesManager
        val logger = Command.getLogger()
        val clidProvider = MetricaLoggerDelegate(null, `MainRoot$$ExternalSyntheticLambda2`(11))
        logger.setLoggerDelegate(clidProvider)
        logger.setDebugLogsState()
        // yandex_uid may be missing from preferences. In that case the logger receives null.
        logger.setYandexUid(result2.mSharedPreferences.mSharedPreferences.getString("yandex_uid", null))
        logger.setWaitForMetrica(`MainRoot$$ExternalSyntheticLambda2`(12))
    }
}
