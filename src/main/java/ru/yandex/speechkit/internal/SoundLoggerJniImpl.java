/*
 * Wraps a native sound logger. The constructor creates it, and send passes the sound info, the raw
 * buffer, a context string and an optional listener to native code. The two settings methods
 * forward a name or rate, a value and a TimeUnit. Every call uses the handle from
 * NativeHandleHolder, which is freed once through destroyHandle.
 */
package ru.yandex.speechkit.internal;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

import ru.yandex.speechkit.SoundInfo;
import ru.yandex.speechkit.SoundLoggerListener;

/**
 * Java face of the native sound logger. Every call passes the handle held by NativeHandleHolder,
 * which calls destroyHandle to free it.
 */
public class SoundLoggerJniImpl extends NativeHandleHolder {
    public SoundLoggerJniImpl() {
        setNativeHandle(native_Create());
    }

    /** Returns "" on success, else the error text. */
    @NonNull
    public String send(@NonNull SoundInfo soundInfo, @NonNull ByteBuffer soundBuffer,
                       @NonNull String context, SoundLoggerListener listener) {
        // listener is the only argument not marked NonNull. The native result string is returned
        // unchanged.
        return native_Send(getNativeHandle(), soundInfo, soundBuffer, context, listener);
    }

    /**
     * The TimeUnit object itself is handed to native code, which reads the unit there; the value
     * is not converted to a fixed unit on this side.
     */
    public void setSettings(@NonNull String settingName, long value, @NonNull TimeUnit settingTimeUnit) {
        native_SetSettings(getNativeHandle(), settingName, value, settingTimeUnit);
    }

    public void setSubThresholdSendRate(long subThresholdSendRate, @NonNull TimeUnit subThresholdSendRateTimeUnit) {
        native_SetSubThresholdSendRate(getNativeHandle(), subThresholdSendRate, subThresholdSendRateTimeUnit);
    }

    @Override
    public void destroyHandle(long handle) {
        native_Destroy(handle);
    }

    private native long native_Create();

    private native void native_Destroy(long handle);

    private native String native_Send(long handle, SoundInfo soundInfo, ByteBuffer soundBuffer,
                                      String context, SoundLoggerListener listener);

    private native void native_SetSettings(long handle, String settingName, long value, TimeUnit timeUnit);

    private native void native_SetSubThresholdSendRate(long handle, long rate, TimeUnit timeUnit);
}
