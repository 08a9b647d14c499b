/*
 * Immutable animation step with the same shape and value equality as Backward, but a distinct
 * type. A Forward never equals a Backward, even when both hold the same numbers.
 */
package com.yandex.smartcamera.compliments.view;

public final class Forward implements AnimTarget {

    public final float target;
    public final int duration;

    /**
     * Duration comes first and target second, unlike the field order.
     */
    public Forward(int duration, float target) {
        this.target = target;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Forward)) return false;
        Forward forward = (Forward) o;
        // Float.compare makes NaN targets equal to each other and keeps 0.0f and -0.0f apart,
        // consistent with Float.hashCode below.
        return Float.compare(target, forward.target) == 0 && duration == forward.duration;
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
        return "Forward(target=" + target + ", duration=" + duration + ")";
    }
}
