/*
 * Binds browser-side mojo interface factories into an InterfaceRegistry, either for one
 * RenderFrameHost or for one WebContents, and starts browser loading with a listener attached. The
 * two static factory holders are state shared by both registration methods. Each method reads them
 * at call time, and a holder that is still null makes that method skip its whole group of
 * interfaces, so the holders must be assigned before registration runs if those interfaces are
 * wanted. Within a group, most factories are built only when a feature flag is on or an injected
 * Optional is present. A factory is added to the registry only when it ends up non-null.
 */
package org.chromium.chrome.browser;

import android.content.Context;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.mojo.BindingFactoriesImpl;
import com.yandex.browser.mojo.NonTurboappBindingFactoriesImpl;
import com.yandex.browser.neuro.api.mojom.NeuroTranslateBackend_Internal;
import com.yandex.browser.neuro.editor.mojo.NeuroEditorMojoFactories;
import com.yandex.browser.neuro.translator.mojo.NeuroTranslatorMojoFactories;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend_Internal;
import com.yandex.browser.report.reporter.TurboAppReporter;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.root.MainRoot2;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.shortcuts.ShortcutControllerModern;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.turboapps.api.appforceupdate.AppForceUpdateDialogFactory;
import com.yandex.browser.turboapps.api.apppin.AppPinDialogFactory;
import com.yandex.browser.turboapps.api.auth.AuthBackendInterfaceFactory;
import com.yandex.browser.turboapps.api.autofill.TurboAppAutofillDialogFactory;
import com.yandex.browser.turboapps.api.metrica.MetricaBackendDelegate;
import com.yandex.browser.turboapps.api.mojom.AppBackend_Internal;
import com.yandex.browser.turboapps.api.portalauth.PortalAuthBackendDelegate;
import com.yandex.browser.turboapps.api.portalauth.PortalAuthBackendObservableFactory;
import com.yandex.browser.turboapps.api.user.UserBackendFactory;
import com.yandex.browser.turboapps.mojom.RendererDelegateBackend_Internal;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.utils.TabMovingDelegate;
import com.yandex.browser.webapi.passport.PassportApiFactory;
import com.yandex.browser.yazeka_chat.api.mojom.YazekaChatBackend_Internal;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import org.chromium.base.Log;
import org.chromium.base.UserData;
import org.chromium.base.UserDataHost;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.RenderFrameHost;
import org.chromium.content_public.browser.WebContents;
import org.chromium.neuroedit.mojom.NeuroEditor_Internal;
import org.chromium.passport_mobile_api.mojom.PassportApiService_Internal;
import org.chromium.payments.mojom.PaymentRequest_Internal;
import org.chromium.services.service_manager.InterfaceRegistry;
import org.chromium.shape_detection.mojom.BarcodeDetection_Internal;

import ru.yandex.json.BlockParser;

/**
 * The hook methods keep no instance state; everything they read comes from the static fields below
 * or from their arguments.
 */
public final class AppHooksImpl extends AppHooks {
    /**
     * Source of most factories registered by both methods; while it is null, neither method
     * registers anything from it, not even the interfaces that need no flag.
     */
    public static BindingFactoriesImpl sBindingFactories;
    /**
     * Supplies the payment request delegate for frames and the pay sticky button for WebContents;
     * null skips both.
     */
    public static NonTurboappBindingFactoriesImpl sNonTurboappBindingFactories;
    /**
     * Cached result of getNotificationUiManagerDelegate; null until the first call.
     */
    public static NotificationUiManagerDelegate sNotificationUiManagerDelegate;

    public AppHooksImpl() {
    }

    /**
     * The first call builds the delegate from the application context held by Log and stores it;
     * later calls return that same object without reading the context again.
     */
    @Override // org.chromium.chrome.browser.AppHooks
    public final NotificationUiManagerDelegate getNotificationUiManagerDelegate() {
        if (sNotificationUiManagerDelegate == null) {
            Context sApplicationContext = Log.sApplicationContext;
            NotificationUiManagerDelegate notificationUiManagerDelegate = new NotificationUiManagerDelegate();
            notificationUiManagerDelegate.a = sApplicationContext;
            sNotificationUiManagerDelegate = notificationUiManagerDelegate;
        }
        return sNotificationUiManagerDelegate;
    }

    /**
     * Adds per-frame bindings: payment request from the non-turboapp holder, and the passport API
     * and barcode detection from the main holder, each group skipped when its holder is null.
     */
    @Override // org.chromium.chrome.browser.AppHooks
    public final void registerChromeRenderFrameHostInterfaces(InterfaceRegistry interfaceRegistry, RenderFrameHost renderFrameHost) {
        NonTurboappBindingFactoriesImpl nonTurboappBindingFactoriesImpl = sNonTurboappBindingFactories;
        if (nonTurboappBindingFactoriesImpl != null) {
            // The CallbackHolder receives this RenderFrameHost together with the payment request
            // delegate, so each frame gets its own factory object.
            interfaceRegistry.addInterface(PaymentRequest_Internal.MANAGER, new CallbackHolder(4, renderFrameHost, nonTurboappBindingFactoriesImpl.paymentRequestFactoryDelegate));
        }
        BindingFactoriesImpl bindingFactoriesImpl = sBindingFactories;
        if (bindingFactoriesImpl != null) {
            // Both providers are passed on as Lazy rather than resolved here, so registration does
            // not call get() on them.
            Lazy portalLoginController = bindingFactoriesImpl.mPortalLoginController;
            Lazy portalAccountProvider = bindingFactoriesImpl.mPortalAccountProvider;
            interfaceRegistry.addInterface(PassportApiService_Internal.MANAGER, new PassportApiFactory(portalAccountProvider, portalLoginController));
            // The getClass() result is discarded; the call only dereferences the static field
            // again before the next registration.
            sBindingFactories.getClass();
            interfaceRegistry.addInterface(BarcodeDetection_Internal.MANAGER$1, new MainRoot$3());
        }
    }

    /**
     * Adds per-WebContents bindings. The pay sticky button comes from the non-turboapp holder, and
     * everything else comes from the main holder, including the neuro editor and translator
     * factories stored on the WebContents itself.
     */
    @Override // org.chromium.chrome.browser.AppHooks
    public final void registerChromeWebContentsInterfaces(InterfaceRegistry interfaceRegistry, WebContents webContents) {
        ClidProviderHolder payStickyButtonFactory;
        AuthBackendInterfaceFactory authBackendInterfaceFactory;
        TabMovingDelegate appForceUpdateFactory;
        AppHooksImpl$AppBackendFactory div2CardSpec;
        AppHooksImpl$AppReportingBackendFactory pipFactory;
        NavigationBarSystemState navigationBarSystemState;
        AppHooksImpl$AutofillDelegateFactory cameraTypeChecker;
        AppHooksImpl$AppPinBackendFactory appPinChecker;
        AppHooksImpl$ShortcutsBackendFactory shortcutSpec;
        NonTurboappBindingFactoriesImpl nonTurboappBindingFactoriesImpl = sNonTurboappBindingFactories;
        if (nonTurboappBindingFactoriesImpl != null) {
            // With the flag disabled no factory is made. With it enabled a factory is always made,
            // even when no ChromiumTab matches the WebContents. Example: a WebContents without a
            // tab and the flag on still registers PayStickyButtonBackend with a ClidProviderHolder
            // built from a null tab component.
            if (Features.YANDEX_PAY_STICKY_BUTTON.isDisabled()) {
                payStickyButtonFactory = null;
            } else {
                ChromiumTab fromWebContents = ChromiumTab.fromWebContents(webContents);
                payStickyButtonFactory = new ClidProviderHolder(fromWebContents != null ? fromWebContents.mTabComponent : null);
            }
            if (payStickyButtonFactory != null) {
                interfaceRegistry.addInterface(PayStickyButtonBackend_Internal.MANAGER, payStickyButtonFactory);
            }
        }
        BindingFactoriesImpl bindingFactoriesImpl = sBindingFactories;
        if (bindingFactoriesImpl != null) {
            Optional optional = bindingFactoriesImpl.mMetricaBackendDelegate;
            // The metrica factory exists only when the delegate Optional is present; an absent
            // Optional leaves AppBackend_Internal.MANAGER$6 unbound.
            CallbackHolder metricaFactory = optional.isPresent() ? new CallbackHolder(26, (MetricaBackendDelegate) optional.get(), webContents) : null;
            if (metricaFactory != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$6, metricaFactory);
            }
            BindingFactoriesImpl bindingFactoriesImpl2 = sBindingFactories;
            bindingFactoriesImpl2.getClass();
            // This single flag object gates the auth, pull-to-refresh, reporting and navigation
            // bar state factories below, so turning it off removes all four bindings at once.
            UpliftFeature upliftFeature = Features.TURBO_APPS;
            // Both the flag and its "public_auth_api" boolean parameter must be true. Example:
            // with the flag enabled and the parameter false the result is null, and MANAGER$4 is
            // not bound. The four controller Optionals are unwrapped with get() without the
            // isPresent() check used for other Optionals in this method.
            authBackendInterfaceFactory = (!upliftFeature.isEnabled() || !upliftFeature.getBooleanParam("public_auth_api")) ? null : new AuthBackendInterfaceFactory((Lazy) bindingFactoriesImpl2.mAuthController.get(), (Lazy) bindingFactoriesImpl2.mGetUserIdController.get(), (Lazy) bindingFactoriesImpl2.mIdentifyController.get(), (Lazy) bindingFactoriesImpl2.mUpdateUserInfoController.get(), bindingFactoriesImpl2.mActiveWebContentsLazy, webContents);
            if (authBackendInterfaceFactory != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$4, authBackendInterfaceFactory);
            }
            Optional optional2 = sBindingFactories.mAppForceUpdateDialogFactory;
            if (optional2.isPresent()) {
                // The Lazy is resolved here, so the dialog factory instance is obtained at
                // registration time rather than when the interface is first used.
                AppForceUpdateDialogFactory appForceUpdateDialogFactory = (AppForceUpdateDialogFactory) ((Lazy) optional2.get()).get();
                appForceUpdateFactory = new TabMovingDelegate(appForceUpdateDialogFactory, webContents);
            } else {
                appForceUpdateFactory = null;
            }
            if (appForceUpdateFactory != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$1, appForceUpdateFactory);
            }
            sBindingFactories.getClass();
            // Pull-to-refresh needs the same flag plus its "pull_to_refresh_js_api" parameter,
            // while the reporting factory below needs only the flag.
            if (upliftFeature.isEnabled() && upliftFeature.getBooleanParam("pull_to_refresh_js_api")) {
                div2CardSpec = new AppHooksImpl$AppBackendFactory(webContents);
            } else {
                div2CardSpec = null;
            }
            if (div2CardSpec != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER, div2CardSpec);
            }
            sBindingFactories.getClass();
            if (upliftFeature.isEnabled()) {
                pipFactory = new AppHooksImpl$AppReportingBackendFactory(webContents);
            } else {
                pipFactory = null;
            }
            if (pipFactory != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$3, pipFactory);
            }
            // The portal auth binding depends only on its delegate being present, not on any flag.
            Optional optional3 = sBindingFactories.mPortalAuthBackendDelegate;
            AppBackendInterfaceFactory divAction = optional3.isPresent() ? new AppBackendInterfaceFactory(21, (PortalAuthBackendDelegate) optional3.get(), webContents) : null;
            if (divAction != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$9, divAction);
            }
            // Added with no flag or presence check whenever the main holder exists; the delegate
            // field is passed through as it is.
            interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$7, new PortalAuthBackendObservableFactory(sBindingFactories.mPortalAuthBackendObservableFactoryDelegate));
            BindingFactoriesImpl bindingFactoriesImpl4 = sBindingFactories;
            bindingFactoriesImpl4.getClass();
            // Under the flag, the notifications, geolocation and location access Optionals are
            // unwrapped to their Lazy providers. The gallery access Optional is stored still
            // wrapped, so that delegate may be absent.
            if (upliftFeature.isEnabled()) {
                Lazy notificationsDelegate = (Lazy) bindingFactoriesImpl4.mNotificationsDelegate.get();
                Lazy geolocationDelegate = (Lazy) bindingFactoriesImpl4.mTurboAppGeolocationDelegate.get();
                Lazy locationAccessDelegate = (Lazy) bindingFactoriesImpl4.mTurboAppLocationAccessDelegate.get();
                Optional galleryAccessDelegate = bindingFactoriesImpl4.mTurboAppGalleryAccessDelegate;
                navigationBarSystemState = new NavigationBarSystemState();
                navigationBarSystemState.window = webContents;
                navigationBarSystemState.contrastEnforcer = notificationsDelegate;
                navigationBarSystemState.windowInsetsController = geolocationDelegate;
                navigationBarSystemState.animator = locationAccessDelegate;
                navigationBarSystemState.navBar = galleryAccessDelegate;
            } else {
                navigationBarSystemState = null;
            }
            if (navigationBarSystemState != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$12, navigationBarSystemState);
            }
            // The user and private push bindings each depend only on their own Optional; the Lazy
            // inside is passed on without being resolved.
            Optional optional4 = sBindingFactories.mUserBackendDelegate;
            UserBackendFactory userBackendFactory2 = optional4.isPresent() ? new UserBackendFactory((Lazy) optional4.get()) : null;
            if (userBackendFactory2 != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$14, userBackendFactory2);
            }
            Optional optional5 = sBindingFactories.mPrivatePushBackendDelegate;
            AppHooksImpl$PrivatePushBackendFactory jsParsers2 = optional5.isPresent() ? new AppHooksImpl$PrivatePushBackendFactory((Lazy) optional5.get()) : null;
            if (jsParsers2 != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$10, jsParsers2);
            }
            BindingFactoriesImpl bindingFactoriesImpl5 = sBindingFactories;
            bindingFactoriesImpl5.getClass();
            // Profile autofill has its own flag. When it is on, the dialog factory and the
            // reporter are resolved from their Lazy providers now, while the active tab field is
            // passed as it stands.
            if (!Features.TURBO_APPS_PROFILE_AUTOFILL.isEnabled()) {
                cameraTypeChecker = null;
            } else {
                TurboAppAutofillDialogFactory autofillDialogFactory = (TurboAppAutofillDialogFactory) ((Lazy) bindingFactoriesImpl5.mTurboappAutofillDialogFactory.get()).get();
                TurboAppReporter turboAppReporter = (TurboAppReporter) ((Lazy) bindingFactoriesImpl5.mTurboAppReporter.get()).get();
                cameraTypeChecker = new AppHooksImpl$AutofillDelegateFactory(autofillDialogFactory, turboAppReporter, webContents, bindingFactoriesImpl5.mActiveTab);
            }
            if (cameraTypeChecker != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$13, cameraTypeChecker);
            }
            sBindingFactories.getClass();
            BindingFactoriesImpl bindingFactoriesImpl6 = sBindingFactories;
            // The app pin binding needs the dialog factory Optional, and the notifications
            // controller is read from its Optional with get() without a presence check.
            Optional optional6 = bindingFactoriesImpl6.mAppPinDialogFactory;
            if (optional6.isPresent()) {
                AppPinDialogFactory appPinDialogFactory = (AppPinDialogFactory) ((Lazy) optional6.get()).get();
                appPinChecker = new AppHooksImpl$AppPinBackendFactory(appPinDialogFactory, bindingFactoriesImpl6.mActiveTab, (NotificationsController) bindingFactoriesImpl6.mNotificationsController.get(), webContents);
            } else {
                appPinChecker = null;
            }
            if (appPinChecker != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$2, appPinChecker);
            }
            sBindingFactories.getClass();
            // This binding and the gallery API binding below are added unconditionally whenever
            // the main holder exists.
            interfaceRegistry.addInterface(RendererDelegateBackend_Internal.MANAGER, new SvgDecoder());
            sBindingFactories.getClass();
            interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$5, new AppHooksImpl$GalleryApiBackendFactory());
            BindingFactoriesImpl bindingFactoriesImpl7 = sBindingFactories;
            bindingFactoriesImpl7.getClass();
            // Shortcuts need their own flag; the controller is resolved now and cast to
            // ShortcutControllerModern.
            if (!Features.TURBO_APP_SHORTCUTS.isEnabled()) {
                shortcutSpec = null;
            } else {
                shortcutSpec = new AppHooksImpl$ShortcutsBackendFactory((ShortcutControllerModern) ((Lazy) bindingFactoriesImpl7.mShortcutController.get()).get());
            }
            if (shortcutSpec != null) {
                interfaceRegistry.addInterface(AppBackend_Internal.MANAGER$11, shortcutSpec);
            }
            Optional optional7 = sBindingFactories.mYazekaChatBackendFactoryDelegate;
            // The chat binding needs its delegate Optional. It reuses the same factory class as
            // divAction, here built with a different leading number and with the WebContents and
            // the unresolved Lazy.
            AppBackendInterfaceFactory divAction2 = optional7.isPresent() ? new AppBackendInterfaceFactory(24, webContents, (Lazy) optional7.get()) : null;
            if (divAction2 != null) {
                interfaceRegistry.addInterface(YazekaChatBackend_Internal.MANAGER, divAction2);
            }
            // The cast assumes that every WebContents passed in is a WebContentsImpl; any other
            // implementation throws ClassCastException here.
            WebContentsImpl webContentsImpl = (WebContentsImpl) webContents;
            // Fetch the per-WebContents factories, creating them on first use.
            UserData neuroEditorData;
            // An uninitialized WebContents gets no neuro editor binding, and no UserData is
            // created on it. Because the factory is stored on the host under its class key, a
            // later registration for the same WebContents reuses the stored instance instead of
            // creating another.
            if (webContentsImpl.mInitialized) {
                UserDataHost userDataHost = webContentsImpl.getUserDataHost();
                if (userDataHost != null) {
                    UserData existingData = userDataHost.getUserData(NeuroEditorMojoFactories.class);
                    UserData storedData = existingData == null
                            ? userDataHost.setUserData(NeuroEditorMojoFactories.class, new NeuroEditorMojoFactories())
                            : existingData;
                    // The cast checks at runtime that the entry under this key really is a
                    // NeuroEditorMojoFactories; an entry of another type throws
                    // ClassCastException.
                    neuroEditorData = (UserData) NeuroEditorMojoFactories.class.cast(storedData);
                } else {
                    Log.d("WebContentsImpl", "UserDataHost can't be found");
                    neuroEditorData = null;
                }
            } else {
                neuroEditorData = null;
            }
            // A null here covers both the uninitialized case and the missing host case, and
            // neither registers a neuro editor binding.
            NeuroEditorMojoFactories neuroEditorMojoFactories2 = (NeuroEditorMojoFactories) neuroEditorData;
            if (neuroEditorMojoFactories2 != null) {
                interfaceRegistry.addInterface(NeuroEditor_Internal.MANAGER$1, neuroEditorMojoFactories2);
            }
            UserData neuroTranslatorData = null;
            // The same lookup-or-create step runs for the translator under its own class key, so
            // the two factories occupy separate UserData slots. Any failed precondition leaves
            // neuroTranslatorData null, and nothing is bound.
            if (webContentsImpl.mInitialized) {
                UserDataHost userDataHost2 = webContentsImpl.getUserDataHost();
                if (userDataHost2 == null) {
                    Log.d("WebContentsImpl", "UserDataHost can't be found");
                } else {
                    UserData existingData = userDataHost2.getUserData(NeuroTranslatorMojoFactories.class);
                    UserData storedData = existingData == null
                            ? userDataHost2.setUserData(NeuroTranslatorMojoFactories.class, new NeuroTranslatorMojoFactories())
                            : existingData;
                    neuroTranslatorData = (UserData) NeuroTranslatorMojoFactories.class.cast(storedData);
                }
            }
            NeuroTranslatorMojoFactories neuroTranslatorMojoFactories = (NeuroTranslatorMojoFactories) neuroTranslatorData;
            if (neuroTranslatorMojoFactories != null) {
                interfaceRegistry.addInterface(NeuroTranslateBackend_Internal.MANAGER, neuroTranslatorMojoFactories);
            }
        }
    }

    /**
     * Gets the browser loading controller from the application component, starts it with fixed
     * arguments and then attaches a listener built around the given BlockParser.
     */
    @Override // org.chromium.chrome.browser.AppHooks
    public final void startBrowserProcessAsync(BlockParser blockParser) {
        BrowserLoadingController cacheBrowserLoadingController = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheBrowserLoadingController();
        // Callers cannot change the number and boolean passed here; they are constants in this
        // hook.
        cacheBrowserLoadingController.startAsyncImpl(2, false);
        // The listener is added only after startAsyncImpl has returned, and it wraps the caller's
        // BlockParser together with a fixed number.
        cacheBrowserLoadingController.addLoadingListener(new MainRoot2(blockParser, 25));
    }
}
