package com.yandex.alice.oknyx;

/**
 * Immutable options of the classic Oknyx view: idler type, fill and error strategies (typed Object,
 * the view casts them to OknyxFillStrategy), whether the owner drives the lifecycle itself, the
 * animation version and whether the Pro idler is shown.
 */
public final class OknyxConfig {
    public final int mIdlerType;
    public final Object mFillStrategy;
    public final Object mErrorStrategy;
    public final boolean mCustomLifecycleManagement;
    public final AnimationVersion mAnimationVersion;
    public final boolean mIsAliceProEnabled;

    public OknyxConfig(int idlerType, Object fillStrategy, Object errorStrategy,
            boolean customLifecycleManagement, AnimationVersion animationVersion,
            boolean isAliceProEnabled) {
        mIdlerType = idlerType;
        mFillStrategy = fillStrategy;
        mErrorStrategy = errorStrategy;
        mCustomLifecycleManagement = customLifecycleManagement;
        mAnimationVersion = animationVersion;
        mIsAliceProEnabled = isAliceProEnabled;
    }
}
