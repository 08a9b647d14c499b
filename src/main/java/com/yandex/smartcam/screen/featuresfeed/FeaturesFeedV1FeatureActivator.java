/*
 * Shows, dismisses and re-initializes the features feed bottom sheet as a child fragment of the
 * parent screen fragment, and finds it again by the fixed TAG. activate creates a new sheet,
 * initializes it, shows it, then clears the "features_feed_is_new" preference and tells the
 * optional listener. deactivate and tryReactivate look the sheet up by tag and do nothing when no
 * FeaturesFeedBottomSheet is found. initializeFragment builds a fresh environment from cached
 * providers over the dependencies, wires the sheet's collaborators, and raises the shared screen
 * lock count by one.
 */
package com.yandex.smartcam.screen.featuresfeed;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.chatlist.UtilsKt;
import com.yandex.divpro.stories.story.StoryProgressBarProvider_Factory;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.div.DivContextFactoryImpl;
import com.yandex.smartcam.screen.ScreenLock;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProvider$$ExternalSyntheticLambda2;
import com.yandex.smartcam.screen.di.SmartCameraScreenProvidersFactory;
import com.yandex.smartcam.screen.featuresfeed.di.ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1;
import com.yandex.smartcam.screen.permission.di.SmartCameraPermissionsModule_Companion_ProvideGalleryPermissionWrapperFactory;
import com.yandex.smartcamera.camera.CameraListener_Factory;
import com.yandex.smartcamera.multiplatform.featuresfeed.FeaturesFeedBottomSheet;
import com.yandex.smartcamera.multiplatform.featuresfeed.arch.FeaturesFeedEnvironment;
import com.yandex.smartcamera.palette.DivPalette;
import com.yandex.smartcamera.search2.QrCodeHandler_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

import yads.a42;

/**
 * Responsible for managing activation and deactivation of the Features Feed bottom sheet.
 */
public final class FeaturesFeedV1FeatureActivator implements FeaturesFeedFeatureActivator {

    /**
     * Used both to add the sheet and to find it later, so the lookups in deactivate and
     * tryReactivate only find sheets added under this exact tag.
     */
    private static final String TAG = "SmartCameraFeaturesFeed";

    public final SmartCameraScreenFragment parentFragment;
    public final ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1 featuresFeedDependencies;
    public final ScreenLock screenLock;
    public final FeaturesFeedIsNewController isNewController;

    public FeaturesFeedV1FeatureActivator(
            SmartCameraScreenFragment parentFragment,
            ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1 featuresFeedDependencies,
            FeaturesFeedIsNewController isNewController,
            ScreenLock screenLock) {
        this.parentFragment = parentFragment;
        this.featuresFeedDependencies = featuresFeedDependencies;
        this.isNewController = isNewController;
        this.screenLock = screenLock;
    }

    @Override
    public void activate(FeaturesFeedOpenSource source) {
        FeaturesFeedBottomSheet sheet = new FeaturesFeedBottomSheet();
        initializeFragment(sheet, source);
        // Initialization runs before show, so the sheet already holds its controller and
        // dependencies when the fragment manager attaches it.
        sheet.show(parentFragment.getChildFragmentManager(), TAG);

        // Marks the features feed as no longer new.
        SharedPreferences prefs = (SharedPreferences) isNewController.prefs.prefs$delegate.getValue();
        CachePolicy$EnumUnboxingLocalUtility.m(prefs, "features_feed_is_new", false);
        FavoritesMenuItemProvider$$ExternalSyntheticLambda2 listener = isNewController.isNewChangedListener;
        // The listener is optional; when it is null the preference is still written but nobody is
        // notified.
        if (listener != null) listener.invoke(Boolean.FALSE);
    }

    @Override
    public void deactivate() {
        Fragment fragment = parentFragment.getChildFragmentManager().findFragmentByTag(TAG);
        // instanceof is false for null, so a missing fragment and a fragment of another type both
        // end up as null.
        FeaturesFeedBottomSheet sheet = fragment instanceof FeaturesFeedBottomSheet
                ? (FeaturesFeedBottomSheet) fragment
                : null;
        // Dismissing with state loss allowed means this call does not throw after the parent's
        // state was saved, though the dismissal can be lost on restore.
        if (sheet != null) sheet.dismissAllowingStateLoss();
    }

    @Override
    public void tryReactivate() {
        Fragment fragment = parentFragment.getChildFragmentManager().findFragmentByTag(TAG);
        FeaturesFeedBottomSheet sheet = fragment instanceof FeaturesFeedBottomSheet
                ? (FeaturesFeedBottomSheet) fragment
                : null;
        // Re-initializes the existing sheet in place without showing it again, passing
        // REACTIVATE's name as the source.
        if (sheet != null) initializeFragment(sheet, FeaturesFeedOpenSource$Menu.REACTIVATE);
    }

    // region Feature initialization.

    public void initializeFragment(
            FeaturesFeedBottomSheet fragment,
            FeaturesFeedOpenSource source) {
        // The sheet's own lifecycle, not the parent's, is handed to the controller, so the
        // controller follows the sheet.
        Lifecycle lifecycle = fragment.getLifecycle();
        // The result is unused; requireContext throws IllegalStateException when the parent is not
        // attached, which stops initialization early.
        parentFragment.requireContext();
        String sourceName = source.name;

        // Builds the features feed environment from the dependency graph.
        InstanceFactory dependenciesFactory = (InstanceFactory) InstanceFactory.create(featuresFeedDependencies);
        // Each DoubleCheck wrapper runs its factory at most once, but the whole graph is rebuilt
        // on every call, so nothing is shared between two initializations.
        Provider activityProvider = DoubleCheck.provider(new SmartCameraScreenProvidersFactory(dependenciesFactory, 29));
        Provider qrCodeHandlerProvider = DoubleCheck.provider(new QrCodeHandler_Factory(activityProvider, 15));
        Provider progressBarProvider = DoubleCheck.provider(
                new StoryProgressBarProvider_Factory(qrCodeHandlerProvider, dependenciesFactory, 6));
        Provider otherActivityProvider = DoubleCheck.provider(new SmartCameraScreenProvidersFactory(dependenciesFactory, 28));
        Provider firstBarProvider = DoubleCheck.provider(
                new StoryProgressBarProvider_Factory(dependenciesFactory, otherActivityProvider, 5));
        Provider firstListenerProvider = DoubleCheck.provider(
                new CameraListener_Factory(progressBarProvider, firstBarProvider, 15));
        Provider secondBarProvider = DoubleCheck.provider(
                new StoryProgressBarProvider_Factory(dependenciesFactory, otherActivityProvider, 4));
        Provider secondListenerProvider = DoubleCheck.provider(
                new CameraListener_Factory(progressBarProvider, secondBarProvider, 14));
        // Only this provider's get is called here; the other providers are resolved through it.
        FeaturesFeedEnvironment environment = (FeaturesFeedEnvironment) DoubleCheck.provider(
                new SmartCameraPermissionsModule_Companion_ProvideGalleryPermissionWrapperFactory(
                        dependenciesFactory, firstListenerProvider, secondListenerProvider)).get();

        SmartCameraScreenDependencies screenDependencies = featuresFeedDependencies.$screenDependencies;
        ThemeProvider themeProvider = screenDependencies.getThemeProvider();
        DivContextFactoryImpl divContextFactory = featuresFeedDependencies.divContextFactory;
        UtilsKt.checkNotNullFromComponent(divContextFactory);
        DivPalette divPalette = featuresFeedDependencies.divPalette;
        UtilsKt.checkNotNullFromComponent(divPalette);

        // The controller gets the sheet lifecycle, the environment, theme provider, div context
        // factory, palette and source name, and is then attached to the sheet.
        a42 featureController = new a42();
        featureController.a = lifecycle;
        featureController.b = environment;
        featureController.c = themeProvider;
        featureController.d = divContextFactory;
        featureController.e = divPalette;
        featureController.f = sourceName;
        fragment.featureController = featureController;

        fragment.themeProvider = screenDependencies.getThemeProvider();
        fragment.deps = featuresFeedDependencies;

        // Locks the screen while the features feed is shown.
        int locks = ++screenLock.locks;
        MutableStateFlow isLocked = screenLock._isLocked;
        isLocked.setValue(Boolean.valueOf(locks > 0));
    }

    // endregion Feature initialization.
}
