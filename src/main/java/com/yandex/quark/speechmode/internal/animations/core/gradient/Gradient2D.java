/*
 * Holds the position and velocity of a 2D gradient as two-element float arrays, formatted through
 * Vector2. GradientDataImpl passes this same object to each movement object it creates.
 */
package com.yandex.quark.speechmode.internal.animations.core.gradient;

import com.yandex.quark.speechmode.internal.animations.core.entity.Vector2;

import java.util.Arrays;

public final class Gradient2D {

    /**
     * The array reference is final but its elements are written in place, so every holder of this
     * Gradient2D sees each update.
     */
    public final float[] position = {0.0f, 0.0f};

    public final float[] velocity = {0.0f, 0.0f};

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Gradient2D)) {
            return false;
        }
        Gradient2D gradient = (Gradient2D) other;
        // vectors are compared by reference
        return this.position.equals(gradient.position) && this.velocity.equals(gradient.velocity);
    }

    @Override
    public final int hashCode() {
        // Hashes the array contents, so the result changes whenever a position or velocity element
        // changes.
        int result = Arrays.hashCode(this.position);
        return (result * 31) + Arrays.hashCode(this.velocity);
    }

    @Override
    public final String toString() {
        String positionText = Vector2.toString_impl(this.position);
        String velocityText = Vector2.toString_impl(this.velocity);
        return "Gradient2D(position=" + positionText + ", velocity=" + velocityText + ")";
    }
}
