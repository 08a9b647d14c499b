package flex.feature.sections.action;

import flex.feature.script.ScriptAction$$ExternalSyntheticLambda0;

import kotlin.LazyKt__LazyJVMKt;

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
     * The serializer is created on first request and then kept in this delegate.
     */
    public static final Object $cachedSerializer$delegate = LazyKt__LazyJVMKt.lazy(2, new ScriptAction$$ExternalSyntheticLambda0(16));
}
