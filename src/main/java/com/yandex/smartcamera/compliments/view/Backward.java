/*
 * Immutable animation step pairing a duration with a target value. Value equality means two steps
 * built from the same numbers compare equal and hash alike.
 */
package com.yandex.smartcamera.compliments.view;

public final class Backward implements AnimTarget {

    public final float target;
    public final int duration;

    /**
     * Arguments come in duration-then-target order, the reverse of the field declarations.
     */
    public Backward(int duration, float target) {
        this.target = target;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Backward)) return false;
        Backward backward = (Backward) o;
        // Float.compare treats two NaN targets as equal and tells 0.0f apart from -0.0f, which
        // agrees with Float.hashCode in hashCode.
        return Float.compare(target, backward.target) == 0 && duration == backward.duration;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public float getTarget() {
        return target;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(target);
        result = 31 * result + Integer.hashCode(duration);
        return result;
    }

    @Override
    public String toString() {
        return "Backward(target=" + target + ", duration=" + duration + ")";
    }
}
