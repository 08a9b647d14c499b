package com.yandex.alice.io.sdk;

/**
 * Every vocalizer command requires STARTED; only the flags decide whether it waits.
 */
public abstract class VocalizerCommand implements LaunchStateAwareCommand {
    public final boolean shouldWaitForRequiredState;

    public VocalizerCommand(int flags) {
        // bit 4 of the flags marks a command that waits for the required launch state
        this.shouldWaitForRequiredState = (flags & 4) != 0;
    }

    @Override
    public final String getCommandKey() {
        return "vocalizer_command";
    }

    @Override
    public final LaunchState getRequiredLaunchState() {
        return LaunchState.STARTED;
    }

    @Override
    public final boolean getShouldWaitForRequiredState() {
        return this.shouldWaitForRequiredState;
    }
}
