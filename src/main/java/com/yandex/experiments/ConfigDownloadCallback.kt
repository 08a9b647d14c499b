/*
 * Adapts a loader callback result. A remote config has its parser handed to the experiments
 * manager and then onSuccess runs; a null result runs only onFailure.
 */
package com.yandex.experiments

class ConfigDownloadCallback(
        private val loader: ExperimentsLoader,
        private val onSuccess: Runnable,
        private val onFailure: Runnable
) : `MordaExperimentsLoader$Callback` {

    override fun onResult(result: Any?) {
        // A non-null result of any other type makes this cast throw ClassCastException.
        val config = result as `ExperimentsLoadResult$RemoteConfig`?
        when (config) {
            null -> {
                onFailure.run()
            }
            else -> {
                loader.mExperimentsManager.onConfigDownloadSuccess(config.parser)
                onSuccess.run()
            }
        }
    }
}
