/*
 * Declares the four easing modes an interpolator can use and makes them serializable by name
 * through a lazily created enum serializer.
 */
package flex.animation.player.interpolator;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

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
     * PUBLICATION mode lets racing threads each build a serializer, but only the first value
     * stored is returned to every caller.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("flex.animation.player.interpolator.InterpolationType", values()));
}
