package com.yandex.alice.io.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs IO SDK work on the SDK's scope: one command, or a block of commands given the processor. */
class IOSdkUseCase internal constructor(
    private val scope: CoroutineScope,
    private val processor: CompositeCommandProcessor,
) {
    internal operator fun invoke(block: suspend CompositeCommandProcessor.() -> Unit): Job =
        scope.launch { processor.block() }

    operator fun invoke(command: IOSdkCommand): Job = scope.launch { processor.perform(command) }
}
