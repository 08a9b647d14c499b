package ru.yandex.quasar.sounddatatransfer.utils;

/**
 * Shared, mutable arrays that ToneSequenceIterator reads directly, so an edit here changes every
 * sequence.
 */
public abstract class SoundUtils {
    // сигнатура (рукопожатие) на старте
    public static final int[] HANDSHAKE_START = {
        6192, 6192, 5120, 5120
    };

    // сигнатура (рукопожатие) в конце
    public static final int[] HANDSHAKE_END = {
        5632, 5632, 5632, 5632, 5632, 5632, 5632, 5632
    };
}
