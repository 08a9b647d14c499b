/*
 * Gives callers the enum's serializer by reading the lazily built value held in the enum's shared
 * static delegate.
 */
package flex.animation.player.interpolator;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InterpolationType$Companion {
    @NotNull
    public final KSerializer<InterpolationType> serializer() {
        return (KSerializer)((Lazy)InterpolationType.$cachedSerializer$delegate).getValue();
    }
}
