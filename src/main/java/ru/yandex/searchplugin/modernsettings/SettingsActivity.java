/*
 * Hosts the settings screen and draws everything it needs from one activity component, reached
 * through component(). Each builder method takes the application component from that activity
 * component and puts both into a new factory or builder. Some of these return an empty Optional
 * when a feature condition on the application component is off. initContentView and onStart share
 * one root layout cached on the component, so whichever runs first creates it. A boolean read from
 * the launching intent or from saved state decides whether going back also finishes the activity,
 * and onSaveInstanceState writes it back under the same key.
 */
package ru.yandex.searchplugin.modernsettings;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import coil.util._Collections;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.app.lib.preferences.SettingsActivityLifecycleCallbacks;
import com.yandex.app.lib.preferences.di.BaseSettingsActivityComponent;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.SettingsProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader;
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.preferences.activities.SettingsActivityFragmentComponentBuilders;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent$Builder;
import com.yandex.browser.preferences.di.sync.SyncSettingsFragmentComponent$Builder;
import com.yandex.browser.preferences.navigation.PhoneFragmentManagerFacade;
import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent$Builder;
import com.yandex.browser.profile.login.impl.di.ProfileLoginSearchappFragmentComponentProvider;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup;
import com.yandex.experiments.StudyLazySupplier;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.promopopup.pages.PromoPopupAdapter$$ExternalSyntheticLambda1;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarBackDispatcher;
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarDependencies;
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarDependenciesProvider;

import unicorn.core.Store$$ExternalSyntheticLambda1;

/**
 * Implements three provider interfaces; every override below answers from the same object returned
 * by component(), so fragment builders, snackbar dependencies and lifecycle callbacks all share
 * one activity component.
 */
public class SettingsActivity extends AppSettingsActivity
        implements SettingsActivityFragmentComponentBuilders, AccessibilitySnackbarDependenciesProvider, ProfileLoginSearchappFragmentComponentProvider {

    /**
     * Read through component(), and once directly in onBackPressed, with its value cast to the
     * settings activity component; the methods below keep their cached objects on that component,
     * such as the root layout, the lifecycle callbacks and the accessibility monitor.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(
            new StudyLazySupplier(this, 23));

    /**
     * When true, goBack and the fallback path of onBackPressed both finish the activity after the
     * normal back handling; onCreate sets it from the intent extra or the saved state.
     */
    public boolean mFinishOnBackPressed = false;

    /**
     * A keyResId of 0 adds no extra, so the intent carries no target preference; any other value
     * is stored under the navigate-to-preference key. The finish-on-back extra is never set here,
     * so it stays false unless the caller adds it.
     */
    public static Intent getSettingsIntent(Context context, int keyResId) {
        Intent intent = new Intent(context, SettingsActivity.class);
        if (keyResId != 0) {
            intent.putExtra("EXTRA_NAVIGATE_TO_PREFERENCE_WITH_KEY_RES_ID", keyResId);
        }
        return intent;
    }

    /**
     * Returns the activity component itself, so the same object also serves as the snackbar
     * dependency set.
     */
    @Override
    public final AccessibilitySnackbarDependencies getAccessibilitySnackbarDependencies() {
        return component();
    }

    /**
     * Same object again, returned as the base settings activity component.
     */
    @Override
    public final BaseSettingsActivityComponent getBaseSettingsActivityComponent() {
        return component();
    }

    /**
     * Unlike the personal data builders, this one has no feature gate: every call wraps a new
     * factory, built with 0, that holds both the activity and the application component.
     */
    @Override
    public final Optional aliceResponseLanguageFragmentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl$ComponentFactoryImpl alicebackend_alicefeatures_alicefeature_impl_AliceResponseLanguageSettingsFragmentComponent_ComponentFactory = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl$ComponentFactoryImpl(0);
        alicebackend_alicefeatures_alicefeature_impl_AliceResponseLanguageSettingsFragmentComponent_ComponentFactory.fSettingsActivityComponent = component;
        alicebackend_alicefeatures_alicefeature_impl_AliceResponseLanguageSettingsFragmentComponent_ComponentFactory.fYazekaAppMainApplicationComponent = applicationComponent;
        return new Optional(alicebackend_alicefeatures_alicefeature_impl_AliceResponseLanguageSettingsFragmentComponent_ComponentFactory);
    }

    /**
     * TabSyncNewTabInfo serves as the sync settings builder here: its syncId field gets the
     * activity component and its state field the application component, and each call makes a new
     * one.
     */
    @Override
    public final SyncSettingsFragmentComponent$Builder syncSettingsFragmentComponentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        TabSyncNewTabInfo builder = new TabSyncNewTabInfo();
        builder.syncId = component;
        builder.state = applicationComponent;
        return builder;
    }

    /**
     * Builds a login fragment factory only when the application component's profile-login
     * condition is on; otherwise Optional.Empty is unwrapped with get() and cast. The three login
     * builders are the same except for the int given to the factory: 0 here, 1 for change-user and
     * 2 for delete-profile.
     */
    @Override
    public final ProfileLoginFragmentComponent$Builder profileLoginFragmentComponentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        Optional optional;
        if (applicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl factory = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl(0);
            factory.fYazekaAppMainApplicationComponent = applicationComponent;
            factory.fSettingsActivityComponent = component;
            optional = new Optional(factory);
        } else {
            optional = Optional.Empty;
        }
        return (ProfileLoginFragmentComponent$Builder) optional.get();
    }

    /**
     * Change-user variant: the factory is constructed with 1, under the same profile-login gate as
     * above.
     */
    @Override
    public final ProfileLoginFragmentComponent$Builder profileLoginChangeUserFragmentComponentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        Optional optional;
        if (applicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl factory = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl(1);
            factory.fYazekaAppMainApplicationComponent = applicationComponent;
            factory.fSettingsActivityComponent = component;
            optional = new Optional(factory);
        } else {
            optional = Optional.Empty;
        }
        return (ProfileLoginFragmentComponent$Builder) optional.get();
    }

    /**
     * Delete-profile variant: the factory is constructed with 2, under the same profile-login
     * gate.
     */
    @Override
    public final ProfileLoginFragmentComponent$Builder profileLoginFragmentDeleteProfileComponentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        Optional optional;
        if (applicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl factory = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl(2);
            factory.fYazekaAppMainApplicationComponent = applicationComponent;
            factory.fSettingsActivityComponent = component;
            optional = new Optional(factory);
        } else {
            optional = Optional.Empty;
        }
        return (ProfileLoginFragmentComponent$Builder) optional.get();
    }

    /**
     * DivErrorsReporterImpl(0) acts as the navigation builder, with contextName set to the
     * activity component and reporter set to the application component; each call returns a new
     * one.
     */
    @Override
    public final BaseSettingsFragmentWithNavigationComponent$Builder baseFragmentWithNavigationBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        DivErrorsReporterImpl builder = new DivErrorsReporterImpl(0);
        builder.contextName = component;
        builder.reporter = applicationComponent;
        return builder;
    }

    /**
     * Gated by the personal data manager condition: when it is off, callers get Optional.Empty and
     * must handle absence. When it is on, they get a new factory holding both components.
     */
    @Override
    public final Optional personalDataManagerFragmentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        if (applicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl$ComponentFactoryImpl accessibilitySnackbarViewFactory = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl$ComponentFactoryImpl(0);
            accessibilitySnackbarViewFactory.fSettingsActivityComponent = component;
            accessibilitySnackbarViewFactory.fYazekaAppMainApplicationComponent = applicationComponent;
            return new Optional(accessibilitySnackbarViewFactory);
        }
        return Optional.Empty;
    }

    /**
     * Same gate and wiring as the previous method, but with the settings variant of the factory.
     */
    @Override
    public final Optional personalDataManagerSettingsFragmentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        if (applicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl$ComponentFactoryImpl accessibilitySnackbarViewFactory = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl$ComponentFactoryImpl(0);
            accessibilitySnackbarViewFactory.fSettingsActivityComponent = component;
            accessibilitySnackbarViewFactory.fYazekaAppMainApplicationComponent = applicationComponent;
            return new Optional(accessibilitySnackbarViewFactory);
        }
        return Optional.Empty;
    }

    /**
     * Runs the parent's back navigation first and only then finishes the activity, if it was
     * started or restored with the finish-on-back flag.
     */
    @Override
    public final void goBack() {
        super.goBack();
        if (mFinishOnBackPressed) {
            finish();
        }
    }

    @Override
    public final void initContentView() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        // The root layout is created lazily and cached in the activity component.
        RootLayoutForActivityWithPopup rootLayoutForActivityWithPopup = component.mRootLayoutForActivityWithPopupInstance;
        // Same lazy creation as in onStart. The dimensions are created and cached first if absent,
        // then the layout is built from the component's activity. Storing both on the component
        // lets later calls reuse them.
        if (rootLayoutForActivityWithPopup == null) {
            SettingsActivity settingsActivity = component.mActivity;
            RootLayoutDimensions rootLayoutDimensions = component.mRootLayoutDimensionsInstance;
            if (rootLayoutDimensions == null) {
                rootLayoutDimensions = new RootLayoutDimensions();
                component.mRootLayoutDimensionsInstance = rootLayoutDimensions;
            }
            rootLayoutForActivityWithPopup = new RootLayoutForActivityWithPopup(settingsActivity, rootLayoutDimensions);
            component.mRootLayoutForActivityWithPopupInstance = rootLayoutForActivityWithPopup;
        }
        // Inflates the settings layout straight into the root layout, so the header views looked
        // up next are children of it.
        LayoutInflater.from(rootLayoutForActivityWithPopup.mActivity).inflate(R.layout.bro_settings_activity_n21, rootLayoutForActivityWithPopup);
        View viewRoot = (SearchAppOmniboxView) rootLayoutForActivityWithPopup.findViewById(R.id.n21_header_root);
        Store$$ExternalSyntheticLambda1 backAction = new Store$$ExternalSyntheticLambda1(this, 6);
        TextView titleView = (TextView) viewRoot.findViewById(R.id.n21_header);
        ImageButton startButton = (ImageButton) viewRoot.findViewById(R.id.n21_header_button_start);
        ImageButton endButton1 = (ImageButton) viewRoot.findViewById(R.id.n21_header_button_end_first);
        ImageButton endButton2 = (ImageButton) viewRoot.findViewById(R.id.n21_header_button_end_second);
        TextView startTextButton = (TextView) viewRoot.findViewById(R.id.n21_text_button_start);
        TextView endTextButton = (TextView) viewRoot.findViewById(R.id.n21_text_button_end);
        ImageButton endButton3 = (ImageButton) viewRoot.findViewById(R.id.n21_header_menu_button);
        // Every header control is hidden first (8 is View.GONE) and the title's compound drawables
        // are cleared. Only the start button is then set up as the back button, with its icon,
        // description and listener, and shown again (0 is View.VISIBLE) as the last step.
        startButton.setVisibility(8);
        endButton1.setVisibility(8);
        endButton2.setVisibility(8);
        startTextButton.setVisibility(8);
        endTextButton.setVisibility(8);
        endButton3.setVisibility(8);
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        startButton.setImageResource(R.drawable.n21_navigate_back);
        _Collections.setContentDescription(R.string.bro_n21_header_back_description, startButton);
        // The listener wraps backAction, which is built from this activity, so a tap on the start
        // button runs that action.
        startButton.setOnClickListener(new PromoPopupAdapter$$ExternalSyntheticLambda1(backAction, 6));
        startButton.setVisibility(0);
        // -1 for both sizes is MATCH_PARENT, so the root layout fills the window.
        setContentView(rootLayoutForActivityWithPopup, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Passes every key event to AsmOnClick.onBackClicked before normal dispatch; the return value
     * is always the parent's.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        AsmOnClick.onBackClicked(this, event);
        return super.dispatchKeyEvent(event);
    }

    /**
     * Every method in this class goes through this cast of the lazy value, so they all see the
     * same component and its caches.
     */
    public final Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component() {
        return (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) this.mComponent.get();
    }

    /**
     * Builds the lifecycle callbacks on the first call and stores them on the component; later
     * calls return the stored instance.
     */
    @Override
    public final SettingsActivityLifecycleCallbacks lifecycleCallbacks() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        SettingsActivity activity = component.mActivity;
        Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
        SearchSettingsActivityLifecycleCallbacks callbacks = component.mSearchSettingsActivityLifecycleCallbacksInstance;
        if (callbacks == null) {
            Application application = applicationComponent.mApplication;
            BrowserLoadingController loadingController = applicationComponent.cacheBrowserLoadingController();
            SettingsActivity settingsActivity = component.mActivity;
            ActivityCallbackDispatcher dispatcher = component.cacheActivityCallbackDispatcher();
            // Five lazy providers with ids 22 to 26, each given 26 as its second argument, feed
            // the strict dispatcher. That dispatcher is then wrapped together with the browser
            // loading controller.
            Lazy provider22 = new SettingsProviderImpl(component,
                    22, 26);
            Lazy provider23 = new SettingsProviderImpl(component,
                    23, 26);
            Lazy provider24 = new SettingsProviderImpl(component,
                    24, 26);
            Lazy provider25 = new SettingsProviderImpl(component,
                    25, 26);
            Lazy provider26 = new SettingsProviderImpl(component,
                    26, 26);
            StrictLifecycleDispatcherWithNative strictDispatcher = new StrictLifecycleDispatcherWithNative(settingsActivity, dispatcher, provider22, provider23, provider24, provider25, provider26);
            LifecycleDispatcherProxyWithLoader lifecycleDispatcher = new LifecycleDispatcherProxyWithLoader(loadingController, strictDispatcher);
            // The main fragments provider is created with 29 and cached. The repeated check below
            // therefore finds it already set, so the navigation holder and the stack builder
            // receive the same instance.
            MultiRoleAdapter mainFragmentsProvider = component.mMainFragmentsProviderInstance;
            if (mainFragmentsProvider == null) {
                mainFragmentsProvider = new MultiRoleAdapter(29);
                component.mMainFragmentsProviderInstance = mainFragmentsProvider;
            }
            PhoneFragmentManagerFacade facade = component.cachePhoneFragmentManagerFacade();
            MultiRoleAdapter cachedMainFragmentsProvider = component.mMainFragmentsProviderInstance;
            if (cachedMainFragmentsProvider == null) {
                cachedMainFragmentsProvider = new MultiRoleAdapter(29);
                component.mMainFragmentsProviderInstance = cachedMainFragmentsProvider;
            }
            // FragmentSource pairs the activity with its support fragment manager; the stack
            // builder combines it with the fragments provider and a facade taken from the
            // component.
            SettingsActivity$FragmentSource fragmentManagerHolder = new SettingsActivity$FragmentSource(activity, activity.getSupportFragmentManager());
            PhoneFragmentManagerFacade checkerFacade = component.cachePhoneFragmentManagerFacade();
            SettingsActivity$FragmentStackBuilder checker = new SettingsActivity$FragmentStackBuilder(activity, cachedMainFragmentsProvider, fragmentManagerHolder, checkerFacade);
            // Layout 7: the facade in primary, the fragments provider in secondary, the stack builder in tertiary.
            MultiPurposeHolder fragmentNavigation = new MultiPurposeHolder(facade, mainFragmentsProvider, checker, 7);
            // A second loading controller lookup and the lazy provider with id 14 go into the
            // callbacks, next to the application, the activity, the lifecycle dispatcher and the
            // navigation holder.
            BrowserLoadingController callbacksLoadingController = applicationComponent.cacheBrowserLoadingController();
            Lazy provider14 = new SettingsProviderImpl(component,
                    14, 26);
            // The assignment and the return are one expression, so the instance is cached before
            // the first caller receives it.
            return component.mSearchSettingsActivityLifecycleCallbacksInstance = new SearchSettingsActivityLifecycleCallbacks(application,
                    activity, lifecycleDispatcher, fragmentNavigation, callbacksLoadingController, provider14);
        }
        return callbacks;
    }

    /**
     * Back is offered to handlers in order: first the search controller, then the accessibility
     * snackbar dispatcher if one is present. Only when neither reports it handled does the parent
     * run, and the activity then finishes if the flag is set.
     */
    @Override
    public final void onBackPressed() {
        if (!((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) this.mComponent.get()).cacheSearchController().onBackPressed()
                && (!component().getAccessibilitySnackbarBackDispatcher().isPresent()
                || !((AccessibilitySnackbarBackDispatcher) component().getAccessibilitySnackbarBackDispatcher().get()).onBackPressed())) {
            super.onBackPressed();
            if (mFinishOnBackPressed) {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it takes effect ahead of the parent's creation work.
        ComponentsUsage.setComponentsUsed();

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A fresh launch reads the finish flag from the intent; a recreated activity ignores the
        // intent and uses the value saved by onSaveInstanceState. Both reads default to false.
        if (savedInstanceState == null) {
            this.mFinishOnBackPressed = intent.getBooleanExtra("EXTRA_FINISH_SETTINGS_ON_BACK", false);
        } else {
            this.mFinishOnBackPressed = savedInstanceState.getBoolean("EXTRA_FINISH_SETTINGS_ON_BACK", false);
        }
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
        Optional monitorOptional;
        // The tree view monitor is created only when accessibility and its second-stage feature
        // are both on, and it is cached on the component. When the Optional holds no monitor,
        // nothing starts observing.
        if (component.mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled
                && component.featuresACCESSIBILITY_getSecondStage()) {
            AccessibilityTreeViewMonitor treeViewMonitor = component.mAccessibilityTreeViewMonitorInstance;
            if (treeViewMonitor == null) {
                treeViewMonitor = new AccessibilityTreeViewMonitor(component.mActivity);
                component.mAccessibilityTreeViewMonitorInstance = treeViewMonitor;
            }
            monitorOptional = new Optional(treeViewMonitor);
        } else {
            monitorOptional = Optional.Empty;
        }
        Object monitor = monitorOptional.value;
        if (monitor != null) {
            ((AccessibilityTreeViewMonitor) monitor).startObserve();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // A selection with id 16908332 is handled as back through goBack and reported as consumed;
        // any other item goes to the parent. Both paths report the selection to AsmOnClick after
        // handling it.
        if (item.getItemId() == 16908332) {
            goBack();
            AsmOnClick.onOptionsItemSelected(this, item);
            return true;
        }
        boolean result = super.onOptionsItemSelected(item);
        AsmOnClick.onOptionsItemSelected(this, item);
        return result;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads on restore, so the flag survives recreation.
        outState.putBoolean("EXTRA_FINISH_SETTINGS_ON_BACK", this.mFinishOnBackPressed);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only when the accessibility second stage is enabled are the root layout and the action
        // bar view registered with the accessibility controller as SETTINGS views. If
        // initContentView has not made the root layout yet, it is created here with the same
        // caching.
        if (CompositeConditions.isAccessibilitySecondStageEnabled()) {
            AccessibilityManagerController cacheAccessibilityManagerController = component().accessAccessibilityManagerController();
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component = component();
            RootLayoutForActivityWithPopup rootLayoutForActivityWithPopup = component.mRootLayoutForActivityWithPopupInstance;
            if (rootLayoutForActivityWithPopup == null) {
                SettingsActivity settingsActivity = component.mActivity;
                RootLayoutDimensions rootLayoutDimensions = component.mRootLayoutDimensionsInstance;
                if (rootLayoutDimensions == null) {
                    rootLayoutDimensions = new RootLayoutDimensions();
                    component.mRootLayoutDimensionsInstance = rootLayoutDimensions;
                }
                rootLayoutForActivityWithPopup = new RootLayoutForActivityWithPopup(settingsActivity, rootLayoutDimensions);
                component.mRootLayoutForActivityWithPopupInstance = rootLayoutForActivityWithPopup;
            }
            cacheAccessibilityManagerController.addView(rootLayoutForActivityWithPopup, ViewGroupType.SETTINGS);
            component().accessAccessibilityManagerController().addView(findViewById(R.id.action_bar), ViewGroupType.SETTINGS);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removes the SETTINGS views on every stop, even when onStart skipped adding them because
        // the condition was off.
        component().accessAccessibilityManagerController().removeViewType(ViewGroupType.SETTINGS);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the incoming context before handing it to the parent, and calls
        // SplitCompat.installActivity only afterwards, once the base context is attached.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }
}
