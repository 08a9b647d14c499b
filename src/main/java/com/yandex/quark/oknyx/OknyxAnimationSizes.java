/*
 * Holds two animation sizes as final fields and writes seven other sizes into equals, hashCode and
 * toString as literals. The class has only a no-argument constructor, and both fields are final
 * with constant initializers. Every instance therefore carries the same values.
 */
package com.yandex.quark.oknyx;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class OknyxAnimationSizes {
    public final float listeningBackgroundSize = 81.600006f;
    public final float recognizerMorpherDotSize = 15.400001f;

    public OknyxAnimationSizes() {
    }

    /**
     * Each literal is compared with itself and always matches, so only the two fields decide the
     * result. Float.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0. With fixed
     * fields, any two instances are equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof OknyxAnimationSizes) {
            OknyxAnimationSizes oknyxAnimationSizes = (OknyxAnimationSizes)object;
            if (Float.compare(45.0f, 45.0f) == 0) {
                if (Float.compare(68.0f, 68.0f) == 0) {
                    if (Float.compare(this.listeningBackgroundSize, oknyxAnimationSizes.listeningBackgroundSize) == 0) {
                        if (Float.compare(32.0f, 32.0f) == 0) {
                            if (Float.compare(24.0f, 24.0f) == 0) {
                                if (Float.compare(24.0f, 24.0f) == 0) {
                                    if (Float.compare(28.0f, 28.0f) == 0) {
                                        if (Float.compare(14.0f, 14.0f) == 0) {
                                            if (Float.compare(this.recognizerMorpherDotSize, oknyxAnimationSizes.recognizerMorpherDotSize) == 0) {
                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds nine values in the order toString lists them: it starts from the hash of 45.0 and
        // passes each next value with multiplier 31 to the helper. It then adds the hash of
        // recognizerMorpherDotSize, so equal instances hash alike.
        int n2 = Float.hashCode(45.0f);
        n2 = PendingValue$$ExternalSyntheticOutline0.m(n2 * 31, 68.0f, 31);
        n2 = PendingValue$$ExternalSyntheticOutline0.m(n2, this.listeningBackgroundSize, 31);
        n2 = PendingValue$$ExternalSyntheticOutline0.m(n2, 32.0f, 31);
        n2 = PendingValue$$ExternalSyntheticOutline0.m(n2, 24.0f, 31);
        n2 = PendingValue$$ExternalSyntheticOutline0.m(n2, 24.0f, 31);
        n2 = PendingValue$$ExternalSyntheticOutline0.m(n2, 28.0f, 31);
        n2 = PendingValue$$ExternalSyntheticOutline0.m(n2, 14.0f, 31);
        return Float.hashCode(this.recognizerMorpherDotSize) + n2;
    }

    @Override
    public final String toString() {
        // Names the seven literal sizes alongside the two fields, so the text shows every value
        // that equals and hashCode use.
        return "OknyxAnimationSizes(idleBackgroundSize=45.0, nonIdleBackgroundSize=68.0, listeningBackgroundSize=" + this.listeningBackgroundSize + ", mediatorSize=32.0, microphoneSize=24.0, submitSize=24.0, unavailableCrossSize=28.0, morpherDotSize=14.0, recognizerMorpherDotSize=" + this.recognizerMorpherDotSize + ")";
    }
}
