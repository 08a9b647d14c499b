/*
 * Returns IntervalType's serializer from the shared lazy holder, so every call gets the same
 * instance.
 */
package just.adapter.snapping;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IntervalType$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) IntervalType.$cachedSerializer$delegate).getValue();
    }
}
