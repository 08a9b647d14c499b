/*
 * Base class for audio commands. Each one fixes, at construction, the launch state it needs and
 * whether it waits for that state. All of them share the key "audio_command", so subclasses differ
 * only in these two values and their type.
 */
package com.yandex.alice.io.sdk;

public abstract class AudioCommand implements LaunchStateAwareCommand {

    public final LaunchState requiredLaunchState;
    /**
     * Only the 4 bit of the flags sets this value and the other bits are ignored, so flags 4, 5
     * and 7 all give true.
     */
    public final boolean shouldWaitForRequiredState;

    public AudioCommand(LaunchState launchState, int flags) {
        // bit 4 of the flags marks a command that waits for the required launch state
        boolean shouldWaitForRequiredState = (flags & 4) != 0;
        this.requiredLaunchState = launchState;
        this.shouldWaitForRequiredState = shouldWaitForRequiredState;
    }

    @Override
    public final String getCommandKey() {
        return "audio_command";
    }

    @Override
    public final LaunchState getRequiredLaunchState() {
        return requiredLaunchState;
    }

    @Override
    public final boolean getShouldWaitForRequiredState() {
        return shouldWaitForRequiredState;
    }
}
