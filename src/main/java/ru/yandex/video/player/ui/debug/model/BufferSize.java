/*
 * Immutable timestamp and long value pair implementing LineGraphView$Event, compared, hashed and
 * printed by both fields.
 */
package ru.yandex.video.player.ui.debug.model;

import ru.yandex.video.player.ui.debug.view.graph.LineGraphView$Event;

public final class BufferSize implements LineGraphView$Event {
    public final long timestamp;
    public final long value;

    public BufferSize(long timestamp, long value) {
        this.timestamp = timestamp;
        this.value = value;
    }

    /**
     * Equality needs the same class and identical timestamp and value; because the class is final,
     * instanceof here matches only BufferSize itself.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BufferSize)) {
            return false;
        } else {
            BufferSize size = (BufferSize)o;
            if (this.getTimestamp() != size.getTimestamp()) {
                return false;
            } else {
                return this.getValue() == size.getValue();
            }
        }
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getValue() {
        return this.value;
    }

    /**
     * The hash is 31 times Long.hashCode(timestamp) plus Long.hashCode(value), so timestamp 0 with
     * value 5 hashes to 5, and equal pairs always hash alike.
     */
    public int hashCode() {
        int hash = Long.hashCode(this.getTimestamp());
        return hash * 31 + Long.hashCode(this.getValue());
    }

    public String toString() {
        return "BufferSize(timestamp=" + this.getTimestamp() + ", value=" + this.getValue() + ")";
    }
}
