/*
 * Merging keeps the incoming slice only when it is also a RightFabSharedDataSlice. Otherwise this
 * slice is returned.
 */
package com.yandex.browser.flexntp.fab;

import flex.core.model.SharedData;

public final class RightFabSharedDataSlice implements SharedData.Slice {
    @Override
    public final SharedData.Slice merge(SharedData.Slice slice) {
        return slice.getClass() != RightFabSharedDataSlice.class ? this : slice;
    }
}
