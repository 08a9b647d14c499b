/*
 * Shared-data slice that wraps a map of DivKit templates, with value equality over the map and a
 * merge that combines two slices.
 */
package flex.extension.divkit;

import flex.core.model.SharedData;

import java.util.LinkedHashMap;

import kotlin.collections.MapsKt;

public final class DivkitTemplatesSharedData implements SharedData.Slice {
    public final LinkedHashMap templates;

    public DivkitTemplatesSharedData(LinkedHashMap templates) {
        this.templates = templates;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DivkitTemplatesSharedData) {
                DivkitTemplatesSharedData data = (DivkitTemplatesSharedData) other;
                if (this.templates.equals(data.templates)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Merging with another templates slice builds a new map from this map plus the other, and the
     * other's entries win on duplicate keys. For example, {a:1} merged with {a:2,b:3} gives
     * {a:2,b:3}. Any other kind of slice is ignored and this slice is returned unchanged.
     */
    public SharedData.Slice merge(SharedData.Slice slice) {
        if (slice instanceof DivkitTemplatesSharedData) {
            LinkedHashMap templates = ((DivkitTemplatesSharedData)slice).templates;
            return new DivkitTemplatesSharedData(new LinkedHashMap(MapsKt.plus(this.templates, templates)));
        } else {
            return this;
        }
    }

    public int hashCode() {
        return this.templates.hashCode();
    }

    public String toString() {
        return "DivkitTemplatesSharedData(templates=" + this.templates + ")";
    }
}
