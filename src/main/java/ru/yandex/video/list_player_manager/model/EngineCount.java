/*
 * Immutable pair of a backward count and a forward count. Equality and hashing use both fields, so
 * instances with equal counts are interchangeable in equality checks and as hash keys.
 */
package ru.yandex.video.list_player_manager.model;

public final class EngineCount {
    public final int backward;
    public final int forward;

    public EngineCount(int backward, int forward) {
        this.backward = backward;
        this.forward = forward;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EngineCount)) return false;

        EngineCount that = (EngineCount) o;

        if (backward != that.backward) return false;
        return forward == that.forward;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with the usual 31 multiplier: backward=1, forward=2 hashes to 31*1+2
        // = 33.
        int result = Integer.hashCode(backward);
        result = 31 * result + Integer.hashCode(forward);
        return result;
    }

    @Override
    public final String toString() {
        return "EngineCount(backward=" + backward + ", forward=" + forward + ')';
    }
}
