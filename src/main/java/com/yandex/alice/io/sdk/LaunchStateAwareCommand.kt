package com.yandex.alice.io.sdk

/**
 * Adds the launch state a command needs and whether to wait for it.
 */
interface LaunchStateAwareCommand : IOSdkCommand {
    val requiredLaunchState: LaunchState

    val shouldWaitForRequiredState: Boolean
}
