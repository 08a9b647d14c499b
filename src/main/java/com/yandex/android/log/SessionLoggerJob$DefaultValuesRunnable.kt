package com.yandex.android.log

import com.yandex.browser.YazekaAppMainApplicationComponent
import java.util.concurrent.ExecutorService
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl

/**
 * The idle task that hands default-value logging to the executor; moved, body unchanged, from
 * flex.engine.DocumentEngine$$ExternalSyntheticLambda10's kind 22. The argument order (service,
 * component, impl) matches the casts below.
 */
class `SessionLoggerJob$DefaultValuesRunnable`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
) : Runnable {

    override fun run() {
        val executor = `f$0` as ExecutorService
        val component = `f$1` as YazekaAppMainApplicationComponent
        val preferencesManager = `f$2` as AppPreferencesManagerImpl
        executor.execute(SessionLoggerJob(component, preferencesManager))
    }
}
