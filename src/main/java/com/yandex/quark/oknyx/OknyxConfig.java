/*
 * Immutable bundle of eight settings fixed at construction; mutate hands every value to a new
 * OknyxConfig$Builder, so a changed copy can be prepared without altering this instance.
 */
package com.yandex.quark.oknyx;

public final class OknyxConfig {

    /**
     * Arguments follow the constructor order: idler type 1, icon color -1, no fill or error
     * strategy, fps limit -1, idler animation type 1, transition scale 1 and the Regular style.
     */
    public static final OknyxConfig DEFAULT =
            new OknyxConfig(1, -1, null, null, -1, 1, 1.f, OknyxStyle$Regular.INSTANCE);

    public final int mIdlerType;

    public final int mIconColor;

    public final OknyxFillStrategy mFillStrategy;

    public final OknyxFillStrategy mErrorStrategy;

    public final int mFpsLimit;
    public final int mIdlerAnimationType;
    public final float mTransitionAnimationScale;

    public final OknyxStyle oknyxStyle;

    public OknyxConfig(
            final int idlerType,
            final int iconColor,
            OknyxFillStrategy fillStrategy,
            final OknyxFillStrategy errorStrategy,
            final int fpsLimit,
            final int idlerAnimationType,
            final float transitionAnimationScale,
            final OknyxStyle oknyxStyle
    ) {
        mIdlerType = idlerType;
        mIconColor = iconColor;
        mFillStrategy = fillStrategy;
        mErrorStrategy = errorStrategy;
        mFpsLimit = fpsLimit;
        mIdlerAnimationType = idlerAnimationType;
        mTransitionAnimationScale = transitionAnimationScale;
        this.oknyxStyle = oknyxStyle;
    }

    /**
     * Strategy and style objects are passed by reference, so the builder shares them with this
     * config rather than holding copies.
     */
    public final OknyxConfig$Builder mutate() {
        OknyxConfig$Builder builder = new OknyxConfig$Builder();
        builder.mIdlerType = mIdlerType;
        builder.mIconColor = mIconColor;
        builder.mFillStrategy = mFillStrategy;
        builder.mErrorStrategy = mErrorStrategy;
        builder.mFpsLimit = mFpsLimit;
        builder.mIdlerAnimationType = mIdlerAnimationType;
        builder.mTransitionAnimationScale = mTransitionAnimationScale;
        builder.oknyxStyle = oknyxStyle;
        return builder;
    }
}
