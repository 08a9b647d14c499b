/*
 * Serves many unrelated dependency bindings with one Factory class: each instance keeps one
 * upstream Provider and an integer id fixed at construction, and get() switches on that id to
 * produce the value. Most cases read the upstream provider once and then either wrap its result in
 * a new object, cast it and pass it on unchanged, or derive something from it such as shared
 * preferences, a view, an activity or a URL. The id must match the type the upstream provider
 * yields, because every case casts that value. Any id outside 0–28 falls to the default case,
 * which expects a Lifecycle.
 */
package com.yandex.smartcam.screen;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.Lifecycle;

import com.yandex.chatlist.UtilsKt;
import com.yandex.payment.sdk.analytics.OpenTelemetryReporter;
import com.yandex.payment.sdk.biochallenge.BioChallengeCallbacksImpl;
import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;
import com.yandex.payment.sdk.core.impl.PaymentApiImpl;
import com.yandex.payment.sdk.core.impl.bind.BindingModel;
import com.yandex.payment.sdk.core.utils.BackendAuthorizationServiceImpl;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.di.modules.FlexModule$provideOauthTokenProvider$1;
import com.yandex.payment.sdk.flex.model.ScreenControllerDelegate;
import com.yandex.payment.sdk.route.NativeRoutesExecutor;
import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.analytics.LogsProviderLambda44;
import com.yandex.smartcam.menu.TextMenuItem;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.controller.tca.DivProFeature;
import com.yandex.smartcam.screen.feedback.FeedbackMenuItemProvider;
import com.yandex.smartcam.screen.mode.view.SmartCameraActiveModeIndicator;
import com.yandex.xplat.payment.sdk.Analytics;
import com.yandex.xplat.payment.sdk.BindingService;
import com.yandex.xplat.payment.sdk.CheckPaymentPollingConfig;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.IPaymentService;
import com.yandex.xplat.payment.sdk.PayBindingService;
import com.yandex.xplat.xflags.EqOperation;
import com.yandex.xplat.xflags.FlagsSync;
import com.yandex.smartcam.screen.R;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Optional;

import kotlinx.coroutines.flow.MutableSharedFlow;

import okio.AsyncTimeout$Companion;
import okio.Path$Companion;

import yads.NoBranchMatched$$ExternalSyntheticLambda0;

public final class CameraControlsViewHolderV2_Factory implements Factory {
    /**
     * Picks the case in get() and never changes, so one instance always yields the same kind of
     * value.
     */
    public final int $r8$classId;
    /**
     * Read on every call to get(), so each case that calls new builds a fresh instance each time.
     */
    public final Provider viewHolderProvider;

    /**
     * The first argument is not stored; apart from that this matches the two-argument constructor.
     */
    public CameraControlsViewHolderV2_Factory(Object o, Provider provider, int i) {
        this.$r8$classId = i;
        this.viewHolderProvider = provider;
    }

    public CameraControlsViewHolderV2_Factory(Provider provider, int i) {
        this.$r8$classId = i;
        this.viewHolderProvider = provider;
    }

    @Override
    public final Object get() {
        // The class id selects which binding this shared factory provides
        switch (this.$r8$classId) {
            case 0:
                {
                    // Cases 0 and 20 both wrap the same screen view holder type, each in its own
                    // controller.
                    SmartCameraScreenViewHolder holder = (SmartCameraScreenViewHolder) this.viewHolderProvider.get();
                    return new CameraControlsViewHolderV2(holder);
                }
            case 1:
                {
                    ExtendedEventReporter reporter = (ExtendedEventReporter) this.viewHolderProvider.get();
                    return new BioChallengeCallbacksImpl(reporter);
                }
            case 2:
                {
                    // The result does not depend on which environment is set: ordinals 0 to 4 pass
                    // both checks and get a polling config built with null. Any other ordinal
                    // calls the no-branch helper, and the case returns null if that call comes
                    // back.
                    PaymentSdkEnvironment environment = ((LibraryBuildConfig) this.viewHolderProvider.get()).environment;
                    int ordinal = environment.ordinal();
                    if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                        NoBranchMatched$$ExternalSyntheticLambda0.m();
                    } else {
                        int ordinal1 = environment.ordinal();
                        if (ordinal1 == 0 || ordinal1 == 1 || ordinal1 == 2 || ordinal1 == 3 || ordinal1 == 4) {
                            return new CheckPaymentPollingConfig(null);
                        }
                        NoBranchMatched$$ExternalSyntheticLambda0.m();
                    }
                    return null;
                }
            case 3:
                {
                    BindingService service = (BindingService) this.viewHolderProvider.get();
                    return new BindingModel(service);
                }
            case 4:
                // Mode 0 is Context.MODE_PRIVATE; case 14 opens the same file the same way.
                return ((Context) this.viewHolderProvider.get()).getSharedPreferences("flags_preferencese", 0);
            case 5:
                // Cases 5 to 8, 10, 12 and 13 only cast the upstream value and return it, binding
                // it under a narrower type.
                return (Analytics) this.viewHolderProvider.get();
            case 6:
                return (Analytics) this.viewHolderProvider.get();
            case 7:
                return (Analytics) this.viewHolderProvider.get();
            case 8:
                return (MutableSharedFlow) this.viewHolderProvider.get();
            case 9:
                {
                    PayBindingService service = (PayBindingService) this.viewHolderProvider.get();
                    return new EqOperation(2);
                }
            case 10:
                return (OpenTelemetryReporter) this.viewHolderProvider.get();
            case 11:
                {
                    // Casts the bound PaymentApi to PaymentApiImpl to reach its component's
                    // service provider, so binding any other PaymentApi implementation makes this
                    // case throw ClassCastException.
                    IPaymentService service = (IPaymentService) ((PaymentApiImpl) (PaymentApi) this.viewHolderProvider.get()).apiComponent.provideIPaymentServiceProvider
                            .get();
                    UtilsKt.checkNotNullFromProvides(service);
                    return service;
                }
            case 12:
                return (OpenTelemetryReporter) this.viewHolderProvider.get();
            case 13:
                return (ScreenControllerDelegate) this.viewHolderProvider.get();
            case 14:
                return ((Context) this.viewHolderProvider.get()).getSharedPreferences("flags_preferencese", 0);
            case 15:
                // Returns the backend URL that the build config computes, not the config itself.
                return ((LibraryBuildConfig) this.viewHolderProvider.get()).getPaymentsSDKBackendURL();
            case 16:
                {
                    BackendAuthorizationServiceImpl impl = (BackendAuthorizationServiceImpl) this.viewHolderProvider.get();
                    return new FlexModule$provideOauthTokenProvider$1();
                }
            case 17:
                {
                    NativeRoutesExecutor executor = (NativeRoutesExecutor) this.viewHolderProvider.get();
                    return new AsyncTimeout$Companion(1);
                }
            case 18:
                {
                    NativeRoutesExecutor executor = (NativeRoutesExecutor) this.viewHolderProvider.get();
                    return new Path$Companion(2);
                }
            case 19:
                {
                    ExtendedEventReporter reporter = (ExtendedEventReporter) this.viewHolderProvider.get();
                    return new FlagsSync(2);
                }
            case 20:
                {
                    SmartCameraScreenViewHolder holder = (SmartCameraScreenViewHolder) this.viewHolderProvider.get();
                    return new RequestPermissionUiController(holder);
                }
            case 21:
                {
                    Activity activity = (Activity) this.viewHolderProvider.get();
                    return new SmartCameraScreenPreferences(activity);
                }
            case 22:
                {
                    SmartCameraScreenLogger logger = (SmartCameraScreenLogger) this.viewHolderProvider.get();
                    return new ScreenLoggerBaseReporterAdapter(logger);
                }
            case 23:
                {
                    Optional optional = (Optional) this.viewHolderProvider.get();
                    return new DivProFeature(optional);
                }
            case 24:
                {
                    // Looks up the indicator under the holder's root view by id; findViewById
                    // returns null when no such view exists, and that result goes to the not-null
                    // check below.
                    SmartCameraActiveModeIndicator indicator = (SmartCameraActiveModeIndicator) ((SmartCameraScreenViewHolder) this.viewHolderProvider.get()).getRootView()
                            .findViewById(R.id.smartcamera_active_mode_indicator);
                    UtilsKt.checkNotNullFromProvides(indicator);
                    return indicator;
                }
            case 25:
                {
                    FeedbackMenuItemProvider provider = (FeedbackMenuItemProvider) this.viewHolderProvider.get();
                    // Each call builds a new menu item with the provider's current title and the
                    // fixed key "feedback"; the lambda captures the provider with variant 8.
                    return new TextMenuItem(provider.title, "feedback",
                            new LogsProviderLambda44(provider, 8));
                }
            case 26:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this binding and the identical case 27 may only be resolved while it is
                // attached.
                return ((SmartCameraScreenFragment) this.viewHolderProvider.get()).requireActivity();
            case 27:
                return ((SmartCameraScreenFragment) this.viewHolderProvider.get()).requireActivity();
            case 28:
                {
                    // Only the activity's application context reaches the provider, so it holds no
                    // reference to the activity.
                    Context context = (Activity) this.viewHolderProvider.get();
                    return new ApplicationInfoProviderImpl(context.getApplicationContext());
                }
            default:
                // Covers every other id, negatives included; the upstream value must be a
                // Lifecycle, and a coroutine scope is derived from it.
                return FlowExtAppKt.getCoroutineScope((Lifecycle) this.viewHolderProvider.get());
        }
    }
}
