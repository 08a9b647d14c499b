/*
 * Opens and closes the features feed bottom sheet for a smart camera screen fragment. activate()
 * wraps the injected collaborators, the opening event's name and a lazily read supported-features
 * map in Dagger instance factories, and obtains a FeaturesFeedV2FeatureControllerImpl from a
 * factory built from them. It then inflates the sheet's content, wires the dismiss and show
 * callbacks, and shows the sheet. After that it clears the stored is-new flag and notifies any
 * registered listener. The controller stays in a field from activate() until deactivate(), which
 * dismisses the sheet and drops the reference.
 */
package com.yandex.smartcam.screen.featuresfeed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.passport.sloth.SlothSession_Factory;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcam.screen.SupportedFeatures;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.fullscreens.SmartCameraDivProActionHandler;
import com.yandex.smartcamera.divpro.wrapper.DivProCommonParams;
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2FeatureControllerImpl;
import com.yandex.yazeka.R;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.Map;
import java.util.Optional;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeaturesFeedV2FeatureActivator implements FeaturesFeedFeatureActivator {

    public final SmartCameraScreenFragment parentFragment;
    public final FeaturesFeedIsNewController isNewController;
    public final ThemeProvider themeProvider;
    public final Optional<DivProCommonParams> divProCommonParamsOpt;
    public final String[] divProFlags;
    public final SmartCameraDivProActionHandler actionHandler;
    public final FeaturesFeedV2DivProLogger logger;
    public final ScreenLoggerBaseReporterAdapter baseReporterAdapter;
    public final SupportedFeatures supportedFeatures;

    /**
     * Set on every activate() and cleared by deactivate(), which reads it to find the sheet to
     * dismiss; only the most recent controller is held.
     */
    public FeaturesFeedV2FeatureControllerImpl controller;

    public FeaturesFeedV2FeatureActivator(
            SmartCameraScreenFragment parentFragment,
            FeaturesFeedIsNewController isNewController,
            ThemeProvider themeProvider,
            Optional<DivProCommonParams> divProCommonParamsOpt,
            String[] divProFlags,
            SmartCameraDivProActionHandler actionHandler,
            FeaturesFeedV2DivProLogger logger,
            ScreenLoggerBaseReporterAdapter baseReporterAdapter,
            SupportedFeatures supportedFeatures
    ) {
        this.parentFragment = parentFragment;
        this.isNewController = isNewController;
        this.themeProvider = themeProvider;
        this.divProCommonParamsOpt = divProCommonParamsOpt;
        this.divProFlags = divProFlags;
        this.actionHandler = actionHandler;
        this.logger = logger;
        this.baseReporterAdapter = baseReporterAdapter;
        this.supportedFeatures = supportedFeatures;
    }

    /**
     * requireActivity() throws IllegalStateException if the fragment is not attached, and
     * Optional.get() throws NoSuchElementException if no params are present. Either failure
     * happens before the controller field or the is-new flag is touched.
     */
    @Override
    public void activate(FeaturesFeedOpenSource analyticsEvent) {
        // The supported-features map is not read here. The features map is read at most once,
        // when the provider is first invoked.
        Lazy<Map<String, Object>> supportedFeaturesMapLazy = LazyKt.lazy(() -> {
            return (Map<String, Object>) supportedFeatures.featuresWithState$delegate.getValue();
        });
        FragmentActivity fragmentActivity = parentFragment.requireActivity();
        DivProCommonParams divProCommonParams = divProCommonParamsOpt.get();
        String eventName = analyticsEvent.name;
        FeaturesFeedV2LazyProvider supportedFeaturesProvider = new FeaturesFeedV2LazyProvider(supportedFeaturesMapLazy);

        // Each ready value is wrapped as a Provider because the factory constructor takes
        // providers rather than instances; the casts below only adjust static types.
        Factory<FragmentActivity> activityFactory = InstanceFactory.create(fragmentActivity);
        Factory<ThemeProvider> themeProviderFactory = InstanceFactory.create(themeProvider);
        Factory<DivProCommonParams> divProCommonParamsFactory = InstanceFactory.create(divProCommonParams);
        Factory<String[]> divProFlagsFactory = InstanceFactory.create(divProFlags);
        Factory<FeaturesFeedV2DivProLogger> loggerFactory = InstanceFactory.create(logger);
        Factory<SmartCameraDivProActionHandler> actionHandlerFactory = InstanceFactory.create(actionHandler);
        Factory<ScreenLoggerBaseReporterAdapter> baseReporterAdapterFactory = InstanceFactory.create(baseReporterAdapter);
        Factory<String> eventNameFactory = InstanceFactory.create(eventName);
        Factory<FeaturesFeedV2LazyProvider> supportedFeaturesProviderFactory = InstanceFactory.create(supportedFeaturesProvider);

        // DoubleCheck memoizes get(), but the wrapper is created and thrown away within this call,
        // so nothing it caches carries over to the next activation.
        FeaturesFeedV2FeatureControllerImpl featureController = (FeaturesFeedV2FeatureControllerImpl) DoubleCheck.provider(
                new SlothSession_Factory(
                        (Object) activityFactory,
                        (Provider) themeProviderFactory,
                        (Provider) divProCommonParamsFactory,
                        (Provider) divProFlagsFactory,
                        (Provider) loggerFactory,
                        (Provider) actionHandlerFactory,
                        (Provider) baseReporterAdapterFactory,
                        (Provider) eventNameFactory,
                        (dagger.internal.Provider) supportedFeaturesProviderFactory,
                        10
                )).get();
        // Assigned before the null check, so deactivate() sees exactly what this call produced,
        // including null.
        controller = featureController;

        // Builds and shows the feed bottom sheet once per controller.
        if (featureController != null) {
            Context context = featureController.context;
            // A controller that already holds a dialog skips this whole block, so its sheet is
            // neither rebuilt nor shown again.
            if (featureController.dialog == null) {
                // Inflated with no parent, so the view stays detached until setContent() hands it
                // to the dialog.
                View contentView = View.inflate(context, R.layout.smartcamera_features_feed_v2_content, null);
                FlavorConfig newDialog = new FlavorConfig(context, featureController.themeProvider);
                // Both callbacks are assigned before the dialog is stored and shown, so they are
                // in place when show() runs: one forwards to onDialogDismissed(), the other passes
                // the inflated content to onDialogShown().
                newDialog.deepLinkScheme = () -> {
                    featureController.onDialogDismissed();
                    return Unit.INSTANCE;
                };
                newDialog.quasarUrl = () -> {
                    featureController.onDialogShown(contentView);
                    return Unit.INSTANCE;
                };
                featureController.dialog = newDialog;
                featureController.loadingView = contentView.findViewById(R.id.loading);
                featureController.widgetsListRv = (RecyclerView) contentView.findViewById(R.id.list);
                // The layout must contain error_view_container holding error_title,
                // error_description and error_button; otherwise a lookup returns null and the
                // calls below throw NullPointerException.
                View errorView = contentView.findViewById(R.id.error_view_container);
                ((TextView) errorView.findViewById(R.id.error_title))
                        .setText(R.string.smartcamera_features_feed_v2_error_title);
                ((TextView) errorView.findViewById(R.id.error_description))
                        .setText(R.string.smartcamera_features_feed_v2_error_description);
                Button repeatButton = (Button) errorView.findViewById(R.id.error_button);
                repeatButton.setVisibility(View.VISIBLE);
                repeatButton.setText(R.string.smartcamera_features_feed_v2_button_repeat);
                featureController.errorView = errorView;
                // The theme is applied to the content before the content is handed to the dialog.
                featureController.applyTheme(contentView);
                FlavorConfig contentDialog = featureController.dialog;
                if (contentDialog != null) {
                    contentDialog.setContent(contentView);
                }
                FlavorConfig shownDialog = featureController.dialog;
                if (shownDialog != null) {
                    // ensureDialog() runs before captiveUrl is read, and the cast sheet is shown
                    // only when that field is non-null.
                    shownDialog.ensureDialog();
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) shownDialog.captiveUrl;
                    if (bottomSheetDialog != null) {
                        bottomSheetDialog.show();
                    }
                }
            }
        }

        // Marks the features feed as seen.
        SharedPreferences prefs = (SharedPreferences) isNewController.prefs.prefs$delegate.getValue();
        prefs.edit().putBoolean("features_feed_is_new", false).apply();
        // With no listener registered, only the stored flag changes; otherwise the listener
        // receives FALSE right after the write is queued.
        Function1 isNewChangedListener = isNewController.isNewChangedListener;
        if (isNewChangedListener != null) {
            isNewChangedListener.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void tryReactivate() {
    }

    @Override
    public void deactivate() {
        if (controller != null) {
            FlavorConfig dialog = controller.dialog;
            if (dialog != null) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog.captiveUrl;
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            }
        }
        controller = null;
    }
}
