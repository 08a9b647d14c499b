// Stand-in for the browser engine's AudioDeviceListener.1: an audio device callback that runs its task whenever devices are added or removed.
package org.chromium.media;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public class AudioDeviceListener$1 extends AudioDeviceCallback {
    private final Runnable mOnDevicesChanged;

    public AudioDeviceListener$1(Runnable onDevicesChanged) {
        mOnDevicesChanged = onDevicesChanged;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        mOnDevicesChanged.run();
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        mOnDevicesChanged.run();
    }
}
