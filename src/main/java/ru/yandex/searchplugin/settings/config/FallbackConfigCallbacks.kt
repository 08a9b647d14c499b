package ru.yandex.searchplugin.settings.config

import com.yandex.experiments.ExperimentsLoadResult
import com.yandex.experiments.ExperimentsLoader
import com.yandex.experiments.MordaExperimentsLoader

/** Forwards a downloaded remote config to the loader. */
class RemoteConfigDownloadedCallback(private val loader: ExperimentsLoader) :
    MordaExperimentsLoader.Callback<ExperimentsLoadResult.RemoteConfig> {
    override fun onResult(result: ExperimentsLoadResult.RemoteConfig) {
        // Only forwards the result. The loader decides how the config is applied.
        loader.onRemoteConfigDownloaded(result)
    }
}

/** Reports a failed remote config download to the loader's experiments manager. */
class RemoteConfigDownloadFailedCallback(private val loader: ExperimentsLoader) :
    MordaExperimentsLoader.Callback<Exception> {
    /**
     * The exception is passed through unchanged, and no retry happens here.
     */
    override fun onResult(result: Exception) {
        loader.mExperimentsManager.onConfigDownloadFail(result)
    }
}
