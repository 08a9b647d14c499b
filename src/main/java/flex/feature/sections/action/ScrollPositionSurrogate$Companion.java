/*
 * Returns the enum's serializer by reading the lazy delegate held by ScrollPositionSurrogate, so
 * it is created on first request.
 */
package flex.feature.sections.action;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ScrollPositionSurrogate$Companion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ScrollPositionSurrogate.$cachedSerializer$delegate).getValue();
    }
}
