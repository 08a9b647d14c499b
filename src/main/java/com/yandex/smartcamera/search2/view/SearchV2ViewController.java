/*
 * Builds and starts the search mode's camera UI, entirely inside the constructor. It stores the
 * sub-mode component factories, the lazily created results view holder and the shared camera
 * dependencies in fields. It then configures the multimodal button from the mode config and sets
 * the bottom sheet to hidden with a fixed peek height. Finally it sends the Start action to the
 * store, sets up a StoreStateForwarder, and collects mainUiState within the given coroutine scope.
 */
package com.yandex.smartcamera.search2.view;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.smartcam.BottomSheetHeightProvider;
import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcam.focus.FocusControllerImpl;
import com.yandex.smartcam.menu.MenuControllerImpl$$ExternalSyntheticLambda4;
import com.yandex.smartcam.view.CameraControlWrapper;
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer;
import com.yandex.smartcam.view.ViewInsetsKt;
import com.yandex.smartcamera.docscanner.impl.UtilsMultipageInsetsListenerKt;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.multiplatform.arch.StoreStateForwarder;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.arch.UiFeature;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$ComplimentsLiveComponentFactory;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$ComplimentsResultsComponentFactory;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$FreezeComponentFactory;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$MultimodalLiveComponentFactory;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$RealtimeComponentFactory;
import com.yandex.smartcamera.stories.StoriesKt$$ExternalSyntheticLambda6;
import com.yandex.yazeka.R;

import dagger.Lazy;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ru.rustore.sdk.pushclient.t.b$a;
import ru.yandex.searchplugin.smartcamera.controller.ExternalCameraControls;

public final class SearchV2ViewController {
    /**
     * Public and non-final, and never set in the constructor, so it stays null until something
     * outside this class assigns it.
     */
    public FocusControllerImpl mainFocusRequestListener;
    public final View parentView;
    public final Store store;
    public final CoroutineScope scope;

    public final DaggerSearchV2ModeComponent$RealtimeComponentFactory realtimeFactory;
    public final DaggerSearchV2ModeComponent$FreezeComponentFactory resultsFactory;
    public final DaggerSearchV2ModeComponent$MultimodalLiveComponentFactory multimodalLiveFactory;
    public final DaggerSearchV2ModeComponent$ComplimentsLiveComponentFactory complimentsLiveFactory;
    public final DaggerSearchV2ModeComponent$ComplimentsResultsComponentFactory complimentsResultsFactory;

    /**
     * Wrapped in dagger Lazy, so the results view holder is created on the first get() call rather
     * than when this controller is constructed.
     */
    public final Lazy resultsViewHolder;

    public final ExternalCameraControls externalControlsFacade;

    public final RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies;

    /**
     * Holds the UI state that the collector started at the end of the constructor reacts to.
     */
    public final MutableStateFlow mainUiState;

    /**
     * Built with a reference to this controller before the constructor has finished, so it must
     * not rely on fields that are assigned later.
     */
    public final SearchV2ViewController$realtimeFocusRequestListener$1 realtimeFocusRequestListener;

    public SearchV2ViewController(
            View parentView,
            Store store,
            CoroutineScope scope,
            DaggerSearchV2ModeComponent$RealtimeComponentFactory realtimeFactory,
            DaggerSearchV2ModeComponent$FreezeComponentFactory resultsFactory,
            DaggerSearchV2ModeComponent$MultimodalLiveComponentFactory multimodalLiveFactory,
            DaggerSearchV2ModeComponent$ComplimentsLiveComponentFactory complimentsLiveFactory,
            DaggerSearchV2ModeComponent$ComplimentsResultsComponentFactory complimentsResultsFactory,
            Lazy resultsViewHolder,
            ExternalCameraControls externalControlsFacade,
            RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies,
            SearchV2ModeConfig trackerSettings,
            BottomSheetHeightProvider bottomSheetHeightProvider
    ) {
        this.parentView = parentView;
        this.store = store;
        this.scope = scope;

        this.realtimeFactory = realtimeFactory;
        this.resultsFactory = resultsFactory;
        this.multimodalLiveFactory = multimodalLiveFactory;
        this.complimentsLiveFactory = complimentsLiveFactory;
        this.complimentsResultsFactory = complimentsResultsFactory;
        this.resultsViewHolder = resultsViewHolder;
        this.externalControlsFacade = externalControlsFacade;
        this.commonDependencies = commonDependencies;
        // Assigned before the collection at the end of the constructor; launching the collector on
        // a null flow would fail.
        mainUiState = StateFlowKt.MutableStateFlow(new MainUiState(127));
        realtimeFocusRequestListener = new SearchV2ViewController$realtimeFocusRequestListener$1(this);

        CameraControlWrapper multimodalButtonView = commonDependencies.getControlsProvider().getMultimodalButtonView();
        boolean multimodalEnabled = trackerSettings.multimodalEnabled;
        // The support flag comes straight from the mode config.
        multimodalButtonView.setSupported(multimodalEnabled);
        // The accessibility description is set whether or not the button is supported.
        multimodalButtonView.setContentDescription(parentView.getContext().getString(R.string.smartcamera_multimodal_button_a11y));

        // The click handler is attached only if the wrapper reports support after setSupported, so
        // with multimodal disabled the button gets no listener.
        if (multimodalButtonView.isSupported()) {
            multimodalButtonView.setOnClickListener(
                    new MenuControllerImpl$$ExternalSyntheticLambda4(this, 22)
            );
        }

        // The bottom sheet starts hidden; its peek height is re-applied on window insets.
        View view = (SmartCameraBottomSheetContainer) parentView.findViewById(R.id.bottom_sheet_layout);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // belong to a CoordinatorLayout, which matches the parent cast below.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        // The cast truncates the provider's height; for example, 312.7 becomes 312.
        int bsHeight = ((int) bottomSheetHeightProvider.getBsHeight());
        behavior.setState(5);
        // Passing false applies the peek height immediately, without animation.
        behavior.setPeekHeight(bsHeight, false);
        // The insets listener gets the same behavior and truncated height, so insets adjust the
        // sheet from this base value.
        ViewInsetsKt.doOnApplyWindowInsets(
                (CoordinatorLayout) view.getParent(),
                UtilsMultipageInsetsListenerKt.UtilsMultipageBottomSheetInsetsListener(behavior, bsHeight)
        );

        // Start is sent only after the button and bottom sheet are configured, and before state
        // forwarding and UI-state collection begin.
        store.send(UiFeature.Action.Start.INSTANCE);

        // The forwarder is not stored in a field; it receives the store, the scope and a callback
        // bound to this controller.
        new StoreStateForwarder(store, scope, new StoriesKt$$ExternalSyntheticLambda6(this, 21));

        b$a uiStateCollector = new b$a(this, null, 7);

        // Because mainUiState is a StateFlow, the collector runs at once for the current value and
        // then for each new value, until the scope is cancelled.
        FlowKt.launchIn(
                FlowKt.onEach(
                        mainUiState,
                        (Function2) uiStateCollector
                ), scope
        );
    }
}
