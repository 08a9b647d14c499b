/*
 * Value holder that pairs a weak reference to a flow of widget lists with a place id. Equality and
 * hashing use only these two fields. toString also reports three flags that no field stores.
 */
package com.yandex.divpro.widgets;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import com.yandex.divpro.DivProWidget;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class WidgetsState {
    public final WeakReference<MutableStateFlow<List<DivProWidget>>> flow;
    public final String placeId;

    public WidgetsState(WeakReference<MutableStateFlow<List<DivProWidget>>> flow, String placeId) {
        this.flow = flow;
        this.placeId = placeId;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // WeakReference does not override equals, so two states match only if they share the same
        // reference object, not merely the same flow.
        return (obj instanceof WidgetsState) && this.flow.equals(((WidgetsState) obj).flow) && this.placeId.equals(((WidgetsState) obj).placeId);
    }

    // The three trailing flags are always false.
    @Override // java.lang.Object
    public final int hashCode() {
        // Only flow and placeId change the result, which keeps it consistent with equals.
        return Boolean.hashCode(false) + PendingValue$$ExternalSyntheticOutline0.m(PendingValue$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(this.flow.hashCode() * 31, 31, this.placeId), 31, false), 31, false);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WidgetsState(flow=" + this.flow + ", placeId=" + this.placeId + ", fallbackToLocalData=false, viewedReordering=false, chainStories=false)";
    }
}
