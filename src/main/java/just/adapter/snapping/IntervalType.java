/*
 * Serializable enum of the two ways an interval offset is measured. In calculateOffset, ABSOLUTE
 * is scaled by display density and RELATIVE by the view's size.
 */
package just.adapter.snapping;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.internal.EnumsKt;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum IntervalType {
    ABSOLUTE,
    RELATIVE;

    @NotNull
    public static final IntervalType$Companion Companion = new IntervalType$Companion();
    /**
     * With PUBLICATION mode, concurrent first calls may each build a serializer, but only one
     * value is kept.
     */
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> EnumsKt.createSimpleEnumSerializer("just.adapter.snapping.IntervalType", values()));
}
