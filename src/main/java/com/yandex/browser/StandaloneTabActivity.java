/*
 * Hosts a single browser tab as its own activity, opened from an intent that carries a URL, a
 * pseudo-PWA launch or a Google data import flow. Its objects come from a per-activity component
 * built in create() on top of the application component. The getters lazily build helpers such as
 * the Chromium activity adapter and the autofill dependencies, store them in that component and
 * reuse them. Setup happens in the handle* callbacks: handleActivityConstructed attaches the
 * layout and fetches the navigation controller, and handleBrowserProcessStarted prepares the
 * app-picker helper. handleNewIntent uses both of these, so both callbacks must run before any
 * intent is routed.
 */
package com.yandex.browser;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.room.util.DBUtilApp;

import com.galraro.time.TimeKt;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.alice.DialogInfoProvider;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.auth.browser.impl.InternalPassportEnvironmentProvider;
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory;
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;
import com.yandex.browser.autofill.AutofillDependenciesHolder;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryHelperDependencies;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryInitializer;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryResourcesProvider;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryUiDependencies;
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl;
import com.yandex.browser.autofill.FillFromYandexIdController;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.config.Features;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.lib.dataimport.ImportGoogleDataUiDelegate;
import com.yandex.browser.lib.dataimport.ImportGoogleDataUiDelegate$StateHolder;
import com.yandex.browser.loader.BaseActivityWithLoader;
import com.yandex.browser.loader.BaseActivityWithLoaderComponent;
import com.yandex.browser.loader.ReinstallBrowserDialog;
import com.yandex.browser.passman.DialogsController$Dependencies$Holder;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies$Holder;
import com.yandex.browser.passman.MasterPasswordStorageController$Dependencies$Holder;
import com.yandex.browser.passman.settings.PassmanPreferencesImpl;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.singletab.SingleTabNavigationController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.YandexChromeActivityAdapter;
import com.yandex.browser.tabs.apppickerignore.AppPickerIgnoreHelper;
import com.yandex.browser.tabs.components.tab.di.StandaloneTabComponent$Builder;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kotlin.io.CloseableKt;

import org.chromium.chrome.browser.app.ChromeActivity;
import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.modaldialog.ModalDialogManager;


/**
 * Implements the holder interfaces by handing out objects cached in its per-activity component, so
 * collaborators can pull autofill, dialog and tab dependencies straight from the activity.
 */
public class StandaloneTabActivity extends BaseActivityWithLoader implements ChromeActivity, AutofillDependenciesHolder, StandaloneTabHostingActivity, DialogsController$Dependencies$Holder, MasterPasswordFlowDelegate$Dependencies$Holder, MasterPasswordStorageController$Dependencies$Holder {

    /**
     * Read by onBackPressed to decide between default back handling and replaying the launching
     * intent; set to true on construction, on browser start and on every new intent.
     */
    public boolean mIsInitialNavigation;
    /**
     * Assigned at the end of handleActivityConstructed; handleNewIntent dereferences it, so
     * intents must not be routed before that callback has run.
     */
    public SingleTabNavigationController mIntentHandler;
    /**
     * Assigned in handleBrowserProcessStarted from the component's cached instance;
     * handleNewIntent calls it first for every intent.
     */
    public AppPickerIgnoreHelper mAppPickerIgnoreHelper;

    public StandaloneTabActivity() {
        this.mIsInitialNavigation = true;
    }

    @Override
    public final Activity asActivity() {
        return this;
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The base context is wrapped before it reaches the superclass, so every later resource
        // and service lookup goes through the wrapper chain; SplitCompat is installed afterwards
        // so the activity can use code and resources from installed split modules.
        Context wrappedContext = AsmContextWrapperChain.wrapContext(context);
        super.attachBaseContext(wrappedContext);
        SplitCompat.installActivity(this);
    }

    @Override
    public final BaseActivityWithLoaderComponent create() {
        // Builds the per-activity component from the application-wide one; the other methods cast
        // getComponent() back to this implementation type to reach its cached fields.
        Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        return new Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl(appComponent, this);
    }

    @Override
    public final Activity getActivity() {
        // Returns the activity held by the adapter rather than this directly.
        return getChromeActivityAdapter().mActivity;
    }

    @Override
    public final ChromiumTab getActivityTab() {
        return getChromeActivityAdapter().getActivityTab();
    }

    @Override
    public final AutofillKeyboardAccessoryHelperDependencies getAutofillDependencies() {
        // Builds the autofill dependency bundle on the first call, stores it in the activity
        // component and returns the same instance on every later call; a
        // FillFromYandexIdController already held by the component is reused rather than rebuilt.
        Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl holder = (Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl) getComponent();
        AutofillKeyboardAccessoryHelperDependencies dependencies = holder.mAutofillKeyboardAccessoryHelperDependenciesInstance;
        StandaloneTabActivity activity = holder.mActivity;
        Yatagan$YazekaAppMainApplicationComponent yazekaAppMainApplicationComponent = holder.mYazekaAppMainApplicationComponent;
        if (dependencies == null) {
            // The password-manager preferences object is created fresh on each build, around the
            // app-wide preferences manager.
            PreferencesManager preferencesManager = yazekaAppMainApplicationComponent.cachePreferencesManager();
            PassmanPreferencesImpl passmanPreferences = new PassmanPreferencesImpl(preferencesManager);
            AutofillKeyboardAccessoryInitializer accessoryInitializer = holder.cacheAutofillKeyboardAccessoryInitializer();
            BrowserKeyboardController keyboardController = holder.cacheBrowserKeyboardController();
            PassmanReportManager passmanReportManager = holder.cachePassmanReportManager();
            AutofillKeyboardAccessoryInitializer handlerAccessoryInitializer = holder.cacheAutofillKeyboardAccessoryInitializer();
            DarkTheme resourcesDarkTheme = holder.accessDarkTheme();
            AutofillKeyboardAccessoryResourcesProvider resourcesProvider = new AutofillKeyboardAccessoryResourcesProvider(activity, resourcesDarkTheme);
            AutofillShortcutHandlerImpl shortcutHandler = holder.cacheAutofillShortcutHandlerImpl();
            DarkTheme darkTheme = holder.accessDarkTheme();
            FillFromYandexIdController fillFromYandexIdController = holder.mFillFromYandexIdControllerInstance;
            if (fillFromYandexIdController == null) {
                // The login launcher gets an account UID factory backed by the passport
                // environment provider, and the controller also takes the activity callback
                // dispatcher so it can receive the login flow's results.
                InternalPassportEnvironmentProvider environmentProvider = yazekaAppMainApplicationComponent.cacheInternalPassportEnvironmentProvider();
                InternalAccountUidFactory accountUidFactory = new InternalAccountUidFactory(environmentProvider);
                PortalLoginFlowActivityLauncherImpl loginFlowLauncher = new PortalLoginFlowActivityLauncherImpl(accountUidFactory);
                ActivityCallbackDispatcher callbackDispatcher = holder.cacheActivityCallbackDispatcher();
                fillFromYandexIdController = new FillFromYandexIdController(activity, loginFlowLauncher, callbackDispatcher);
                holder.mFillFromYandexIdControllerInstance = fillFromYandexIdController;
            }
            AutofillPasswordGeneratorBottomSheetController passwordGeneratorController = holder.cacheAutofillPasswordGeneratorBottomSheetController();
            Optional accessorySheetController = holder.optOfAutofillAccessorySheetController();
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl feedbackProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(holder, 2, 14);
            Optional feedbackOptional = new Optional(feedbackProvider);
            Yatagan$PilotServiceComponent$ProviderImpl pilotProvider = new PilotActivityProviderImpl(holder, 3, 1);
            Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl cachingProvider = new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(holder, 4, 14);
            FeedbackHelperImpl feedbackHelper = new FeedbackHelperImpl(activity, feedbackOptional, pilotProvider, cachingProvider);
            Optional empty = Optional.Empty;
            // The UI dependencies get an empty Optional in their third slot, so that collaborator
            // is absent in a standalone tab.
            AutofillKeyboardAccessoryUiDependencies actionsHandler = new AutofillKeyboardAccessoryUiDependencies(keyboardController, passmanReportManager, empty, handlerAccessoryInitializer, resourcesProvider, shortcutHandler, darkTheme, fillFromYandexIdController, passwordGeneratorController, accessorySheetController, feedbackHelper);
            dependencies = new AutofillKeyboardAccessoryHelperDependencies(passmanPreferences, accessoryInitializer, actionsHandler);
            holder.mAutofillKeyboardAccessoryHelperDependenciesInstance = dependencies;
        }
        return dependencies;
    }

    /**
     * Lazily creates the adapter from the component's activity and window, passing an empty
     * Optional as the last argument, and caches it; getActivity, getActivityTab,
     * getModalDialogManager and getWindowAndroid all read through this one instance.
     */
    public final YandexChromeActivityAdapter getChromeActivityAdapter() {
        Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl holder = (Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl) getComponent();
        YandexChromeActivityAdapter yandexChromeActivityAdapter = holder.mYandexChromeActivityAdapterInstance;
        if (yandexChromeActivityAdapter == null) {
            yandexChromeActivityAdapter = new YandexChromeActivityAdapter(holder.mActivity, holder.cacheYandexWindow(), Optional.Empty);
            holder.mYandexChromeActivityAdapterInstance = yandexChromeActivityAdapter;
        }
        return yandexChromeActivityAdapter;
    }

    @Override
    public final ModalDialogManager getModalDialogManager() {
        return getChromeActivityAdapter().mModalDialogManager;
    }

    @Override
    public final StandaloneTabComponent$Builder getStandaloneTabComponentBuilder() {
        // Returns a new builder on each call, preloaded with the activity component in
        // vinsDirectiveKind and the application component in logger, so a tab component can draw
        // on both.
        Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl holder = (Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl) getComponent();
        StandaloneTabActivity$ComponentBuilder payloadRetriever = new StandaloneTabActivity$ComponentBuilder();
        payloadRetriever.vinsDirectiveKind = holder;
        payloadRetriever.logger = holder.mYazekaAppMainApplicationComponent;
        return payloadRetriever;
    }

    @Override
    public final WindowAndroid getWindowAndroid() {
        return getChromeActivityAdapter().mWindowAndroid;
    }

    @Override
    public final void handleActivityConstructed(Bundle bundle) {
        // Builds the root layout controller once per component, then attaches the render view, the
        // page layout and the system bars, and finally fetches the navigation controller that
        // handleNewIntent needs.
        Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl holder = (Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl) getComponent();
        DialogInfoProvider rootLayoutController = holder.mRootLayoutControllerInstance;
        if (rootLayoutController == null) {
            StandaloneTabActivity activity = holder.mActivity;
            Yatagan$PilotServiceComponent$ProviderImpl impl = new PilotActivityProviderImpl(holder, 16, 1);
            Yatagan$PilotServiceComponent$ProviderImpl impl2 = new PilotActivityProviderImpl(holder, 0, 1);
            Yatagan$YazekaAppMainApplicationComponent yazekaAppMainApplicationComponent = holder.mYazekaAppMainApplicationComponent;
            // The stories provider (impl3) is supplied only when the welcome tab feature, the div
            // welcome feature and the app-level promo flag are all on, and stories are enabled
            // through either the shortcuts-rotation flag or the div welcome stories flag;
            // otherwise it stays empty.
            boolean welcomeTabEnabled = yazekaAppMainApplicationComponent.featuresWELCOME_TAB_FEATURE_isEnabled();
            Optional empty = Optional.Empty;
            Optional impl3 = empty;
            if (welcomeTabEnabled) {
                // Feature flags are cached as bytes: 0 - not read yet, 1 - enabled, 2 - disabled.
                if (holder.mFeaturesDIV_WELCOME_FEATURE_isEnabled == 0) {
                    // Example: on the first call the byte is 0, so Features is queried and 1 or 2
                    // is stored; every later call reads the stored byte without querying again.
                    holder.mFeaturesDIV_WELCOME_FEATURE_isEnabled = (byte) (Features.DIV_WELCOME_FEATURE.isEnabled() ? 1 : 2);
                }
                if (holder.mFeaturesDIV_WELCOME_FEATURE_isEnabled == 1 && yazekaAppMainApplicationComponent.mFeaturesBS_PROMO_isEnabled) {
                    // A true shortcuts-rotation value decides on its own; the div stories flag is
                    // read and cached only when that value is false.
                    boolean storiesEnabled = holder.mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled;
                    if (!storiesEnabled) {
                        if (holder.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled == 0) {
                            holder.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled = (byte) (Features.DIV_WELCOME_FEATURE.getDivStoriesEnabled() ? 1 : 2);
                        }
                        storiesEnabled = holder.mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled == 1;
                    }
                    if (storiesEnabled) {
                        impl3 = new Optional(new PilotActivityProviderImpl(holder, 17, 1));
                    }
                }
            }
            // The chained assignment both caches the controller in the component and keeps it in
            // the local variable for the attach calls below.
            rootLayoutController = holder.mRootLayoutControllerInstance = new DialogInfoProvider(activity, impl, impl2, empty, empty, empty, empty, impl3, new Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl(holder, 18, 14));
        }
        rootLayoutController.addRenderViewToActivity();
        rootLayoutController.addPageLayoutToActivity();
        rootLayoutController.addSystemBarsToActivity();
        this.mIntentHandler = ((Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl) getComponent()).cacheSingleTabNavigationController();
    }

    @Override
    public final boolean handleBrowserProcessFailed() {
        // A failed browser process shows the reinstall dialog and reports false back to the
        // caller.
        ReinstallBrowserDialog.show(this);
        return false;
    }

    @Override
    public final void handleBrowserProcessStarted(Bundle bundle) {
        Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl holder = (Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl) getComponent();
        AppPickerIgnoreHelper appPickerIgnoreHelper = holder.mAppPickerIgnoreHelperInstance;
        // The helper is created once per component and reused on later browser starts; the flag is
        // then reset so that back leaves the activity.
        if (appPickerIgnoreHelper == null) {
            appPickerIgnoreHelper = new AppPickerIgnoreHelper(holder.mActivity);
            holder.mAppPickerIgnoreHelperInstance = appPickerIgnoreHelper;
        }
        this.mAppPickerIgnoreHelper = appPickerIgnoreHelper;
        this.mIsInitialNavigation = true;
    }

    @Override
    public final void handleNewIntent(Intent intent) {
        // Resolvers for the intent are cached before the navigation controller sees it, and the
        // intent is wrapped in a Storage object for the controller.
        this.mAppPickerIgnoreHelper.cacheNewIntentResolversIfNeeded(intent);
        this.mIsInitialNavigation = true;
        SingleTabNavigationController intentHandler = this.mIntentHandler;
        intentHandler.handleIntent(new Storage(intent, 9));
    }

    @Override
    public final void handlePauseWithNative() {
        // Each of the four native lifecycle hooks forwards the matching event to ReportManager
        // with this activity.
        ReportManager.onActivityPause(this);
    }

    @Override
    public final void handleResumeWithNative() {
        ReportManager.onActivityResume(this);
    }

    @Override
    public final void handleStartWithNative() {
        ReportManager.onActivityStart(this);
    }

    @Override
    public final void handleStopWithNative() {
        ReportManager.onActivityStop(this);
    }

    @Override
    public final void onBackPressed() {
        // While on the initial navigation, back uses the default behaviour; otherwise the
        // launching intent from getIntent() is handled again, which resets mIsInitialNavigation to
        // true, so the next back press leaves.
        if (this.mIsInitialNavigation) {
            super.onBackPressed();
        } else {
            handleNewIntent(getIntent());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme and window feature are applied before super.onCreate because Android requires
        // them before the window content is created.
        ComponentsUsage.setComponentsUsed();
        Intent intent = getIntent();
        boolean importGoogleData = intent.getBooleanExtra("IMPORT_GOOGLE_DATA_FLOW", false);
        boolean isPwa = intent.getBooleanExtra("EXTRA_PWA", false);
        // Example: an intent with EXTRA_PWA or IMPORT_GOOGLE_DATA_FLOW set to true gets the
        // settings theme without a divider; a plain URL intent keeps the default theme.
        if (isPwa || importGoogleData) {
            setTheme(R.style.SettingsTheme_NoDivider);
        }
        requestWindowFeature(10);
        super.onCreate(bundle);
        // With the pseudo-PWA feature on, a bitmap stored in the app's private files under the
        // given name becomes the task icon; a missing file is passed to the assertion helper and
        // otherwise ignored, and a file that does not decode leaves the task description
        // unchanged.
        if (Features.PSEUDO_PWA.isEnabled()) {
            String stringExtra = intent.getStringExtra("EXTRA_PWA_BITMAP_PATH");
            if (stringExtra != null) {
                try {
                    FileInputStream fileInputStream = openFileInput(stringExtra);
                    Bitmap bitmap;
                    try {
                        // The stream is closed on both paths: after a failed decode it is closed
                        // with the throwable, which is then rethrown, and after a successful
                        // decode closeFinally gets null.
                        bitmap = BitmapFactory.decodeStream(fileInputStream);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(fileInputStream, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(fileInputStream, null);
                    if (bitmap != null) {
                        setTaskDescription(new ActivityManager.TaskDescription(null, bitmap));
                    }
                } catch (FileNotFoundException e) {
                    DBUtilApp.assertsAreIgnored();
                }
            }
        }
        // An intent without data is accepted only for the import flow; finish() does not return
        // early, so the remaining steps still run.
        if (intent.getData() == null && !importGoogleData) {
            finish();
        }
        if (importGoogleData) {
            // In the import flow, the WebContents passed as a parcelable extra becomes the key of
            // a new state holder in the delegate's map, paired with this activity and a finish
            // callback; if the application component holds no delegate, nothing is registered.
            WebContents parcelableExtra = (WebContents) intent.getParcelableExtra("com.yandex.browser.lib.app.commons.WEB_CONTENTS_KEY");
            // The application context is expected to be a YazekaApplication.
            ((YazekaApplication) getApplicationContext()).getClass();
            Object value = ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).getImportGoogleDataUiDelegate().value;
            if (value != null) {
                ImportGoogleDataUiDelegate delegate = (ImportGoogleDataUiDelegate) value;
                LogoAnimator$$ExternalSyntheticLambda0 finishCallback = new LogoAnimator$$ExternalSyntheticLambda0(this, 3);
                delegate.holder.put(parcelableExtra, new ImportGoogleDataUiDelegate$StateHolder(delegate, parcelableExtra, this, finishCallback));
            }
        }
        // Decor fitting follows the PWA flag: true for PWA launches, false for every other intent.
        TimeKt.setDecorFitsSystemWindows(getWindow(), isPwa);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home button skips the intent replay in onBackPressed and always goes
        // straight to the superclass back handling.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
