/*
 * Supplies a shared stop-recording command that requires INITIALIZED. Its flags 1 lack the 4 bit
 * (1 & 4 = 0), so it does not wait.
 */
package com.yandex.alice.io.sdk;

public final class AudioCommand$StopRecording extends AudioCommand {
    public static final AudioCommand$StopRecording INSTANCE = new AudioCommand$StopRecording(LaunchState.INITIALIZED, 1);

    public AudioCommand$StopRecording(LaunchState launchState, int flags) {
        super(launchState, flags);
    }
}
