/*
 * Animation step with a fixed target of 1 and a duration of 100, carrying no state of its own.
 */
package com.yandex.smartcamera.compliments.view;

public final class Initial implements AnimTarget {

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Initial)) return false;
        Initial initial = (Initial) o;
        // Only the target is compared, and it is always 1f, so every Initial equals every other.
        // hashCode is also constant, which keeps the two consistent.
        return Float.compare(getTarget(), initial.getTarget()) == 0;
    }

    @Override
    public int getDuration() {
        return 100;
    }

    @Override
    public float getTarget() {
        return 1f;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(getTarget());
        result = 31 * result + Integer.hashCode(getDuration());
        return result;
    }

    @Override
    public String toString() {
        return "Initial(target=" + getTarget() + ", duration=" + getDuration() + ")";
    }
}
