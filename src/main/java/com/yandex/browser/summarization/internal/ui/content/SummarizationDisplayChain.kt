package com.yandex.browser.summarization.internal.ui.content

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Runs the summarization content's display steps one after another on [scope]: a queued action
 * starts once the action queued before it has ended, so a step may queue the next one itself.
 * cancelChain drops the running step and every queued one.
 */
class SummarizationDisplayChain(private val scope: CoroutineScope) {
    private val chainJob = SupervisorJob()
    private var last: Job? = null

    fun doInChain(action: suspend () -> Unit) {
        val previous = last
        last = scope.launch(chainJob) {
            previous?.join()
            action()
        }
    }

    fun cancelChain() {
        chainJob.cancelChildren()
        last = null
    }
}
