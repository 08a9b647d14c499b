/*
 * Runs Android's autofill service entry points by delegating to an
 * ExternalAutofillServiceController that onCreate assembles from the service's component and
 * caches on that component. onCreate wires the controller's collaborators. When the
 * AUTOFILL_SERVICE feature is on, it then notifies ServiceCreated listeners and starts browser
 * loading through a ServiceBrowserLoader. Fill and save requests each check their feature switch,
 * map the request's fill contexts to AssistStructure objects, find a package name and its
 * signature hash, and ask a DataUsageStorage for that package's config with a CancelableCallback
 * that runs the fill or save action. The controller's aliceLanguage field holds the latest such
 * callback, which onDisconnected and onDestroy cancel; onDestroy also tears down loading.
 */
package com.yandex.browser.autofill.service;

import android.app.Application;
import android.app.assist.AssistStructure;
import android.os.CancellationSignal;
import android.service.autofill.AutofillService;
import android.service.autofill.FillCallback;
import android.service.autofill.FillRequest;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.text.TextUtils;

import androidx.work.EnumUnboxingLocalUtility;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.alice.model.DivContent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl;
import com.yandex.browser.ExternalAutofillServiceProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.autofill.service.data.AutofillDataSaver;
import com.yandex.browser.autofill.service.data.config.AutofillConfigLoader;
import com.yandex.browser.autofill.service.logging.DebugModeLogger;
import com.yandex.browser.base.lifecycle.ServiceCallbackDispatcher;
import com.yandex.browser.base.lifecycle.ServiceCreated;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.config.Features;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.loader.ServiceBrowserLoader;
import com.yandex.browser.offline.OfflinePageGCTask$$ExternalSyntheticLambda1;
import com.yandex.browser.personalinfo.PersonalInfoReporter;
import com.yandex.browser.ui.AppToaster;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.chatlist.UtilsKt;
import com.yandex.iot.qr.ui.QrActivityModule;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;


import org.chromium.base.FileUtils$$ExternalSyntheticLambda0;

/**
 * All per-service state hangs off mController, so onCreate must run before any fill or save
 * request arrives.
 */
public class ExternalAutofillService extends AutofillService {
    /**
     * Stays null until onCreate; onDestroy and onDisconnected skip their cleanup while it is null.
     */
    public ExternalAutofillServiceController mController;
    /**
     * Supplies the service's component; onCreate reads the cached controller from it, and both
     * request handlers use it to reach the app component's throttled reporter.
     */
    public final LazyProvider mComponentLazy = LazyProvider.lazy(new FlexNtpPreloaderSupplier(this, 1));

    @Override // android.service.autofill.AutofillService, android.app.Service
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
        // The service component links back to the app-wide component, which supplies the shared
        // cached objects used below.
        Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl) mComponentLazy.get();
        Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
        ExternalAutofillServiceController controller = component.mExternalAutofillServiceControllerInstance;
        // The controller is built once per component and cached there.
        if (controller == null) {
            // The service stored on the component becomes the controller's coroutineDispatchers
            // value.
            ExternalAutofillService service = component.mService;
            BrowserLoadingController loadingController = appComponent.cacheBrowserLoadingController();
            // Read once and reused for both the config loader choice and the signature extractor
            // choice below.
            boolean autofillServiceEnabled = appComponent.mFeaturesAUTOFILL_SERVICE_isEnabled;
            Optional empty = Optional.Empty;
            Optional configLoaderOptional;
            if (autofillServiceEnabled) {
                AutofillConfigLoader configLoader = appComponent.cacheAutofillConfigLoader();
                configLoaderOptional = new Optional(configLoader);
            } else {
                configLoaderOptional = empty;
            }
            AutofillConfigLoader configLoader = (AutofillConfigLoader) configLoaderOptional.get();
            // The request handlers later ask this storage for a package's config through
            // controller.webInterfaceFacade.
            DataUsageStorage configStorage = new DataUsageStorage(configLoader);
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl appProvider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(appComponent,
                    14, 0);
            ExternalAutofillService$PasswordDataControllerLazy componentProvider = new ExternalAutofillService$PasswordDataControllerLazy(component);
            Optional dataSaverOptional;
            // The data saver is built only when saving is enabled and is cached on the component
            // like the controller, so a later pass reuses it; otherwise controller.idProvider gets
            // the empty Optional.
            if (component.mFeaturesAUTOFILL_SERVICE_isSaveDataEnabled) {
                AutofillDataSaver dataSaver = component.mAutofillDataSaverInstance;
                if (dataSaver == null) {
                    ExternalAutofillService$PasswordDataControllerLazy saverComponentProvider = new ExternalAutofillService$PasswordDataControllerLazy(component);
                    Yatagan$YazekaAppMainApplicationComponent$ProviderImpl saverProvider = new ExternalAutofillServiceProviderImpl(component,
                            1, 14);
                    dataSaver = component.mAutofillDataSaverInstance = new AutofillDataSaver(saverComponentProvider, saverProvider);
                }
                dataSaverOptional = new Optional(dataSaver);
            } else {
                dataSaverOptional = empty;
            }
            LibBroHost host = new LibBroHost(13);
            AppToaster toaster = appComponent.cacheAppToaster();
            Optional extractorOptional;
            if (autofillServiceEnabled) {
                PackageSignatureExtractor extractor = appComponent.cachePackageSignatureExtractor();
                extractorOptional = new Optional(extractor);
            } else {
                extractorOptional = empty;
            }
            // Gets a DebugModeLogger only in debug mode; the request handlers check its value for
            // null before writing an error.
            Optional loggerOptional = empty;
            if (component.mFeaturesAUTOFILL_SERVICE_isInDebugMode) {
                DebugModeLogger debugModeLogger = component.mDebugModeLoggerInstance;
                if (debugModeLogger == null) {
                    Application application = appComponent.mApplication;
                    ExecutorsProvider executorsProvider = appComponent.cacheExecutorsProvider();
                    debugModeLogger = component.mDebugModeLoggerInstance = new DebugModeLogger(application,
                            executorsProvider);
                }
                loggerOptional = new Optional(debugModeLogger);
            }
            // The request handlers use this reporter's onError for bad requests and missing
            // signatures, and the save path also reports an event through its eventReporter.
            Optional eventReporterOptional = appComponent.optOfPersonalDataManagerEventReporter();
            PersonalInfoReporter personalInfoReporter = new PersonalInfoReporter(eventReporterOptional);
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl firstModuleProvider = new ExternalAutofillServiceProviderImpl(component,
                    2, 14);
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl secondModuleProvider = new ExternalAutofillServiceProviderImpl(component,
                    3, 14);
            ServiceCallbackDispatcher dispatcher = component.cacheServiceCallbackDispatcher();
            // After setup, onCreate reads this module's qrActivity Lazy to get the list of
            // ServiceCreated listeners.
            QrActivityModule module = new QrActivityModule(firstModuleProvider, secondModuleProvider, dispatcher);
            // Each field is set once here and read back in this class by casting to the type
            // stored in it, such as urlsProvider as PackageSignatureExtractor and
            // webInterfaceFacade as DataUsageStorage.
            controller = new ExternalAutofillServiceController();
            controller.coroutineDispatchers = service;
            controller.systemBarColorRequestHandler = module;
            // DivContent receives the controller before the loader is created, so the loader's
            // content refers back to this same controller.
            DivContent content = new DivContent(controller, 27);
            // The ServiceBrowserLoader stored here is the one onCreate starts and onDestroy tears
            // down.
            controller.coroutineScope = new ServiceBrowserLoader(loadingController, content);
            controller.webInterfaceFacade = configStorage;
            controller.authorizationApi = appProvider;
            controller.analytics = componentProvider;
            controller.idProvider = dataSaverOptional;
            controller.sdkSettings = host;
            controller.panelSettings = toaster;
            controller.urlsProvider = (PackageSignatureExtractor) extractorOptional.get();
            controller.onReportEvent = loggerOptional;
            controller.remindersSynchronizer = personalInfoReporter;
            // The controller is cached only after every field is set, so a later onCreate on the
            // same component skips this whole block and reuses it.
            component.mExternalAutofillServiceControllerInstance = controller;
        }
        // Assigned before the feature check, so onDestroy and onDisconnected still find a
        // controller when the feature is off.
        mController = controller;
        // With the feature off, no ServiceCreated listener runs and browser loading is never
        // started.
        if (!Features.AUTOFILL_SERVICE.isEnabled()) {
            return;
        }
        // Listeners are notified in list order, all before loading is requested.
        for (ServiceCreated created : (List<ServiceCreated>) ((Lazy) ((QrActivityModule) controller.systemBarColorRequestHandler).qrActivity)
                .get()) {
            created.onServiceCreated();
        }
        ServiceBrowserLoader coroutineScope = (ServiceBrowserLoader) controller.coroutineScope;
        // mCreateCalled is set before loading starts, and onDestroy resets it. This pairs the
        // start here with the teardown there.
        coroutineScope.mCreateCalled = true;
        // Loading is requested on the shared loading controller first, then the loader's own
        // listener is attached to it.
        BrowserLoadingController stickAction = coroutineScope.mLoadingController;
        stickAction.startAsyncImpl(7, false);
        stickAction.addLoadingListener(coroutineScope.mLoadingListener);
    }

    @Override // android.service.autofill.AutofillService, android.app.Service
    public final void onDestroy() {
        // The field is read once, so the null check and the cleanup act on the same controller.
        ExternalAutofillServiceController controller = this.mController;
        if (controller != null) {
            // Cancels the config callback from the latest fill or save request and clears the
            // field, so a later onDisconnected or onDestroy finds nothing left to cancel.
            CancelableCallback pendingCallback = (CancelableCallback) controller.aliceLanguage;
            if (pendingCallback != null) {
                pendingCallback.cancel();
                controller.aliceLanguage = null;
            }
            // Reset even when the feature was off and loading never began.
            ServiceBrowserLoader coroutineScope = (ServiceBrowserLoader) controller.coroutineScope;
            coroutineScope.mCreateCalled = false;
            // handleDestroy runs only when the loader reached the mBrowserProcessStarted state.
            if (coroutineScope.mBrowserProcessStarted) {
                coroutineScope.mCallbacks.handleDestroy();
            }
        }
        // The parent's teardown runs only after the controller's cleanup.
        super.onDestroy();
    }

    @Override // android.service.autofill.AutofillService
    public final void onDisconnected() {
        // Only the pending callback is cancelled here; the loader keeps its state until onDestroy.
        ExternalAutofillServiceController controller = this.mController;
        if (controller != null) {
            CancelableCallback pendingCallback = (CancelableCallback) controller.aliceLanguage;
            if (pendingCallback != null) {
                pendingCallback.cancel();
                controller.aliceLanguage = null;
            }
        }
        super.onDisconnected();
    }

    @Override // android.service.autofill.AutofillService
    public final void onFillRequest(FillRequest fillRequest, CancellationSignal cancellationSignal, FillCallback fillCallback) {
        // A null controller would also fail at the first field read below, since
        // remindersSynchronizer is read before any check.
        UtilsKt.assertNotNull(this.mController, "Controller must not be null on fill request");
        ExternalAutofillServiceController controller = this.mController;
        Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl) mComponentLazy.get();
        AutofillServiceThrottledReporter throttledReporter = component.mYazekaAppMainApplicationComponent.cacheAutofillServiceThrottledReporter();
        // The DiskLruCache$Editor instance serves as the response holder: entry holds the
        // FillCallback, written the throttled reporter, and this$0 the package name once it is
        // known.
        DiskLruCache$Editor responseHandler = new DiskLruCache$Editor();
        responseHandler.entry = fillCallback;
        responseHandler.written = throttledReporter;
        responseHandler.this$0 = "";
        PersonalInfoReporter personalInfoReporter = (PersonalInfoReporter) controller.remindersSynchronizer;
        // A disabled feature fails the callback directly, bypassing the response holder.
        if (!Features.AUTOFILL_SERVICE.isEnabled()) {
            fillCallback.onFailure(null);
            return;
        }
        // Flag 1 marks a fill request started manually by the user.
        boolean isManualRequest;
        // The mask keeps only bit 0, so a flags value of 3 also counts as manual, while 2 does
        // not.
        if ((fillRequest.getFlags() & 1) == 1) {
            isManualRequest = true;
        } else {
            isManualRequest = false;
        }
        // Each fill context is mapped to an AssistStructure, which the cast below relies on.
        List structures = fillRequest.getFillContexts().stream().map(new FileUtils$$ExternalSyntheticLambda0(6))
                .collect(Collectors.toList());
        // An empty list is reported under the package name "unknown"; a manual request then fails
        // outright, while an automatic one is answered through responseHandler.onSuccess(null).
        if (structures.isEmpty()) {
            personalInfoReporter.onError("unknown", "bad request");
            if (isManualRequest) {
                fillCallback.onFailure(null);
                return;
            }
            responseHandler.onSuccess(null);
            return;
        }
        // The package comes from the element that getFromEnd(1, …) returns; the list is non-empty
        // here because of the check above.
        String packageName = ((AssistStructure) EnumUnboxingLocalUtility.INSTANCE.getFromEnd(1, structures)).getActivityComponent()
                .getPackageName();
        String packageSignatureHash = ((PackageSignatureExtractor) controller.urlsProvider)
                .getPackageSignatureHash(packageName);
        // TextUtils.isEmpty treats null and "" alike, so both stop the request here.
        if (TextUtils.isEmpty(packageSignatureHash)) {
            // The debug logger exists only in debug mode, so this Optional value may be null.
            Object debugLogger = ((Optional) controller.onReportEvent).value;
            if (debugLogger != null) {
                ((DebugModeLogger) debugLogger)
                        .writeError("Fill failed for " + packageName + ": Could not get package signature");
            }
            personalInfoReporter.onError(packageName, "signature");
            // A missing signature fails the request whether or not it is manual, unlike the
            // empty-list case.
            fillCallback.onFailure(null);
            return;
        }
        // Only from this point does the holder carry the real package name.
        responseHandler.this$0 = packageName;
        // The cancel listener receives the same controller, holder and package as the fill action
        // below, so both refer to this request's state.
        cancellationSignal.setOnCancelListener(new ExternalAutofillServiceController$$ExternalSyntheticLambda0(controller, responseHandler,
                packageName));
        // The fill action captures the package, manual flag, structures, signature hash and
        // holder; it is wrapped in OfflinePageGCTask$$ExternalSyntheticLambda1 and then
        // CancelableCallback before being handed to the config lookup.
        ExternalAutofillServiceController$$ExternalSyntheticLambda1 fillAction = new ExternalAutofillServiceController$$ExternalSyntheticLambda1(controller,
                packageName, isManualRequest, structures, packageSignatureHash, responseHandler);
        OfflinePageGCTask$$ExternalSyntheticLambda1 configCallback = new OfflinePageGCTask$$ExternalSyntheticLambda1(fillAction, 1);
        CancelableCallback callback = new CancelableCallback(configCallback, null);
        // Stored before the lookup starts, so onDisconnected or onDestroy can cancel it while the
        // lookup is pending; a later request replaces this stored reference.
        controller.aliceLanguage = callback;
        ((DataUsageStorage) controller.webInterfaceFacade).getConfigDataForPackage(packageName, callback);
    }

    @Override // android.service.autofill.AutofillService
    public final void onSaveRequest(SaveRequest saveRequest, SaveCallback saveCallback) {
        // As with fills, a null controller would fail at the remindersSynchronizer read below.
        UtilsKt.assertNotNull(this.mController, "Controller must not be null on save request");
        ExternalAutofillServiceController controller = this.mController;
        Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl) mComponentLazy.get();
        AutofillServiceThrottledReporter throttledReporter = component.mYazekaAppMainApplicationComponent.cacheAutofillServiceThrottledReporter();
        // The AssertionDialog instance serves as the save-side holder: callbacks holds the
        // SaveCallback, dialog the throttled reporter, and viewHolder the package name.
        AssertionDialog saveHandler = new AssertionDialog();
        saveHandler.callbacks = saveCallback;
        saveHandler.dialog = throttledReporter;
        saveHandler.viewHolder = "";
        PersonalInfoReporter personalInfoReporter = (PersonalInfoReporter) controller.remindersSynchronizer;
        // Saving has its own switch, isSaveDataEnabled, checked in place of isEnabled.
        if (!Features.AUTOFILL_SERVICE.isSaveDataEnabled()) {
            saveCallback.onFailure(null);
            return;
        }
        List structures = saveRequest.getFillContexts().stream().map(new FileUtils$$ExternalSyntheticLambda0(6))
                .collect(Collectors.toList());
        // Unlike fills, an empty save request always reports success after logging the error.
        if (structures.isEmpty()) {
            personalInfoReporter.onError("unknown", "bad request");
            saveCallback.onSuccess();
            return;
        }
        String packageName = ((AssistStructure) EnumUnboxingLocalUtility.INSTANCE.getFromEnd(1, structures)).getActivityComponent()
                .getPackageName();
        // The holder gets the package before the signature check, while the fill path sets it only
        // after that check passes.
        saveHandler.viewHolder = packageName;
        String packageSignatureHash = ((PackageSignatureExtractor) controller.urlsProvider)
                .getPackageSignatureHash(packageName);
        // Same failure handling as the fill path: optional debug log, error report, then
        // onFailure.
        if (TextUtils.isEmpty(packageSignatureHash)) {
            Object debugLogger = ((Optional) controller.onReportEvent).value;
            if (debugLogger != null) {
                ((DebugModeLogger) debugLogger)
                        .writeError("Save failed for " + packageName + ": Could not get package signature");
            }
            personalInfoReporter.onError(packageName, "signature");
            saveCallback.onFailure(null);
            return;
        }
        // The attempt is reported only once a signature hash exists, keyed by package name.
        personalInfoReporter.eventReporter.reportEvent("autofill service passwords try save",
                Collections.singletonMap("package name", packageName));
        // The save action also receives the original SaveRequest alongside the mapped structures,
        // package, signature hash and holder.
        ExternalAutofillServiceController$$ExternalSyntheticLambda2 saveAction = new ExternalAutofillServiceController$$ExternalSyntheticLambda2(controller,
                structures, packageName, packageSignatureHash, saveRequest, saveHandler);
        CancelableCallback callback = new CancelableCallback(new OfflinePageGCTask$$ExternalSyntheticLambda1(saveAction, 1),
                null);
        // As with fills, this replaces any stored callback and is what onDisconnected and
        // onDestroy cancel.
        controller.aliceLanguage = callback;
        ((DataUsageStorage) controller.webInterfaceFacade).getConfigDataForPackage(packageName, callback);
    }
}
