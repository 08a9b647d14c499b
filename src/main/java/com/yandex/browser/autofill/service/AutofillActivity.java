/*
 * Hosts the autofill screen: create() builds the activity's dependency component from the
 * application component, and getController() assembles the controller once from that component's
 * parts, caching it both on the component and in this activity. Once the browser process has
 * started, the root layout built for the controller is inflated and set as the content view. Every
 * resume stores the launching intent on the controller, drops any pending work and asks the
 * master-password storage whether it is protected and locked; AutofillActivityCallback mode 0
 * receives that answer and carries the flow on. Destroy drops pending work again.
 */
package com.yandex.browser.autofill.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.AutofillActivityProviderImpl;
import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.autofill.service.data.AutofillDataSaver;
import com.yandex.browser.autofill.service.data.PasswordDataController;
import com.yandex.browser.autofill.service.data.config.AutofillConfigDataProviderForActivity;
import com.yandex.browser.autofill.service.data.config.AutofillConfigLoader;
import com.yandex.browser.lib.LibBroHost;
import com.yandex.browser.loader.BaseActivityWithLoader;
import com.yandex.browser.loader.BaseActivityWithLoaderComponent;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies$Holder;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup;
import com.yandex.browser.utils.CancelableCallback;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public class AutofillActivity extends BaseActivityWithLoader implements MasterPasswordFlowDelegate$Dependencies$Holder {

    /**
     * Activity-level cache of the controller, filled by the first getController() call and read by
     * every lifecycle handler after that.
     */
    public WebView mAutofillActivityController;

    @Override
    public final void attachBaseContext(Context baseContext) {
        // The base context is wrapped before being passed up, and SplitCompat is installed after
        // super so the base context is already attached; this lets the activity reach code and
        // resources from installed split modules.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(baseContext));
        SplitCompat.installActivity(this);
    }

    @Override
    public final BaseActivityWithLoaderComponent create() {
        // The activity component is built from the application-wide component held by MainRoot,
        // with this activity bound into it.
        Yatagan$YazekaAppMainApplicationComponent applicationComponent =
                (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();

        // The factory is only present while the autofill service feature is enabled.
        Optional optionalFactory;
        // With the feature flag set, a factory bound to the application component is wrapped;
        // otherwise the Optional is empty.
        if (applicationComponent.mFeaturesAUTOFILL_SERVICE_isEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$ComponentFactoryImpl factory =
                    new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$ComponentFactoryImpl();
            factory.fYazekaAppMainApplicationComponent = applicationComponent;
            optionalFactory = new Optional(factory);
        } else {
            optionalFactory = Optional.Empty;
        }

        // Only the factory's application-component reference is used, and it is handed, together
        // with this activity, to the activity component constructor.
        Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$ComponentFactoryImpl autofillActivityComponentFactory =
                (Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$ComponentFactoryImpl) optionalFactory.get();
        return new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl(
                autofillActivityComponentFactory.fYazekaAppMainApplicationComponent, this);
    }

    public final WebView getController() {
        // Two levels of caching: this field per activity instance, and the component's own
        // controller field, so every call on the same component yields the same controller.
        if (mAutofillActivityController == null) {
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl component =
                    (Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl) getComponent();
            Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
            WebView controller = component.mAutofillActivityControllerInstance;
            if (controller == null) {
                AutofillActivity activity = component.mActivity;
                MasterPasswordStorageController storageController =
                        applicationComponent.cacheMasterPasswordStorageController();
                AutofillConfigLoader configLoader = applicationComponent.cacheAutofillConfigLoader();
                AutofillConfigDataProviderForActivity configDataProvider =
                        new AutofillConfigDataProviderForActivity(configLoader);
                PasswordDataController passwordDataController = component.accessPasswordDataController();
                AutofillActivity popupActivity = component.mActivity;
                RootLayoutDimensions rootLayoutDimensions = component.mRootLayoutDimensionsInstance;
                // Root layout dimensions are created once per component and stored on it, so later
                // builds reuse the same instance.
                if (rootLayoutDimensions == null) {
                    rootLayoutDimensions = new RootLayoutDimensions();
                    component.mRootLayoutDimensionsInstance = rootLayoutDimensions;
                }
                RootLayoutForActivityWithPopup rootLayout =
                        new RootLayoutForActivityWithPopup(popupActivity, rootLayoutDimensions);
                LibBroHost host = new LibBroHost(13);
                PackageSignatureExtractor signatureExtractor = applicationComponent.cachePackageSignatureExtractor();

                // The data saver is only provided while saving data is enabled.
                Optional optionalDataSaver;
                // The data saver is built at most once per component and cached there; with saving
                // disabled the controller receives Optional.Empty instead.
                if (component.mFeaturesAUTOFILL_SERVICE_isSaveDataEnabled) {
                    AutofillDataSaver dataSaver = component.mAutofillDataSaverInstance;
                    if (dataSaver == null) {
                        Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl cachingProvider =
                                new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(
                                        component, 0, 0);
                        Lazy provider =
                                new AutofillActivityProviderImpl(component, 9, 5);
                        dataSaver = new AutofillDataSaver(cachingProvider, provider);
                        component.mAutofillDataSaverInstance = dataSaver;
                    }
                    optionalDataSaver = new Optional(dataSaver);
                } else {
                    optionalDataSaver = Optional.Empty;
                }

                // The chained assignment stores the new controller on the component and in the
                // local, so the check above skips this build next time.
                controller = component.mAutofillActivityControllerInstance = new WebView(activity, storageController,
                        configDataProvider, passwordDataController, rootLayout, host, signatureExtractor,
                        optionalDataSaver);
            }
            mAutofillActivityController = controller;
        }
        return mAutofillActivityController;
    }

    @Override
    public final void handleBrowserProcessStarted(Bundle savedInstanceState) {
        // The controller's activityCallbackDispatcher field holds the root layout built in
        // getController(); the layout resource is inflated into it as a child, and the layout then
        // fills the window, since -1 is MATCH_PARENT for both width and height.
        WebView controller = getController();
        RootLayoutForActivityWithPopup rootLayout =
                (RootLayoutForActivityWithPopup) controller.activityCallbackDispatcher;
        LayoutInflater.from(rootLayout.mActivity).inflate(R.layout.bro_autofill_activity_root_layout, rootLayout);
        ((Activity) controller.factory).setContentView(rootLayout, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    public final void handleResumeWithNative() {
        // Runs on every resume, so the lock check is repeated each time the activity returns to
        // the foreground, using whatever intent it currently holds.
        Intent intent = getIntent();
        WebView controller = getController();
        controller.container = intent;
        // Pending work is dropped before a new callback is installed, so only the newest check
        // reports back; the callback is stored on the controller so later abandon calls can reach
        // it.
        controller.abandonAsyncTask();
        CancelableCallback callback = new CancelableCallback(new AutofillActivityCallback(controller, 0), null);
        controller.callbacks = callback;
        ((MasterPasswordStorageController) controller.reporter).checkIsProtectedAndLocked(callback);
    }

    @Override
    public final void handleDestroy() {
        // Drops any check or unlock still pending on the controller, just as resume does before
        // starting a new one.
        getController().abandonAsyncTask();
    }
}
