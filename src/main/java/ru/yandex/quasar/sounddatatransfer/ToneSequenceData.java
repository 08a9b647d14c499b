package ru.yandex.quasar.sounddatatransfer;

/**
 * The tones of one sound transfer that ToneSequenceIterator emits: the protocol version's tones,
 * in Hz and sent as given, and the payload's 4-bit values.
 */
public final class ToneSequenceData {
    public final Integer[] version;
    public final Integer[] payload;

    public ToneSequenceData(Integer[] version, Integer[] payload) {
        this.version = version;
        this.payload = payload;
    }
}
