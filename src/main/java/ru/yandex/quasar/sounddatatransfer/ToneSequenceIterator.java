package ru.yandex.quasar.sounddatatransfer;

import android.util.Log;

import java.util.Iterator;

import ru.yandex.quasar.sounddatatransfer.utils.SoundUtils;

/**
 * Emits tones in this order: start handshake, version tones, payload tones, end handshake.
 * data.version holds the version tones and data.payload the payload values.
 */
public final class ToneSequenceIterator implements Iterator {
    private static final String TAG = "quasar-sound-init";
    private static final int[] START_HANDSHAKE = SoundUtils.HANDSHAKE_START;
    private static final int[] END_HANDSHAKE = SoundUtils.HANDSHAKE_END;
    private static final int FREQUENCY_RANGE_START = 1024;
    private static final int FREQUENCY_RANGE_STEP = 256;

    // частоты версии и полезной нагрузки
    public final ToneSequenceData data;
    // начало последовательности
    public int startHandshakeCount;
    // конечная последовательность
    public int endHandshakeCount;
    // версия протокола
    public int versionCount;
    // полезная нагрузка
    public int payloadCount;

    public ToneSequenceIterator(ToneSequenceData data) {
        this.data = data;

        this.startHandshakeCount = 0;
        this.endHandshakeCount = 0;
        this.versionCount = 0;
        this.payloadCount = 0;
    }

    @Override
    public boolean hasNext() {
        Integer[] version = this.data.version;
        Integer[] frames = this.data.payload;

        // Stays true while any part is unsent, including the end handshake after the payload.
        return  this.startHandshakeCount < START_HANDSHAKE.length ||
                this.endHandshakeCount < END_HANDSHAKE.length ||
                this.versionCount < version.length ||
                this.payloadCount < frames.length;
    }

    @Override
    public Object next() {
        int chunkHz;
        int chunk;

        // пока не записали стартовое рукопожатие
        if (this.startHandshakeCount < START_HANDSHAKE.length) {
            chunk = START_HANDSHAKE[this.startHandshakeCount];
            ++this.startHandshakeCount;
            Log.d(TAG, "handshake Start hz: " + chunk);
            return chunk;
        }

        // частоты версии и полезной нагрузки
        Integer[] version = this.data.version;
        Integer[] dataHz = this.data.payload;

        // пока версия протокола не записана
        if (this.versionCount < version.length) {
            // Version entries are emitted as given, without the payload frequency mapping.
            chunkHz = version[this.versionCount];
            ++this.versionCount;
            Log.d(TAG, "version hz: " + chunkHz);
            return chunkHz;
        }

        // пока не записали конечное рукопожатие
        if (this.endHandshakeCount < END_HANDSHAKE.length && this.payloadCount >= dataHz.length) {
            // Reached only after every payload tone has gone, so the end handshake always comes
            // last.
            chunk = END_HANDSHAKE[this.endHandshakeCount];
            ++this.endHandshakeCount;
            Log.d(TAG, "handshake End hz: " + chunk);
            return chunk;
        }

        // пока не записали последовательность частот для полезной нагрузки
        chunk = dataHz[this.payloadCount];
        ++this.payloadCount;
        // Maps a payload value to Hz in 256 Hz steps from 1024: chunk 5 gives 5*256+1024 = 2304
        // Hz.
        chunkHz = chunk * FREQUENCY_RANGE_STEP + FREQUENCY_RANGE_START;
        Log.d(TAG, "chunk: " + chunk + ", hz: " + chunkHz);

        return chunkHz;
    }

    @Override
    public void remove() {
    }
}
