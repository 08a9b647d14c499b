package com.yandex.quark.oknyx;

public final class OknyxConfig$Builder {

    public Object mErrorStrategy;

    public Object mFillStrategy;

    public int mFpsLimit;

    public int mIconColor;

    public int mIdlerAnimationType;

    public int mIdlerType;

    public float mTransitionAnimationScale;

    public Object oknyxStyle;

    // foundPatternCross and handlePossibleCenter (a copy of the QR library's alignment-pattern
    // finder that the original build merged into this class) are cut: no file calls them.
}
