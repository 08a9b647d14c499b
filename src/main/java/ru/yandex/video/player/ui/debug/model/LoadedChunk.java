/*
 * Records a timestamp together with whether the load succeeded, as an immutable value object.
 */
package ru.yandex.video.player.ui.debug.model;

public final class LoadedChunk {
    public final long timestamp;
    public final boolean isSuccessful;

    public LoadedChunk(long timestamp, boolean isSuccessful) {
        this.timestamp = timestamp;
        this.isSuccessful = isSuccessful;
    }

    /**
     * Fields are read directly rather than through getters, and both must match for equality.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LoadedChunk)) {
            return false;
        } else {
            LoadedChunk chunk = (LoadedChunk)o;
            if (this.timestamp != chunk.timestamp) {
                return false;
            } else {
                return this.isSuccessful == chunk.isSuccessful;
            }
        }
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so timestamp 0 with success hashes
     * to 31 * 0 + 1231 = 1231.
     */
    public int hashCode() {
        int hash = Long.hashCode(this.timestamp);
        return hash * 31 + Boolean.hashCode(this.isSuccessful);
    }

    public String toString() {
        return "LoadedChunk(timestamp=" + this.timestamp + ", isSuccessful=" + this.isSuccessful + ')';
    }
}
