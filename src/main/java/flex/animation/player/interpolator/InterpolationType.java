package flex.animation.player.interpolator;

import com.yandex.smartcamera.search2.data.Tabs$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum InterpolationType {
    Linear,
    EaseIn,
    EaseOut,
    EaseInOut;

    @NotNull
    public static final InterpolationType$Companion Companion = new InterpolationType$Companion();
    /**
     * The serializer is built once on first request and then reused; Companion.serializer() reads
     * it from here.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Tabs$$ExternalSyntheticLambda0(26));
}
