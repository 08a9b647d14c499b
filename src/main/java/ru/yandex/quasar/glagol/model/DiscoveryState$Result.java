/*
 * Discovery outcome holding the found items as a map from a string key to a list of
 * DiscoveryResultItem; equality, hash and text all come from that map.
 */
package ru.yandex.quasar.glagol.model;

import java.util.List;
import java.util.Map;

public final class DiscoveryState$Result implements DiscoveryState {
    /**
     * Kept as the reference passed in, so later changes to the map change this object's equality
     * and hash; a null map makes equals and hashCode throw NullPointerException.
     */
    public final Map<String, List<DiscoveryResultItem>> value;

    public DiscoveryState$Result(Map<String, List<DiscoveryResultItem>> value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof DiscoveryState$Result) {
                DiscoveryState$Result result = (DiscoveryState$Result) o;
                if (this.value.equals(result.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(value=" + value + ")";
    }
}
