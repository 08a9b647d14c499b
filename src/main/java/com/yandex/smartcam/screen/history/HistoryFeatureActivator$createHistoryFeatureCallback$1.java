/*
 * Carries weak references to the history bottom sheet and the camera screen fragment, so holding
 * this object doesn't keep either one reachable. Either reference can be cleared, in which case
 * its get() returns null.
 */
package com.yandex.smartcam.screen.history;

import androidx.annotation.NonNull;

import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcamera.multiplatform.history.HistoryBottomSheet;

import java.lang.ref.WeakReference;

public final class HistoryFeatureActivator$createHistoryFeatureCallback$1 {

    public final WeakReference<HistoryBottomSheet> $bottomSheetRef;
    public final WeakReference<SmartCameraScreenFragment> $screenRef;

    //region Lifecycle

    public HistoryFeatureActivator$createHistoryFeatureCallback$1(@NonNull final WeakReference<HistoryBottomSheet> bottomSheetRef,
                                  @NonNull final WeakReference<SmartCameraScreenFragment> screenRef) {
        this.$bottomSheetRef = bottomSheetRef;
        this.$screenRef = screenRef;
    }

    //endregion
}
