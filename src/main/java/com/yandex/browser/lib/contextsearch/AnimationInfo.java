/*
 * Bundles a ValueAnimator with a target height as an immutable value. Equality and hashing use
 * both fields, so two infos are equal only when their animators are equal and their heights match.
 */
package com.yandex.browser.lib.contextsearch;

import android.animation.ValueAnimator;

public final class AnimationInfo {
    public final ValueAnimator animator;
    public final int targetHeight;

    public AnimationInfo(ValueAnimator animator, int targetHeight) {
        this.animator = animator;
        this.targetHeight = targetHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationInfo)) {
            return false;
        }
        AnimationInfo animationInfo = (AnimationInfo) obj;
        return animator.equals(animationInfo.animator) && targetHeight == animationInfo.targetHeight;
    }

    @Override
    public final int hashCode() {
        // Animator hash times 31 plus the height; for example, an animator hash of 2 and a height
        // of 100 give 162.
        return Integer.hashCode(this.targetHeight) + (this.animator.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AnimationInfo(animator=" + this.animator + ", targetHeight=" + this.targetHeight + ")";
    }
}
