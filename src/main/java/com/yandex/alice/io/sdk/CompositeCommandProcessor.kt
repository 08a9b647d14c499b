package com.yandex.alice.io.sdk

import com.yandex.android.common.logger.Log

class CompositeCommandProcessor(
    private val processors: HashMap<String, CommandProcessor>,
    private val launchStateController: LaunchStateController,
) {

    /**
     * Commands run one after another in array order; the first exception stops the remaining ones.
     */
    suspend fun perform(commands: Array<IOSdkCommand>) = commands.forEach { perform(it) }

    suspend fun perform(command: IOSdkCommand) {
        // A commandKey with no registered processor throws IllegalStateException.
        processors[command.commandKey]?.let { commandProcessor ->
            if (command is LaunchStateAwareCommand) {
                performOnStateReached(commandProcessor, command.requiredLaunchState, command.shouldWaitForRequiredState,
                    command
                )
            } else {
                performWithLogging(commandProcessor, command)
            }
        } ?: error("No processor found for command $command")
    }

    /**
     * Cancels the current dialog (IOAliceRecognizer's cancel). CancelDialog is always built with
     * false here. A caller needing the other value must call perform directly.
     */
    suspend fun cancelListening() = perform(AliceCommand.CancelDialog(false))

    private suspend fun performOnStateReached(
            processor: CommandProcessor,
            requiredLaunchState: LaunchState,
            shouldWaitForRequiredState: Boolean,
            command: IOSdkCommand,
    ) {
        val block = suspend { performWithLogging(processor, command) }
        val currentState = launchStateController.launchState

        if (shouldWaitForRequiredState) {
            // This relies on LaunchState ordering: any state at or past the required one counts as
            // reached.
            if (currentState >= requiredLaunchState) {
                block.invoke()
            } else {
                // The block waits in the queue for the required state, and every LaunchState needs
                // a queue or the !! throws.
                launchStateController.executionQueues[requiredLaunchState]!!.add(block)
            }
        } else {
            // Without waiting, a command that arrives before its state is dropped, not deferred.
            if (currentState >= requiredLaunchState) {
                block.invoke()
            } else if (Log.isEnabled()) {
                val s = ("Skipping $requiredLaunchState/${launchStateController.launchState} for $command")
                    .toString()
            }
        }
    }

    private suspend fun performWithLogging(processor: CommandProcessor, command: IOSdkCommand) {
        if (Log.isEnabled()) {
            val s = ("perform:$command")
                .toString()
        }
        // Exceptions are rethrown unchanged, and the finally block runs on both success and
        // failure.
        try {
            processor.perform(command)
        } catch (e: Throwable) {
            throw e
        } finally {
            if (Log.isEnabled()) {
                val s2 = ("perform:$command")
                    .toString()
            }
        }
    }
}
