package ru.yandex.speechkit;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import ru.yandex.speechkit.internal.SKLog;
import ru.yandex.speechkit.internal.SoundLoggerJniImpl;

public class SoundLogger {
    /**
     * Each SoundLogger owns its own native logger object.
     */
    @NonNull private SoundLoggerJniImpl soundLoggerJni = new SoundLoggerJniImpl();

    /**
     * The instance is created when InstanceHolder is first initialized, which the JVM does once
     * and thread-safely on first access.
     */
    public static SoundLogger getInstance() {
        return SoundLogger.InstanceHolder.INSTANCE;
    }

    /**
     * The int argument is ignored; it only gives the holder a public constructor to call.
     */
    public SoundLogger(int unused) {
        this();
    }

    private SoundLogger() {
    }

    /**
     * Sends audio chunk from ByteBuffer to logging service.
     *
     * @param soundInfo Format of data in soundBuffer. Only SoundFormat.PCM is supported.
     * @param soundBuffer Direct buffer with audio chunk.
     * @param context Current context ID.
     * @param listener Listener to notify sending status.
     * @throws IllegalArgumentException If soundFormat != SoundFormat.PCM, the buffer is not
     *                                  direct or sending reports an error
     */
    public void send(
        @NonNull SoundInfo soundInfo,
        @NonNull ByteBuffer soundBuffer,
        @NonNull String context,
        SoundLoggerListener listener
    ) throws IllegalArgumentException {
        SKLog.logMethod();
        // This is a reference comparison, so only the SoundFormat.PCM constant passes; an equal
        // SoundFormat built from "pcm" is rejected.
        if (soundInfo.getFormat() != SoundFormat.PCM) {
            throw new IllegalArgumentException("Only PCM soundFormat is supported");
        }
        // Heap-backed buffers are rejected before reaching native code; only direct buffers are
        // passed on.
        if (!soundBuffer.isDirect()) {
            throw new IllegalArgumentException("Only direct ByteBuffer is supported");
        }
        // An empty string means success; any other text becomes the exception message.
        final String errorStr = soundLoggerJni.send(soundInfo, soundBuffer, context, listener);
        if (!errorStr.isEmpty()) {
            throw new IllegalArgumentException(errorStr);
        }
    }

    /**
     * Set custom setting to provide to the sound logging engine.
     *
     * @param settingName Name of a sound logging engine setting.
     * @param value Value of a setting provided to logging engine.
     * @param settingTimeUnit Time unit that represents value of the setting.
     */
    public void setSettings(@NonNull String settingName, long value, @NonNull TimeUnit settingTimeUnit) {
        SKLog.logMethod();
        // The value and its unit are passed on unconverted.
        soundLoggerJni.setSettings(settingName, value, settingTimeUnit);
    }

    /**
     * Set maximum rate of events in which sound logger send sound to server, if the sound
     * doesn't exceed any threshold.
     *
     * @param subThresholdSendRate How often we need to send sound
     *                             if speech in it doesn't exceed specified thresholds.
     * @param subThresholdSendRateTimeUnit Unit of {@code subThresholdSendRate}.
     */
    public void setSubThresholdSendRate(long subThresholdSendRate, @NonNull TimeUnit subThresholdSendRateTimeUnit) {
        SKLog.logMethod();
        soundLoggerJni.setSubThresholdSendRate(subThresholdSendRate, subThresholdSendRateTimeUnit);
    }

    /**
     * Holds singleton instance.
     */
    public static final class InstanceHolder {
        static final SoundLogger INSTANCE = new SoundLogger(0);

        private InstanceHolder() {
        }
    }
}
