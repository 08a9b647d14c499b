/*
 * Opens the history bottom sheet over the camera screen. activate creates a new sheet and has
 * initializeFragment build a private dependency graph, which sets the sheet's controller and theme
 * provider. It then updates the "history_is_new" preference, notifies any is-new listener with
 * false, and only after all that shows the sheet. The graph is rebuilt on every activate call, so
 * each sheet gets its own controller, built against its own lifecycle.
 */
package com.yandex.smartcam.screen.history;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.attachments.common.ui.CropScreenBrick_Factory;
import com.yandex.divpro.stories.story.StoryProgressBarProvider_Factory;
import com.yandex.iot.qr_multiple.ui.CameraPermissionManager_Factory;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcam.screen.history.di.ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1;
import com.yandex.smartcam.screen.navigation.Navigator_Factory;
import com.yandex.smartcamera.camera.CameraListener_Factory;
import com.yandex.smartcamera.multiplatform.history.AndroidHistoryStrings_Factory;
import com.yandex.smartcamera.multiplatform.history.HistoryBottomSheet;
import com.yandex.smartcamera.multiplatform.history.HistoryFeatureController;
import com.yandex.smartcamera.multiplatform.history.di.HistoryNetworkModule_Companion_ProvideApiEndpointsFactory$InstanceHolder;
import com.yandex.smartcamera.search2.QrCodeHandler_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.lang.ref.WeakReference;

public final class HistoryFeatureActivator {

    /**
     * Host fragment: its child fragment manager shows the sheet, and its context goes into the
     * graph.
     */
    public final SmartCameraScreenFragment parentFragment;
    /**
     * Shared input to six of the factories in the graph, and the source of the theme provider.
     */
    public final ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1 historyFeatureDependencies;
    /**
     * Supplies the preferences and the optional listener used in activate.
     */
    public final HistoryIsNewController historyIsNewController;


    //region Lifecycle

    public HistoryFeatureActivator(@NonNull final SmartCameraScreenFragment parentFragment,
                                   @NonNull final ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1 historyFeatureDependencies,
                                   @NonNull final HistoryIsNewController historyIsNewController) {
        this.parentFragment = parentFragment;
        this.historyFeatureDependencies = historyFeatureDependencies;
        this.historyIsNewController = historyIsNewController;
    }

    //endregion

    //region Public methods

    public final void activate() {
        final HistoryBottomSheet historyFeatureFragment = new HistoryBottomSheet();
        // Must run before show, so both injected fields are set before the fragment manager
        // attaches the sheet.
        initializeFragment(historyFeatureFragment);
        // prefs is a dagger Lazy, so the SharedPreferences are resolved on the first get and
        // reused after that.
        final SharedPreferences prefs = (SharedPreferences) historyIsNewController.prefs.get();
        CachePolicy$EnumUnboxingLocalUtility.m(prefs, "history_is_new", false);
        // The listener is optional; with none set, only the preference call runs.
        if (historyIsNewController.isNewChangedListener != null) {
            historyIsNewController.isNewChangedListener.invoke(Boolean.FALSE);
        }
        // Because the parent's child fragment manager is used, the sheet is tied to the camera
        // screen fragment and added under the "SmartCameraHistory" tag.
        historyFeatureFragment.show(parentFragment.getChildFragmentManager(), "SmartCameraHistory");
    }

    /**
     * Builds a dependency graph for one sheet and injects two fields into it. Apart from
     * historyFeatureDependencies and the parent's context, every factory and provider here is
     * created anew on each call.
     */
    public final void initializeFragment(final HistoryBottomSheet fragment) {
        // The sheet's own Lifecycle, not the parent's, goes into lifecycleFactory, which feeds
        // lifecycleBoundProvider and the controller's factory.
        final Lifecycle fragmentLifecycle = fragment.getLifecycle();
        final SmartCameraScreenFragment navigatorFragment = parentFragment;
        // The callback gets only weak references, so it doesn't keep the sheet or the screen in
        // memory.
        final WeakReference<SmartCameraScreenFragment> navigatorRef = new WeakReference<>(navigatorFragment);
        final WeakReference<HistoryBottomSheet> fragmentRef = new WeakReference<>(fragment);
        final HistoryFeatureActivator$createHistoryFeatureCallback$1 historyFeatureCallback =
                new HistoryFeatureActivator$createHistoryFeatureCallback$1(fragmentRef, navigatorRef);
        // requireContext throws IllegalStateException if the parent fragment isn't attached, so
        // activate must be called while it is.
        final Context context = navigatorFragment.requireContext();

        // Wires the history feature's dependency graph by hand
        final InstanceFactory dependenciesFactory = (InstanceFactory) InstanceFactory.create(historyFeatureDependencies);
        final InstanceFactory lifecycleFactory = (InstanceFactory) InstanceFactory.create(fragmentLifecycle);
        final InstanceFactory callbackFactory = (InstanceFactory) InstanceFactory.create(historyFeatureCallback);
        // DoubleCheck.provider memoizes: the first get creates the object, and later gets return
        // that same object. A provider shared by several factories therefore yields one instance
        // for all of them.
        final Provider dependencyProvider = DoubleCheck.provider(new AndroidHistoryStrings_Factory(dependenciesFactory, 2));
        final Provider wrappedDependencyProvider = DoubleCheck.provider(new QrCodeHandler_Factory(dependencyProvider, 16));
        final Provider combinedProvider = DoubleCheck.provider(
                new StoryProgressBarProvider_Factory(wrappedDependencyProvider, dependenciesFactory, 7));
        // Unlike the other providers, this one is built from a shared static factory holder rather
        // than from this call's inputs.
        final Provider apiEndpointsProvider = DoubleCheck.provider(
                HistoryNetworkModule_Companion_ProvideApiEndpointsFactory$InstanceHolder.INSTANCE);
        // lifecycleBoundProvider is passed to both apiProvider and featureDependencyProvider, so
        // both see the same memoized instance.
        final Provider lifecycleBoundProvider = DoubleCheck.provider(
                new CameraPermissionManager_Factory(dependenciesFactory, lifecycleFactory, 14));
        final Provider secondDependencyProvider = DoubleCheck.provider(new AndroidHistoryStrings_Factory(dependenciesFactory, 1));
        final Provider apiProvider = DoubleCheck.provider(
                new Navigator_Factory(apiEndpointsProvider, lifecycleBoundProvider, secondDependencyProvider, 10));
        final Provider dataProvider = DoubleCheck.provider(new CameraListener_Factory(combinedProvider, apiProvider, 16));
        final InstanceFactory contextFactory = (InstanceFactory) InstanceFactory.create(context);
        // This factory isn't wrapped in DoubleCheck, so nothing here memoizes what it produces.
        final AndroidHistoryStrings_Factory contextBasedFactory = new AndroidHistoryStrings_Factory(contextFactory, 0);
        final Provider featureDependencyProvider = DoubleCheck.provider(new AddSyncedCardUseCase_Factory(dependenciesFactory,
                callbackFactory, dataProvider, lifecycleBoundProvider, contextBasedFactory, 6));

        // The top provider is read right away. The sheet keeps only the resulting controller, and
        // the cast throws ClassCastException if the factory yields a different type.
        fragment.historyFeatureController = (HistoryFeatureController) DoubleCheck.provider(
                new CropScreenBrick_Factory(dependenciesFactory, lifecycleFactory, featureDependencyProvider)).get();
        // The theme provider comes straight from the screen dependencies, outside the graph.
        fragment.themeProvider = historyFeatureDependencies.$screenDependencies.getThemeProvider();
    }

    //endregion
}
