/*
 * Dagger factory that serves many bindings from one class: the $r8$classId passed at construction
 * picks a branch in get, and each branch calls activityProvider.get once. The branch then casts
 * the result, builds a new object from it, reads a field of it, or hands it to
 * DrawableUtilsApp.createConsumer. Despite its name, the provider yields whatever input the branch
 * needs, such as a Context, an MviStore, a coroutine scope or a reporter. A provider whose value
 * does not match the branch's cast fails with ClassCastException.
 */
package com.yandex.iot.qr.ui;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;

import coil.util.DrawableUtilsApp;

import com.yandex.browser.iot.IotSdkAnalytics;
import com.yandex.browser.iot.IotSdkWebInterfaceFacade;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.js.JsSerializers;
import com.yandex.iot.js.JsonCoderKt$$ExternalSyntheticLambda1;
import com.yandex.iot.permissions.domain.PermissionRequestManager;
import com.yandex.iot.permissions.domain.PermissionStatusManager;
import com.yandex.iot.permissions.domain.js.handlers.RequestPermissionJsHandler;
import com.yandex.iot.qr.ui.loading.LoadingUi;
import com.yandex.iot.qr.ui.manual.ManualUi;
import com.yandex.iot.qr.ui.model.QrModel;
import com.yandex.iot.qr.ui.model.QrModelProvider;
import com.yandex.iot.qr.ui.permissions.NoPermissionsUi;
import com.yandex.iot.qr.ui.scanner.ScannerUi;
import com.yandex.iot.qr.ui.scanner.TipUi;
import com.yandex.iot.qr.ui.scanner.WrongQrPopupUi;
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate;
import com.yandex.iot.quasar.domain.js.handlers.ConnectApDeviceJsHandler;
import com.yandex.iot.quasar.domain.js.handlers.ConnectApDevicePkcsJsHandler;
import com.yandex.iot.quasar.domain.js.handlers.GetApDeviceInfoJsHandler;
import com.yandex.iot.quasar.domain.js.handlers.GetApDeviceWifiListJsHandler;
import com.yandex.iot.report.domain.AnalyticsReporter;
import com.yandex.iot.report.domain.CompositeReporter;
import com.yandex.iot.report.domain.CompoundLoggerImpl;
import com.yandex.iot.report.domain.EventReporter;
import com.yandex.iot.sdk.domain.SdkAsyncServices;
import com.yandex.iot.sdk.domain.SdkBlockingServices;
import com.yandex.iot.splash.di.SplashActionConsumerCast;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.quasar.net.QuasarCommunicator;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.StateFlow;

import org.zaldaren.compound.Actor;
import org.zaldaren.compound.MviStore;

public final class QrActivityUi_Factory implements Factory {
    /**
     * Source of the single input of every branch; its expected type depends on $r8$classId.
     */
    public final Provider activityProvider;
    /**
     * Fixed at construction; values 0 to 28 select a case, and any other value falls to the
     * default branch.
     */
    public final int $r8$classId;

    // The first argument is ignored
    public QrActivityUi_Factory(Object module, Provider provider, int i) {
        this.$r8$classId = i;
        this.activityProvider = provider;
    }

    /**
     * Two-argument form; both constructors store only the provider and the id.
     */
    public QrActivityUi_Factory(Provider provider, int i) {
        this.$r8$classId = i;
        this.activityProvider = provider;
    }

    @Override
    public final Object get() {
        // Branches that call new produce a fresh object on every call of get; the pass-through
        // branches return whatever the provider returns.
        switch (this.$r8$classId) {
            case 0: {
                QrActivity activity = (QrActivity) this.activityProvider.get();
                return new QrActivityUi(activity);
            }
            // Cases 1, 4, 5, 6 and 7 differ only in the number given to
            // JsonCoderKt$$ExternalSyntheticLambda1 (15, 16, 19, 20 and 18), so each id must stay
            // paired with its number.
            case 1:
                return DrawableUtilsApp.createConsumer((MviStore) this.activityProvider.get(),
                        new JsonCoderKt$$ExternalSyntheticLambda1(15));
            case 2: {
                // Needs only a Context, so any Activity from the provider also fits.
                Context context = (Context) this.activityProvider.get();
                return new PermissionStatusManager(context);
            }
            case 3: {
                PermissionRequestManager manager = (PermissionRequestManager) this.activityProvider.get();
                return new RequestPermissionJsHandler(manager);
            }
            case 4:
                return DrawableUtilsApp.createConsumer((MviStore) this.activityProvider.get(),
                        new JsonCoderKt$$ExternalSyntheticLambda1(16));
            case 5:
                return DrawableUtilsApp.createConsumer((MviStore) this.activityProvider.get(),
                        new JsonCoderKt$$ExternalSyntheticLambda1(19));
            case 6:
                return DrawableUtilsApp.createConsumer((MviStore) this.activityProvider.get(),
                        new JsonCoderKt$$ExternalSyntheticLambda1(20));
            case 7:
                return DrawableUtilsApp.createConsumer((MviStore) this.activityProvider.get(),
                        new JsonCoderKt$$ExternalSyntheticLambda1(18));
            case 8: {
                // Needs a ComponentActivity, a narrower type than the Activity used by cases 9,
                // 10, 12, 13, 14 and 15.
                ComponentActivity activity = (ComponentActivity) this.activityProvider.get();
                return new QrWishSource(activity);
            }
            // Cases 9, 10, 12, 13, 14 and 15 each build a different UI class from the same
            // Activity input; case 11 instead wraps a QrModel.
            case 9: {
                Activity activity = (Activity) this.activityProvider.get();
                return new LoadingUi(activity);
            }
            case 10: {
                Activity activity = (Activity) this.activityProvider.get();
                return new ManualUi(activity);
            }
            case 11: {
                QrModel model = (QrModel) this.activityProvider.get();
                return new QrModelProvider(model);
            }
            case 12: {
                Activity activity = (Activity) this.activityProvider.get();
                return new NoPermissionsUi(activity);
            }
            case 13: {
                Activity activity = (Activity) this.activityProvider.get();
                return new ScannerUi(activity);
            }
            case 14: {
                Activity activity = (Activity) this.activityProvider.get();
                return new TipUi(activity);
            }
            case 15: {
                Activity activity = (Activity) this.activityProvider.get();
                return new WrongQrPopupUi(activity);
            }
            // Cases 16 and 17 only cast and return the provider's value, creating nothing.
            case 16:
                return (IotQuasarAppDelegate) this.activityProvider.get();
            case 17:
                return (SdkCoroutineScope) this.activityProvider.get();
            // Cases 18 to 20 each create their own QuasarCommunicator and JsSerializers(0), so no
            // instance is shared between the handlers or between calls.
            case 18: {
                UiCoroutineScope scope = (UiCoroutineScope) this.activityProvider.get();
                QuasarCommunicator communicator = new QuasarCommunicator();
                JsSerializers serializers = new JsSerializers(0);
                return new ConnectApDeviceJsHandler(scope, communicator, serializers);
            }
            case 19: {
                UiCoroutineScope scope = (UiCoroutineScope) this.activityProvider.get();
                QuasarCommunicator communicator = new QuasarCommunicator();
                JsSerializers serializers = new JsSerializers(0);
                return new ConnectApDevicePkcsJsHandler(scope, communicator, serializers);
            }
            case 20: {
                UiCoroutineScope scope = (UiCoroutineScope) this.activityProvider.get();
                QuasarCommunicator communicator = new QuasarCommunicator();
                JsSerializers serializers = new JsSerializers(0);
                return new GetApDeviceInfoJsHandler(scope, communicator, serializers);
            }
            // Works like the cases above, but passes SelectModule(4) where those pass a
            // JsSerializers.
            case 21: {
                UiCoroutineScope scope = (UiCoroutineScope) this.activityProvider.get();
                QuasarCommunicator communicator = new QuasarCommunicator();
                SelectModule module = new SelectModule(4);
                return new GetApDeviceWifiListJsHandler(scope, communicator, module);
            }
            // Reporting bindings: case 22 wraps IotSdkAnalytics in an AnalyticsReporter, case 23
            // wraps a CompositeReporter in an EventReporter, and case 25 wraps an EventReporter in
            // a CompoundLoggerImpl.
            case 22: {
                IotSdkAnalytics analytics = (IotSdkAnalytics) this.activityProvider.get();
                return new AnalyticsReporter(analytics);
            }
            case 23: {
                CompositeReporter reporter = (CompositeReporter) this.activityProvider.get();
                return new EventReporter(reporter);
            }
            case 24: {
                // Creates a new Actor from the SDK coroutine scope on each call.
                SdkCoroutineScope scope = (SdkCoroutineScope) this.activityProvider.get();
                return new Actor(scope);
            }
            case 25: {
                EventReporter reporter = (EventReporter) this.activityProvider.get();
                return new CompoundLoggerImpl(reporter);
            }
            case 26:
                // Returns the facade's cookieManager field as it is, without creating anything.
                return ((IotSdkWebInterfaceFacade) this.activityProvider.get()).cookieManager;
            case 27: {
                SdkAsyncServices services = (SdkAsyncServices) this.activityProvider.get();
                return new SdkBlockingServices(services);
            }
            case 28:
                // Builds the same kind of consumer as case 1, but with
                // SplashActionConsumerCast.INSTANCE as the second argument.
                return DrawableUtilsApp.createConsumer((MviStore) this.activityProvider.get(),
                        SplashActionConsumerCast.INSTANCE);
            default:
                // Every id outside 0 to 28, negative ones included, ends here and casts the
                // provider's value to StateFlow.
                return (StateFlow) this.activityProvider.get();
        }
    }
}
