/*
 * Feeds snackbar requests through a state flow that is collected while the given lifecycle allows.
 * Callers post values to snackbarFlow. Each change that differs from the previous value passes
 * through the mapping step built with this controller, then the completion step, inside the
 * lifecycle's coroutine scope. The collection starts in the constructor, so construction itself
 * begins observing.
 */
package com.yandex.smartcamera.multiplatform.history;

import android.view.View;

import androidx.datastore.core.DataStoreImpl$data$1$5;
import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.snackbar.Snackbar;
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer;
import com.yandex.smartcamera.multiplatform.arch.SwitchStore$3;

import kotlinx.coroutines.flow.CallbackFlowBuilder;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.FlowKt__MergeKt$flatMapConcat$$inlined$map$1;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SnackbarController {
    /**
     * Mutable and not set in this class. It is left for the mapping step, which is given this
     * controller.
     */
    public Snackbar currentSnackbar;
    public final View parentView;
    /**
     * Starts as null. Because equality comes from SnackbarData, posting an equal value again
     * produces no new emission.
     */
    public final MutableStateFlow snackbarFlow;

    public SnackbarController(final SmartCameraBottomSheetContainer parentView, final Lifecycle lifecycle) {
        this.parentView = parentView;
        // Must be assigned before the pipeline below, which reads it.
        this.snackbarFlow = StateFlowKt.MutableStateFlow(null);
        // Each change is passed on only while flowWithLifecycle lets it through for this
        // lifecycle.
        final CallbackFlowBuilder flowWithLifecycle = FlowExtAppKt.flowWithLifecycle(FlowKt.distinctUntilChanged(FlowKt.asStateFlow(this.snackbarFlow)), lifecycle);
        final SwitchStore$3 showSnackbar = new SwitchStore$3(this, null, 24);
        final FlowKt__MergeKt$flatMapConcat$$inlined$map$1 mappedFlow = new FlowKt__MergeKt$flatMapConcat$$inlined$map$1(14, flowWithLifecycle, showSnackbar);
        final DataStoreImpl$data$1$5 onCompletion = new DataStoreImpl$data$1$5(3, null, 2);
        // Launched in the lifecycle's coroutine scope, so the collection ends when that scope
        // does.
        FlowKt.launchIn(new FlowKt__EmittersKt$onCompletion$$inlined$unsafeFlow$1(mappedFlow, onCompletion), FlowExtAppKt.getCoroutineScope(lifecycle));
    }
}
