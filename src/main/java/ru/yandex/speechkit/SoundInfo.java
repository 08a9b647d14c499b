package ru.yandex.speechkit;

public class SoundInfo {
    private SoundFormat format;
    private int channelCount;
    private int sampleRate;
    private int sampleSize;

    public SoundInfo(SoundFormat format, int channelCount,
                     int sampleRate, int sampleSize) {
        this.format = format;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.sampleSize = sampleSize;
    }

    /**
     * Parsing is done in native code; parseMIME just forwards the string.
     */
    private static native SoundInfo native_parseMime(String mime);

    /**
     * Returns SoundInfo for a mime type.
     *
     * @param mime Mime type.
     * @return SoundInfo parsed from mime.
     */
    public static SoundInfo parseMIME(String mime) {
        return native_parseMime(mime);
    }

    /**
     * Calculates size of buffer enough to hold "length" ms of audio data.
     *
     * @param length Duration in milliseconds.
     * @return Size of buffer sufficient to hold "length" ms of audio data.
     */
    public int calculateBufferSize(int length) {
        int sampleSize = getSampleSize();
        // Bytes = sampleSize * sampleRate * ms / 1000, truncated; channelCount is not used. For
        // example, 2 * 16000 * 100 ms gives 3200. The product is computed in int before the
        // division, so it must stay below Integer.MAX_VALUE.
        return (int) (sampleSize * getSampleRate() * length / 1000.0);
    }

    public int getChannelCount() {
        return channelCount;
    }

    public SoundFormat getFormat() {
        return format;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    @Override
    public String toString() {
        return "SoundInfo{"
                + "format=" + format
                + ", channelCount=" + channelCount
                + ", sampleRate=" + sampleRate
                + ", sampleSize=" + sampleSize
                + '}';
    }
}
