package yads;

import android.view.animation.DecelerateInterpolator;
import kotlin.Pair;

/**
 * A value over an animation's progress (0..1), given as keyframes (progress, value) in rising
 * order. Between two keyframes the value moves from one to the next, eased by a decelerate
 * interpolator of the given factor (1 when none is given); before the first keyframe it holds the
 * first value, after the last the last value.
 */
public final class KeyframeCurve {
    private final Pair<Float, Float>[] keyframes;
    private final DecelerateInterpolator interpolator;

    public KeyframeCurve(Pair<Float, Float>[] keyframes) {
        this(keyframes, 1f);
    }

    public KeyframeCurve(Pair<Float, Float>[] keyframes, float factor) {
        this.keyframes = keyframes;
        this.interpolator = new DecelerateInterpolator(factor);
    }

    public float getFloatValue(float progress) {
        Pair<Float, Float> previous = keyframes[0];
        if (progress <= previous.getFirst()) {
            return previous.getSecond();
        }
        for (int i = 1; i < keyframes.length; i++) {
            Pair<Float, Float> next = keyframes[i];
            if (progress <= next.getFirst()) {
                float fraction = (progress - previous.getFirst()) / (next.getFirst() - previous.getFirst());
                float eased = interpolator.getInterpolation(fraction);
                return previous.getSecond() + (next.getSecond() - previous.getSecond()) * eased;
            }
            previous = next;
        }
        return previous.getSecond();
    }
}
