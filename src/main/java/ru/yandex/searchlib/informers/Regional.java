/*
 * Marks informer data that may carry a region, which can be null.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.Nullable;

import ru.yandex.searchlib.region.RegionImpl;

public interface Regional {
    @Nullable
    RegionImpl getRegion();
}
