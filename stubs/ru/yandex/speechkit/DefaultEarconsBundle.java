// Stand-in for the speech library's bundled earcons (sound files shipped inside the SDK): plain tones.
package ru.yandex.speechkit;

/**
 * The sounds played when recognition starts and when it is cancelled. Stand-in for the SDK's
 * bundled sound files: each earcon is a short plain tone (16-bit mono PCM), the start one higher
 * than the cancel one so the two can be told apart.
 */
public final class DefaultEarconsBundle {
    private static final int SAMPLE_RATE = 16000;
    private static final int DURATION_MS = 150;

    private DefaultEarconsBundle() {
    }

    public static SoundBuffer getStartEarcon() {
        return tone(880);
    }

    public static SoundBuffer getCancelEarcon() {
        return tone(440);
    }

    private static SoundBuffer tone(int frequencyHz) {
        int samples = SAMPLE_RATE * DURATION_MS / 1000;
        byte[] data = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short value = (short) (Math.sin(2 * Math.PI * frequencyHz * i / SAMPLE_RATE) * 8000);
            data[2 * i] = (byte) value;
            data[2 * i + 1] = (byte) (value >> 8);
        }
        return new SoundBuffer(data, new SoundInfo(SoundFormat.PCM, 1, SAMPLE_RATE, 2));
    }
}
