/*
 * Entry activity whose onCreate marks components as used, may schedule a background warm-up, and
 * logs VIEW intents aimed at the proxy class name before handing off to onCreateInternal.
 * onCreateInternal builds a PreferenceManager controller, or reuses one already held by the
 * UpdatedTabFactory. The controller carries the start time, the first-component flag, the
 * start-time logger and a StrictLifecycleDispatcher. onDestroy and onNewIntent read mController,
 * which is assigned only in onCreateInternal, so they rely on that method having finished. Create
 * events are logged around super.onCreate, and the dispatcher's destroy runs before
 * super.onDestroy.
 */
package ru.yandex.searchplugin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.preference.PreferenceManager;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.appcommons.coldstart.ColdStartInfo;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.helpers.StartTimeMetricaLogger;
import com.yandex.browser.helpers.StartTimeMetricaLogger$Event;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.pay.base.api.YPay;

import flex.command.Command;

import ru.rustore.sdk.appupdate.SdkUtils;
import ru.yandex.json.HomeMapperUtils;
import com.yandex.browser.activity.StrictLifecycleDispatcher;
import ru.yandex.searchplugin.assistant.AssistantService$AssistantJobServlet$1;

import yads.Errors$$ExternalSyntheticLambda0;

public class MainActivity extends Activity {
    /**
     * Captured when the object is constructed, before attachBaseContext and onCreate, so the start
     * time given to the controller precedes both calls.
     */
    public final long mStartTime = SystemClock.uptimeMillis();
    /**
     * The compare-and-set on the shared static flag succeeds once, so only the first object to run
     * it gets true and every later one gets false.
     */
    public final boolean mWasFirstComponent = ComponentsUsage.sWasFirstComponentCreated.compareAndSet(false, true);

    /**
     * Stays null until onCreateInternal assigns the built or reused controller.
     */
    public PreferenceManager mController;

    @Override
    public final void attachBaseContext(Context base) {
        // The base context is wrapped through the chain here, and attachBaseContextInternal wraps
        // it again before passing it to the superclass.
        Context wrapContext = AsmContextWrapperChain.wrapContext(base);
        attachBaseContextInternal(wrapContext);

        // SplitCompat makes code and resources from installed split modules available to this
        // activity once its base context is attached.
        SplitCompat.installActivity(this);
    }

    public final void attachBaseContextInternal(Context base) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(base));
        SplitCompat.installActivity(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event passes through the back-click hook first, and the event then always
        // reaches the superclass.
        AsmOnClick.onBackClicked(this, event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();

        Application application = getApplication();
        // The provider is handed to the warm-up task; the 0 argument is passed through unchanged.
        MainActivityProvider componentProvider = new MainActivityProvider(this, 0);
        // Warm up in the background unless that was already done
        if (!SdkUtils.warmUpWasHandled) {
            PostTaskExecutors$ExecutorServiceWrapper executor = YaExecutor.PARALLEL_EXECUTOR;
            // The task is given the same executor it runs on, along with the application and the
            // provider.
            executor.execute(new AssistantService$AssistantJobServlet$1(application, executor, componentProvider));
        }

        Intent intent = getIntent();
        // Only VIEW intents whose component class name matches the proxy name exactly are logged;
        // every intent then continues to onCreateInternal.
        if (DaggerKt.isViewIntent(getIntent())) {
            ComponentName componentName = intent.getComponent();
            if (componentName != null && "ru.yandex.searchplugin.browser.BrowserProxyActivity".equals(componentName.getClassName())) {
                getApplicationContext();
                HomeMapperUtils.logApplicationStartImpl("ACTION_VIEW", "BROWSER");
                Uri data = intent.getData();
                if (data != null) {
                    // The intercepted URL is tagged "translate" when YPay.isTranslateUri accepts
                    // it and "browser" otherwise; an intent with no data is not logged here.
                    Command.getLogsProvider().logInterceptedUrl(data.toString(), YPay.isTranslateUri(data) ? "translate" : "browser");
                }
            }
        }
        onCreateInternal(savedInstanceState);
    }

    public final void onCreateInternal(Bundle savedInstanceState) {
        ComponentsUsage.setComponentsUsed();

        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        UpdatedTabFactory factory = new UpdatedTabFactory();

        // A controller already stored in tabFactory is reused; otherwise one is built below and
        // stored back into that field.
        PreferenceManager result = (PreferenceManager) factory.tabFactory;
        if (result == null) {
            Lazy timeLoggerProvider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 56, 0);
            StartTimeMetricaLogger logger = StartTimeMetricaLogger.sInstance;
            // With no StartTimeMetricaLogger initialized, the error helper is called and the
            // method returns without building a controller or calling super.onCreate.
            if (logger == null) {
                Errors$$ExternalSyntheticLambda0.m$2("You must initialize logger");
                return;
            }
            Lazy intentProvider = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(component, 57, 0);
            // The StrictLifecycleDispatcher is cached in turboAppDataProvider and its
            // ActivityCallbackDispatcher in tabStatesFactory; each is created only when its field
            // is empty.
            StrictLifecycleDispatcher fontHelper = (StrictLifecycleDispatcher) factory.turboAppDataProvider;
            if (fontHelper == null) {
                ActivityCallbackDispatcher dispatcher = (ActivityCallbackDispatcher) factory.tabStatesFactory;
                if (dispatcher == null) {
                    dispatcher = new ActivityCallbackDispatcher();
                    factory.tabStatesFactory = dispatcher;
                }
                // The four providers wrap the same factory and differ only in their second
                // argument.
                Lazy firstProvider = new Yatagan$PilotServiceComponent$ProviderImpl(factory, 0, 4);
                Lazy secondProvider = new Yatagan$PilotServiceComponent$ProviderImpl(factory, 1, 4);
                Lazy thirdProvider = new Yatagan$PilotServiceComponent$ProviderImpl(factory, 2, 4);
                Lazy fourthProvider = new Yatagan$PilotServiceComponent$ProviderImpl(factory, 3, 4);
                fontHelper = new StrictLifecycleDispatcher(this, dispatcher, firstProvider, secondProvider, thirdProvider, fourthProvider);
                factory.turboAppDataProvider = fontHelper;
            }
            ColdStartInfo coldStartInfo = component.accessColdStartInfo();
            BrowserLoadingController loadingController = component.cacheBrowserLoadingController();
            result = new PreferenceManager(this, timeLoggerProvider, logger, intentProvider, fontHelper, coldStartInfo, loadingController);
            factory.tabFactory = result;
        }
        mController = result;

        ((ColdStartInfo) result.mOnPreferenceTreeClickListener).onProxyActivityCreate();
        // mNextId receives this activity's start time and mNoCommit receives whether it was the
        // first component.
        result.mNextId = mStartTime;
        result.mNoCommit = mWasFirstComponent;

        StartTimeMetricaLogger startLogger = (StartTimeMetricaLogger) result.mEditor;
        // START is logged before super.onCreate and END after intent handling, so the logged span
        // covers both.
        startLogger.onEvent(StartTimeMetricaLogger$Event.FAKE_ACTIVITY_CREATE_START);

        super.onCreate(savedInstanceState);

        PreferenceManager controller = mController;

        Activity context = (Activity) controller.mContext;
        // The controller's context is this activity, so the holder and the intent handled next
        // both come from it.
        controller.mOnNavigateToScreenListener = new ClidProviderHolder(context);
        controller.handleIntent(context.getIntent());

        StartTimeMetricaLogger endLogger = (StartTimeMetricaLogger) controller.mEditor;
        endLogger.onEvent(StartTimeMetricaLogger$Event.FAKE_ACTIVITY_CREATE_END);

        StrictLifecycleDispatcher mtUiFontHelperForRed = (StrictLifecycleDispatcher) controller.mPreferenceScreen;
        // Create is dispatched with null, not with savedInstanceState.
        mtUiFontHelperForRed.dispatchCreate(null);
    }

    @Override
    public final void onDestroy() {
        // Destroy reaches the lifecycle helper before super.onDestroy, matching the create order.
        StrictLifecycleDispatcher helper = (StrictLifecycleDispatcher)mController.mPreferenceScreen;
        helper.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent keeps returning the intent the activity was
        // created with.
        mController.handleIntent(intent);
    }
}
