/*
 * Callbacks for partial audio buffers, playback start and end, synthesis completion and errors.
 */
package com.yandex.io;

import ru.yandex.speechkit.Error;
import com.yandex.io.speechkit.SoundBuffer;

public interface VocalizerListener {
    void onPartialSynthesis(SoundBuffer soundBuffer);

    void onPlayingBegin();

    void onPlayingDone();

    void onSynthesisDone();

    void onVocalizerError(Error error);
}
