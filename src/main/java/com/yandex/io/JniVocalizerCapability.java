/*
 * Bridges a native speech synthesizer to a Java VocalizerListener. Control calls such as
 * synthesize, play, pause and cancel go straight to native methods. Synthesis and playback events
 * are reposted to the Android main thread and forwarded to the current listener. The listener
 * field is shared by setListener, removeListener and those posted runnables, and each runnable
 * reads it when it runs, not when the event arrived. Native listener registration changes only
 * when the field moves between empty and set.
 */
package com.yandex.io;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import ru.yandex.speechkit.Error;
import com.yandex.io.speechkit.SoundBuffer;
import ru.yandex.speechkit.SoundFormat;
import com.yandex.io.speechkit.VocalizerSettings;

import ru.yandex.mt.core.YuvFrame;

@Keep
public class JniVocalizerCapability implements VocalizerCapability, VocalizerListener {
    /**
     * Bound to the main looper, so every event runnable posted here runs on the UI thread whatever
     * thread delivered the event.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds a VocalizerListenerWrapper around the caller's listener, or null when none is
     * registered; while it is null, every event is dropped.
     */
    private VocalizerListener mListener;

    private JniVocalizerCapability() {
    }

    /**
     * The int argument is never read; this non-private constructor is the one Holder calls with 0.
     */
    public JniVocalizerCapability(int ignored) {
        this();
    }

    public static VocalizerCapability instance() {
        return JniVocalizerCapability$Holder.INSTANCE;
    }

    /**
     * Copies the field into a local before the null check, so the action gets that one listener
     * even if the field is reassigned meanwhile.
     */
    private void doOnListener(@NonNull JniVocalizerCapability$ConsumerCompat<VocalizerListener> action) {
        final VocalizerListener listener = mListener;
        if (listener != null) {
            action.accept(listener);
        }
    }

    private static void notifyPartialSynthesis(@NonNull SoundBuffer soundBuffer,
                                               final VocalizerListener listener) {
        listener.onPartialSynthesis(soundBuffer);
    }

    private void dispatchPartialSynthesis(@NonNull final SoundBuffer soundBuffer) {
        doOnListener(new JniVocalizerCapability$ConsumerCompat<VocalizerListener>() {
            @Override
            public void accept(VocalizerListener listener) {
                notifyPartialSynthesis(soundBuffer, listener);
            }
        });
    }

    /**
     * Rebuilds a SoundBuffer from raw bytes, a format string and three int parameters packed into
     * a YuvFrame, then takes the same posting path as the public overload.
     */
    private void onPartialSynthesis(final byte[] data, final String format, final int param1, final int param2,
                                    final int param3) {
        onPartialSynthesis(new SoundBuffer(data, new YuvFrame(new SoundFormat(format), param1, param2, param3)));
    }

    @Override
    public void onPartialSynthesis(@NonNull final SoundBuffer soundBuffer) {
        // The buffer is captured now, but the listener is looked up only when the runnable runs on
        // the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchPartialSynthesis(soundBuffer);
            }
        });
    }

    @Override
    public void onPlayingBegin() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final VocalizerListener listener = mListener;
                if (listener != null) {
                    listener.onPlayingBegin();
                }
            }
        });
    }

    @Override
    public void onPlayingDone() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final VocalizerListener listener = mListener;
                if (listener != null) {
                    listener.onPlayingDone();
                }
            }
        });
    }

    @Override
    public void onSynthesisDone() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final VocalizerListener listener = mListener;
                if (listener != null) {
                    listener.onSynthesisDone();
                }
            }
        });
    }

    private static void notifyVocalizerError(@NonNull Error error,
                                             final VocalizerListener listener) {
        listener.onVocalizerError(error);
    }

    private void dispatchVocalizerError(@NonNull final Error error) {
        doOnListener(new JniVocalizerCapability$ConsumerCompat<VocalizerListener>() {
            @Override
            public void accept(VocalizerListener listener) {
                notifyVocalizerError(error, listener);
            }
        });
    }

    /**
     * Wraps a numeric code and message into an Error and reports it through the posted path below.
     */
    private void onVocalizerError(int code, String message) {
        onVocalizerError(new Error(code, message));
    }

    @Override
    public void onVocalizerError(@NonNull final Error error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatchVocalizerError(error);
            }
        });
    }

    @Override
    public void cancel() {
        nativeCancel();
    }

    public void pause() {
        nativePause();
    }

    public void play() {
        nativePlay();
    }

    public void prepare() {
        nativePrepare();
    }

    @Override
    public void removeListener() {
        // Does nothing when no listener is set, so native removal happens at most once per
        // registration.
        if (mListener != null) {
            nativeRemoveListener();
            mListener = null;
        }
    }

    @Override
    public void setListener(@NonNull VocalizerListener listener) {
        // Native registration follows the null-to-set transition: replacing a listener swaps the
        // wrapper without calling nativeAddListener again.
        final boolean wasNullListener = mListener == null;
        mListener = new VocalizerListenerWrapper(listener);
        if (wasNullListener) {
            nativeAddListener();
        }
    }

    @Override
    public void setVocalizerSettings(@NonNull VocalizerSettings settings) {
        // Settings reach native code as their toString() text.
        nativeSetVocalizerSettings(settings.toString());
    }

    @Override
    public void synthesize(@NonNull String text,
                           @NonNull VocalizerCapability$TextSynthesizingMode textSynthesizingMode,
                           @NonNull String extra) {
        // The mode enum is passed as its int value, 0 for append and 1 for interrupt.
        nativeSynthesize(text, textSynthesizingMode.value, extra);
    }

    private native void nativeAddListener();
    private native void nativeCancel();
    private native void nativePause();
    private native void nativePlay();
    private native void nativePrepare();
    private native void nativeRemoveListener();
    private native void nativeSetVocalizerSettings(String settings);
    private native void nativeSynthesize(String text, int mode, String extra);
}
