package ru.yandex.searchplugin.alicekit;

import android.content.Context;

import com.yandex.smartcam.view.ZoomSlider$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecognitionAvailabilityProvider {
    public final Object hasMicrophone$delegate;

    public RecognitionAvailabilityProvider(Context context) {
        // The microphone check runs lazily on first use, and its result is cached for this
        // object's lifetime.
        this.hasMicrophone$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ZoomSlider$$ExternalSyntheticLambda0(context, 29));
    }

    /**
     * Later calls return the cached result, even if the hardware state changes.
     */
    public final boolean isRecognitionAvailable() {
        return ((Boolean) ((Lazy) this.hasMicrophone$delegate).getValue()).booleanValue();
    }
}
