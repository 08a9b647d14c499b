/*
 * Relays Huawei wakeup-proxy callbacks to the manager's audioSourceListener and does nothing while
 * that listener is null. Audio buffers are copied and pushed to a voice sink that is started on
 * first use and cached in the actor's remainingMessages. Stopping audio halts the phrase spotter,
 * drops the cached sink and restarts the sound trigger. Initialisation is handed to the manager's
 * handler.
 */
package com.yandex.alice.huawei;

import androidx.datastore.core.SimpleActor;
import androidx.room.util.DBUtilApp;

import com.huawei.wakeup.proxy.sdk.WakeupProxyListener;
import com.yandex.alice.io.IOSdk;
import com.yandex.alice.voice.PhraseSpotter;
import com.yandex.android.geo.PrefsProvider;
import com.yandex.io.AudioSink;
import com.yandex.io.DirectiveUtils;
import com.yandex.io.JniVoiceSink;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import ru.yandex.searchplugin.dialog.huawei.AliceHuaweiWakeupService;

public final class WakeupManager$ProxyListener implements WakeupProxyListener {
    public final WakeupManager manager;

    public WakeupManager$ProxyListener(WakeupManager manager) {
        this.manager = manager;
    }

    public final void onAudioBuffer(byte[] audio, boolean end) {
        PrefsProvider prefsProvider;
        // Buffers flagged as the end of audio are ignored, and so is all audio while no listener
        // is attached.
        if (!end && (prefsProvider = this.manager.audioSourceListener) != null) {
            // Each callback makes a fresh direct, native-order copy sized exactly to the incoming
            // array.
            ByteBuffer order = ByteBuffer.allocateDirect(audio.length).order(ByteOrder.nativeOrder());
            order.put(audio);
            try {
                ByteBuffer audioData = order;
                SimpleActor simpleActor = (SimpleActor) prefsProvider.prefs;
                AudioSink voiceSink = (JniVoiceSink) simpleActor.remainingMessages;
                // The sink is started once and then reused until onStopAudio clears it.
                if (voiceSink == null) {
                    ((IOSdk) simpleActor.consumeMessage).getClass();
                    voiceSink = DirectiveUtils.VOICE_SINK;
                    voiceSink.start(1, 16000, 2);
                    simpleActor.remainingMessages = voiceSink;
                }
                voiceSink.pushData(audioData);
            } catch (Throwable th) {
                DBUtilApp.assertsAreIgnored();
            }
        }
    }

    public final void onAudioError(int errorCode, String errorDescription) {
        PrefsProvider prefsProvider = this.manager.audioSourceListener;
        if (prefsProvider != null) {
            prefsProvider.onError();
        }
    }

    public final void onError(int errorCode, String errorDescription) {
        PrefsProvider prefsProvider = this.manager.audioSourceListener;
        if (prefsProvider != null) {
            prefsProvider.onError();
        }
    }

    public final void onInit() {
        // The initialisation work runs on the handler's thread rather than on the thread that
        // delivers this callback.
        this.manager.handler.post(new WakeupManager$Runnable(this.manager));
    }

    public final void onStartAudio() {
    }

    public final void onStopAudio() {
        PrefsProvider prefsProvider = this.manager.audioSourceListener;
        if (prefsProvider != null) {
            SimpleActor simpleActor = (SimpleActor) prefsProvider.prefs;
            ((PhraseSpotter) simpleActor.scope).stop();
            // Clearing the cached sink means the next audio buffer starts a new one.
            simpleActor.remainingMessages = null;
            ((AliceHuaweiWakeupService) simpleActor.messageQueue).restartSoundTrigger();
        }
    }
}
