/*
 * Bundles many small no-argument callbacks into one Function0 type, with the integer given at
 * construction choosing which branch of invoke runs against the stored target. Each branch casts
 * the target to the type it expects, then reads a value, builds a small object or triggers an
 * action on it. Branches that only cause side effects return Unit.INSTANCE, because Function0 must
 * always return a value. Nothing is cached between calls, so each invoke re-reads the target's
 * current state.
 */
package com.yandex.smartcam;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.div.data.Variable;
import com.yandex.quasar.ble.connection.config.BleGattConfigProvider;
import com.yandex.searchapp.authenticator.AuthenticatorFactory;
import com.yandex.searchapp.authenticator.activity.AuthenticatorActivity;
import com.yandex.searchapp.flexntp.FlexNtpDocumentEngineCreatorStorage;
import com.yandex.searchapp.flexntp.FlexNtpSecondaryScreensVariablesController;
import com.yandex.searchapp.flexntp.IslandBbarMordaVariableController;
import com.yandex.searchapp.flexntp.bottomsheet.FlexBottomSheetFragment;
import com.yandex.searchapp.navigation.toolbar.ActiveScreenProvider;
import com.yandex.smartcam.screen.CameraControlsViewHolderV2;
import com.yandex.smartcam.screen.RequestPermissionUiController;
import com.yandex.smartcam.screen.SmartCameraCameraPermissionController;
import com.yandex.smartcam.screen.SmartCameraScreenPreferences;
import com.yandex.smartcam.screen.SupportedFeatures;
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProvider;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedIsNewController;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedV2FeatureActivator;
import com.yandex.smartcam.screen.feedback.FeedbackMenuItemProvider;
import com.yandex.smartcam.screen.gallery.GalleryUiController;
import com.yandex.smartcam.util.ContextUtilsKt;
import com.yandex.smartcam.view.ContainerWrapperImpl;
import com.yandex.smartcam.view.balloon.DefaultBalloonViewHolder;
import com.yandex.smartcamera.multiplatform.feedback.FeedbackFeatureController;

import flex.engine.DocumentEngine;
import flex.feature.timed.action.DelayedActionHandler;

import io.appmetrica.analytics.AppMetricaYandex;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import ru.yandex.mt.image_tracker.TrackerImage;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

// One Function0 shared by several call sites; classId selects which body runs on target.
public final class SharedFunction0 implements Function0 {
    /**
     * Fixed at construction; it must match the runtime type of target, because each branch casts
     * without checking and a mismatch throws ClassCastException.
     */
    public final int classId;
    /**
     * The receiver every branch works on; it is stored as Object and cast inside invoke.
     */
    public final Object target;

    /**
     * Takes the target first and the id second, the reverse of the field order.
     */
    public SharedFunction0(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Dispatches on classId; any id with no case of its own falls through to the default branch,
     * which treats the target as a DefaultBalloonViewHolder.
     */
    @Override
    public final Object invoke() {
        int id = classId;
        // Returned by case 12 when no document engine can be resolved, so callers of that branch
        // must handle null.
        Object noValue = null;
        Object receiver = target;
        switch (id) {
            case 0:
                {
                    // The isHigh flag selects which dimension resource gives the bottom sheet's
                    // minimal size; the result is a float read from resources, not a constant.
                    BottomSheetHeightProvider provider = (BottomSheetHeightProvider) receiver;
                    boolean isHigh = provider.isHigh;
                    Context context = provider.context;
                    return isHigh
                            ? ContextUtilsKt.getDimenFloat(context,
                            com.yandex.yazeka.R.dimen.smartcamera_bottom_sheet_minimal_size_high)
                            : ContextUtilsKt.getDimenFloat(context,
                            com.yandex.yazeka.R.dimen.smartcamera_bottom_sheet_minimal_size);
                }
            case 1:
                // Only fetches the reporter. Unlike MetricaReporterCreator, it does not activate it first.
                return AppMetricaYandex.getReporter(((BleGattConfigProvider) receiver).getContext(),
                        "APPMETRICA_BLE_REPORTER_API_KEY");
            // Cut: ids 2, 4, 5, 10, 14, 25, 26 and 27 (login handlers, authenticator coroutine
            // context and application, route handler document engine, gallery image loader,
            // feedback environment info, user agent, login email); no file creates them (id 10
            // is SearchAppFlexRouteHandlerProviderEngineFactory now).
            case 3:
                {
                    ComponentActivity activity = (AuthenticatorActivity) receiver;
                    return AuthenticatorFactory.obtainFacadeUiProcess(activity, activity.getLifecycle());
                }
            // Kind 6 moved to com.yandex.searchapp.authenticator.impl.MetricaReporterCreator; no file creates it here.
            // Kind 7 moved to com.yandex.searchapp.flexntp.BenderOfflineVariableCreator; no file creates it here.
            case 8:
                {
                    // Reads the shown state on every call and wraps it in a fresh BooleanVariable,
                    // so the variable is a snapshot and does not track later changes.
                    boolean shown = ((FlexNtpSecondaryScreensVariablesController) receiver).secondaryScreensShownState
                            .isShown();
                    return new Variable.BooleanVariable("is_secondary_screen_shown", shown);
                }
            case 9:
                {
                    IslandBbarMordaVariableController controller = (IslandBbarMordaVariableController) receiver;
                    int barHeight = controller.islandBottomBarViewProvider.bottomBarHeight;
                    // Adds the current bottom inset, held as a Number behind a delegate, to the
                    // bar height, both in pixels, and converts the sum to dp; for example, an
                    // inset of 48 px plus a bar of 96 px gives 144 px before conversion.
                    double heightDp = SizeKt.pxToDp(((Number) controller.islandBottomBarBottomInsetHolder.bottomInset.$$delegate_0.getValue())
                            .intValue() + barHeight);
                    return new Variable.DoubleVariable("bottom_toolbar_height", heightDp);
                }
            case 11:
                // Returns the target itself, cast to DelayedActionHandler, with no other work.
                return (DelayedActionHandler) receiver;
            case 12:
                {
                    // Any of three gaps yields null here: no fragment arguments, no
                    // "dependencies_label" string in them, or no provider stored under that label.
                    BaseBundle arguments = ((FlexBottomSheetFragment) receiver).getArguments();
                    String label;
                    if (arguments != null) {
                        label = arguments.getString("dependencies_label");
                    } else {
                        label = null;
                    }
                    Provider provider;
                    if (label != null) {
                        provider = (Provider) FlexNtpDocumentEngineCreatorStorage.INSTANCE.get(label);
                    } else {
                        provider = null;
                    }
                    // A provider is only looked up by label; get() is called on each invoke, so
                    // the engine comes from whatever that provider returns at that moment.
                    return provider != null ? (DocumentEngine) provider.get() : noValue;
                }
            case 13:
                ((ActiveScreenProvider) receiver).updateActiveScreen();
                return Unit.INSTANCE;
            case 15:
                ((TrackerImage) receiver).release();
                return Unit.INSTANCE;
            case 16:
                // Reading the delegate yields the permission layout view, and the button is then
                // found inside it by id; if the id is absent, findViewById returns null.
                return ((View) ((RequestPermissionUiController) receiver).cameraPermissionLayout$delegate.getValue())
                        .findViewById(com.yandex.yazeka.R.id.smartcamera_camera_permission_button);
            case 17:
                ((SmartCameraCameraPermissionController) receiver).tryRequestPermissionOrSettings();
                return Unit.INSTANCE;
            case 18:
                {
                    View group = ((CameraControlsViewHolderV2) receiver).getGroup();
                    return new ContainerWrapperImpl(group);
                }
            case 19:
                // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
                return ((SmartCameraScreenPreferences) receiver).context.getSharedPreferences("smartcamera_screen_prefs", 0);
            case 20:
                // Defaults to true when the key was never written, so the menu item counts as new
                // until some code stores false.
                return ((SharedPreferences) ((FavoritesMenuItemProvider) receiver).isNewController.prefs.prefs$delegate
                        .getValue()).getBoolean("favorites_menu_is_new", true);
            case 21:
                // Fetches the user info provider through the factory on each call and casts it to
                // the concrete implementation.
                return (UserInfoProviderImpl) ((SmartCameraScreenDependencies) receiver).getFactory().getUserInfoProvider()
                        .get();
            case 22:
                {
                    SupportedFeatures supportedFeatures = ((FeaturesFeedV2FeatureActivator) receiver).supportedFeatures;
                    Iterable availableFeatures = (Iterable) (Set) supportedFeatures.availableFeatures$delegate.getValue();
                    // When availableFeatures is not a Collection, a size of 10 is assumed for
                    // sizing.
                    int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(availableFeatures,
                            10));
                    // Small sets are raised to a capacity of 16; for example, three features give
                    // a computed capacity below 16, so 16 is used.
                    int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                    // LinkedHashMap keeps the iteration order of availableFeatures, so callers see
                    // features in that order.
                    Map map = new LinkedHashMap<>(capacity);
                    for (Object feature : availableFeatures) {
                        String featureName = (String) feature;
                        // Maps each available feature to whether it is also enabled; features that
                        // are only enabled but not available never appear.
                        map.put(feature, supportedFeatures.getEnabledFeatures().contains(featureName));
                    }
                    return map;
                }
            case 23:
                // Also defaults to true, so the features feed reads as new until false is stored.
                return ((SharedPreferences) ((FeaturesFeedIsNewController) receiver).prefs.prefs$delegate.getValue())
                        .getBoolean("features_feed_is_new", true);
            case 24:
                return (FeedbackFeatureController) ((FeedbackMenuItemProvider) receiver).feedbackComponent.provideFeedbackFeatureControllerProvider
                        .get();
            case 28:
                ((GalleryUiController) receiver).galleryViewModel.galleryController.tryToShowGallery();
                return Unit.INSTANCE;
            default:
                {
                    // Looks up the balloon tail inside the root view by the holder's tail id; the
                    // ImageView cast fails if that id points at another view type.
                    DefaultBalloonViewHolder holder = (DefaultBalloonViewHolder) receiver;
                    return (ImageView) holder.root.findViewById(holder.tailViewId);
                }
        }
    }
}
