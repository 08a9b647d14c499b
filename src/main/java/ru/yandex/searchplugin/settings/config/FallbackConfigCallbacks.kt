package ru.yandex.searchplugin.settings.config

import com.yandex.experiments.`ExperimentsLoadResult$RemoteConfig`
import com.yandex.experiments.ExperimentsLoader
import com.yandex.experiments.`MordaExperimentsLoader$Callback`

/** Forwards a downloaded remote config to the loader. */
class RemoteConfigDownloadedCallback(private val loader: ExperimentsLoader) :
    `MordaExperimentsLoader$Callback` {
    override fun onResult(result: Any?) {
        // Only forwards the result. The loader decides how the config is applied.
        loader.onRemoteConfigDownloaded(result as `ExperimentsLoadResult$RemoteConfig`)
    }
}

/** Reports a failed remote config download to the loader's experiments manager. */
class RemoteConfigDownloadFailedCallback(private val loader: ExperimentsLoader) :
    `MordaExperimentsLoader$Callback` {
    /**
     * The exception is passed through unchanged, and no retry happens here.
     */
    override fun onResult(result: Any?) {
        loader.mExperimentsManager.onConfigDownloadFail(result as Exception)
    }
}
