/*
 * Supplies a shared start-recording command that requires STARTED. Its flags 5 include the 4 bit
 * (5 & 4 = 4), so it waits for that state.
 */
package com.yandex.alice.io.sdk;

public final class AudioCommand$StartRecording extends AudioCommand {
    public static final AudioCommand$StartRecording INSTANCE = new AudioCommand$StartRecording(LaunchState.STARTED, 5);

    public AudioCommand$StartRecording(LaunchState launchState, int flags) {
        super(launchState, flags);
    }
}
