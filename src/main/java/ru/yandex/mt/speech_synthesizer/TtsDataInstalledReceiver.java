package ru.yandex.mt.speech_synthesizer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On newly installed voice data, forgets the engine's cached locale lookups (misses are cached
 * too), so the languages are asked of the engine again.
 */
public final class TtsDataInstalledReceiver extends BroadcastReceiver {
    private final SpeechSynthesizerEngineNative engine;

    public TtsDataInstalledReceiver(SpeechSynthesizerEngineNative engine) {
        this.engine = engine;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        engine.localeCache.clear();
    }
}
