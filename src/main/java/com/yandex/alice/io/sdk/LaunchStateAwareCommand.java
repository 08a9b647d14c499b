package com.yandex.alice.io.sdk;

/**
 * Adds the launch state a command needs and whether to wait for it.
 */
public interface LaunchStateAwareCommand extends IOSdkCommand {
    LaunchState getRequiredLaunchState();

    boolean getShouldWaitForRequiredState();
}
