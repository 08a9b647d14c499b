/*
 * Declares three serializable scroll positions and holds one lazily built serializer for them,
 * which the companion hands out on request.
 */
package flex.feature.sections.action;


import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.EnumsKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum ScrollPositionSurrogate {
    TOP,
    CENTER,
    BOTTOM;

    @NotNull
    public static final ScrollPositionSurrogate$Companion Companion = new ScrollPositionSurrogate$Companion();
    /**
     * PUBLICATION mode lets concurrent first calls each run the builder, but only one result is
     * kept and then returned to every caller.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("flex.feature.sections.action.ScrollPositionSurrogate", values()));
}
