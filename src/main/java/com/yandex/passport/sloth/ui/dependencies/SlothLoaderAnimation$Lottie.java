/*
 * Value object naming a Lottie animation resource for the loader; two instances are equal exactly
 * when their resource ids match, and equals and hashCode are kept in step on that one field.
 */
package com.yandex.passport.sloth.ui.dependencies;

/**
 * allows to define own animation for the loader
 * @param lottieAnimationResId resource id of lottie animation
 */
public final class SlothLoaderAnimation$Lottie implements SlothLoaderAnimation {

    public final int lottieAnimationResId;

    public SlothLoaderAnimation$Lottie(int lottieAnimationResId) {
        this.lottieAnimationResId = lottieAnimationResId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SlothLoaderAnimation$Lottie)) return false;
        SlothLoaderAnimation$Lottie lottie = (SlothLoaderAnimation$Lottie) obj;
        return this.lottieAnimationResId == lottie.lottieAnimationResId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so equal ids always give equal hashes.
        return Integer.hashCode(this.lottieAnimationResId);
    }

    @Override
    public String toString() {
        // For an id of 7 this yields Lottie(lottieAnimationResId=7).
        StringBuilder sb = new StringBuilder("Lottie(lottieAnimationResId=");
        sb.append(this.lottieAnimationResId);
        sb.append(')');
        return sb.toString();
    }
}
