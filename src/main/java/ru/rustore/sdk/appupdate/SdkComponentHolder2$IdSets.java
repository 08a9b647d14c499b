package ru.rustore.sdk.appupdate;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;

import java.util.Set;

/**
 * The id-set map that SdkComponentHolder2's snackbar-entries holder (kind 14) keeps in its
 * secondary slot: key 5 maps to the set {4}. Moved, body unchanged, from the int constructor of
 * ru.yandex.video.player.provider.DrmTypeProvider (its branch for every kind but 10 and 19).
 */
public final class SdkComponentHolder2$IdSets {
    public final Object statefulProvider;

    public SdkComponentHolder2$IdSets() {
        SimpleArrayMap simpleArrayMap = new ArrayMap(0);
        this.statefulProvider = simpleArrayMap;
        Integer key = 5;
        int[] elements = {4};
        Set<Integer> values = (Set<Integer>) simpleArrayMap.get(key);
        if (values == null) {
            values = new ArraySet<>(0);
            simpleArrayMap.put(key, values);
        }
        values.add(elements[0]);
    }
}
