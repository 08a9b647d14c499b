/*
 * Spotter commands set their required launch state and wait flag through the constructor and share
 * a single command key.
 */
package com.yandex.alice.io.sdk

import com.yandex.alice.voice.SpotterListener
import com.yandex.io.SpotterModel

internal sealed class SpotterCommand(
    override val requiredLaunchState: LaunchState,
    override val shouldWaitForRequiredState: Boolean,
) : LaunchStateAwareCommand {

    /**
     * Setting the model needs only INITIALIZED, while the other spotter commands need STARTED.
     */
    data class SetActiveModel(val spotterModel: SpotterModel) :
        SpotterCommand(LaunchState.INITIALIZED, true)

    data class StartSpotter(val listener: SpotterListener, val startRecording: Boolean) :
        SpotterCommand(LaunchState.STARTED, true)

    /**
     * Stop and Disable do not wait for STARTED, unlike Start and Enable.
     */
    object StopSpotter : SpotterCommand(LaunchState.STARTED, false)

    object Enable : SpotterCommand(LaunchState.STARTED, true)

    object Disable : SpotterCommand(LaunchState.STARTED, false)

    override val commandKey: String
        get() = COMMAND_KEY
}

private const val COMMAND_KEY = "spotter_command"
