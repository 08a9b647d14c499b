package ru.yandex.speechkit;

/**
 * A piece of sound: its bytes and the format they are in.
 */
public class SoundBuffer {
    private final byte[] data;
    private final SoundInfo soundInfo;

    public SoundBuffer(byte[] data, SoundInfo soundInfo) {
        this.data = data;
        this.soundInfo = soundInfo;
    }

    public byte[] getData() {
        return data;
    }

    public SoundInfo getSoundInfo() {
        return soundInfo;
    }

    /** How long the buffer plays, from its size, sample size and sample rate. */
    public static long calculateDurationMs(SoundBuffer buffer) {
        SoundInfo info = buffer.soundInfo;
        return (long) buffer.data.length * 1000 / info.getSampleSize() / info.getSampleRate();
    }
}
