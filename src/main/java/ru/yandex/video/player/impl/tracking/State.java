/*
 * Immutable value pairing willPlayWhenReady and isLoading, with equality, hashing and text all
 * built from both fields.
 */
package ru.yandex.video.player.impl.tracking;

public final class State {
    public final boolean isLoading;
    public final boolean willPlayWhenReady;

    /**
     * The parameters are willPlayWhenReady then isLoading, the reverse of the field declaration
     * order.
     */
    public State(boolean willPlayWhenReady, boolean isLoading) {
        this.willPlayWhenReady = willPlayWhenReady;
        this.isLoading = isLoading;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof State)) {
            return false;
        }
        State other = (State) o;
        return willPlayWhenReady == other.willPlayWhenReady && isLoading == other.isLoading;
    }

    public String toString() {
        return "State(willPlayWhenReady=" + willPlayWhenReady + ", isLoading=" + isLoading + ")";
    }

    public int hashCode() {
        int result = Boolean.hashCode(willPlayWhenReady);
        // Combines the two hashes with multiplier 31; for example, (true, false) gives
        // 1231*31+1237 = 39398.
        return (result * 31) + Boolean.hashCode(isLoading);
    }
}
