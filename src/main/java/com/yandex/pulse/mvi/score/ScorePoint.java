/*
 * A pair of a raw value and its score, compared field by field.
 */
package com.yandex.pulse.mvi.score;

public final class ScorePoint {
    public final double score;
    public final long value;

    public ScorePoint(long value, double score) {
        this.value = value;
        this.score = score;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || other.getClass() != ScorePoint.class) {
            return false;
        }
        ScorePoint scorePoint = (ScorePoint) other;
        // Primitive == on doubles means a NaN score never equals itself, while 0.0 equals -0.0.
        return this.value == scorePoint.value && this.score == scorePoint.score;
    }
}
