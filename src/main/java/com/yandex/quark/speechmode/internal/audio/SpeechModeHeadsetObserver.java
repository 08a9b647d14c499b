package com.yandex.quark.speechmode.internal.audio;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tells whether the speech mode plays through the speaker: true while no headset is plugged in.
 * The view registers deviceCallback on attach and clears it on detach; until then the value is
 * false.
 */
public final class SpeechModeHeadsetObserver {
    public final Context context;
    public AudioDeviceCallback deviceCallback;
    public final MutableStateFlow<Boolean> noHeadsetMutableStateFlow;
    public final StateFlow<Boolean> noHeadsetStateFlow;

    public SpeechModeHeadsetObserver(Context context) {
        this.context = context;
        this.noHeadsetMutableStateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.noHeadsetStateFlow = FlowKt.asStateFlow(this.noHeadsetMutableStateFlow);
    }

    /** Reads the plugged devices again and publishes the result. */
    public void update(AudioManager audioManager) {
        this.noHeadsetMutableStateFlow.setValue(!isAnyHeadsetPluggedIn(audioManager));
    }

    /** Wired headsets and headphones, and Bluetooth, USB and BLE headsets, count as headsets. */
    public static boolean isAnyHeadsetPluggedIn(AudioManager audioManager) {
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            switch (device.getType()) {
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
                case AudioDeviceInfo.TYPE_USB_HEADSET:
                case AudioDeviceInfo.TYPE_BLE_HEADSET:
                    return true;
                default:
                    break;
            }
        }
        return false;
    }
}
