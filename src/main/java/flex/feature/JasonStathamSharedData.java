/*
 * Holds one slice of shared data as a map and merges it with another slice of the same type into a
 * new slice holding both maps' entries.
 */
package flex.feature;

import flex.core.model.SharedData;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class JasonStathamSharedData implements SharedData.Slice {
    public final Map sharedData;

    public JasonStathamSharedData(Map sharedData) {
        this.sharedData = sharedData;
    }

    @Override // flex.core.model.SharedData.Slice
    public final SharedData.Slice merge(SharedData.Slice slice) {
        if (slice instanceof JasonStathamSharedData) {
            Map jsonObject = ((JasonStathamSharedData) slice).sharedData;
            // The result is a new map in which the other slice's values win on equal keys; a slice
            // of a different type is ignored and this slice is returned unchanged.
            return new JasonStathamSharedData(MapsKt.plus(this.sharedData, jsonObject));
        }
        return this;
    }
}
