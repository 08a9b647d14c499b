// Stand-in for the browser engine's AnimationHelper (its native library is not available).
package org.chromium.chrome.browser.infobar;

public class AnimationHelper {
    public Object mAnimationCancelled;

    public Object mAnimatorSet;

    public Object mContainer;

    public org.chromium.chrome.browser.infobar.ContentWrapperView mTargetWrapperView;
}
