/*
 * Routes a download result to the experiments manager, with kind picking the owner type and the
 * outcome, then runs onDone. Kind 0 reports a failure for an ExperimentsLoader. Kind 1 passes a
 * config through the fetcher's loader, so future-config scheduling also applies. Other kinds
 * report a failure through the fetcher.
 */
package com.yandex.experiments

import ru.yandex.searchplugin.experiments.MobileyandexStartupDataFetcherImpl

class StartupConfigCallback(
        private val target: Any,
        private val onDone: Runnable?,
        private val kind: Int,
) : `MordaExperimentsLoader$Callback` {

    override fun onResult(config: Any?) {
        when (kind) {
            0 -> {
                val loader = target as ExperimentsLoader
                loader.mExperimentsManager.onConfigDownloadFail(config as Exception?)
                // Kind 0 needs a non-null onDone; the other kinds skip it when it is null.
                onDone!!.run()
            }
            1 -> {
                val fetcher = target as MobileyandexStartupDataFetcherImpl
                fetcher.experimentsLoader.onRemoteConfigDownloaded(
                        config as `ExperimentsLoadResult$RemoteConfig`?
                )
                onDone?.run()
            }
            else -> {
                val fetcher = target as MobileyandexStartupDataFetcherImpl
                fetcher.experimentsLoader.mExperimentsManager.onConfigDownloadFail(config as Exception?)
                onDone?.run()
            }
        }
    }
}
