/*
 * Runs blur rendering as coroutine jobs, where each new render request replaces the previous one.
 * The public render() launches a job on bindScope that cancels and waits for the prior job, then
 * calls the abstract render with bindParams under a mutex, so renders never overlap.
 */
package com.yandex.lib.the.feed.extension.blur

import com.yandex.music.view.`StandbyAnimationController$AnimationSession`
import com.yandex.report.AbstractReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("DEPRECATION")
abstract class AbstractBlurRenderer(val reporter: AbstractReporter) {

    /**
     * Both this and bindScope must be non-null before render() is called, or it reports an error
     * and does nothing.
     */
    var bindParams: `StandbyAnimationController$AnimationSession`? = null
    var bindScope: CoroutineScope? = null
    var renderJob: Job? = null

    abstract suspend fun render(animationSession: `StandbyAnimationController$AnimationSession`)

    abstract fun release()

    val mutex = Mutex()

    /**
     * By default this suspends until its coroutine is cancelled.
     */
    open suspend fun bind(animationSession: `StandbyAnimationController$AnimationSession`) {
        awaitCancellation()
    }

    fun render() {
        val scope = bindScope
        val params = bindParams
        if (scope == null || params == null) {
            reporter.logError("Call render without bind", IllegalStateException())
            return
        }
        // The old job is captured before renderJob is overwritten, so the new job can still cancel
        // it.
        val oldRenderTask = renderJob
        renderJob =
            scope.launch {
                oldRenderTask?.cancelAndJoin()
                // The mutex keeps render calls from running at the same time.
                mutex.withLock {
                    render(params)
                }
            }
    }
}
