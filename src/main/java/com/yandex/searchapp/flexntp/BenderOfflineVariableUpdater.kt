package com.yandex.searchapp.flexntp

/**
 * BenderVariableController's offline-state observer (moved out of RecordingRunnableLambda0, where
 * it was kind 23).
 */
class BenderOfflineVariableUpdater(private val controller: BenderVariableController) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        controller.`updateVariables$1`()
        return Unit
    }
}
