// Stand-in for the browser engine's AnimationHelper (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class AnimationHelper {
    public boolean mAnimationCancelled;

    public android.animation.AnimatorSet mAnimatorSet;

    public org.chromium.chrome.browser.infobar.InfoBarContainerViewImpl mContainer;

    public org.chromium.chrome.browser.infobar.ContentWrapperView mTargetWrapperView;
}
