/*
 * Builds the settings screen: it inflates a header whose only visible control is a back button,
 * and it routes back presses and toolbar home taps through an accessibility snackbar dispatcher
 * and a settings back navigation controller before default handling. It also hands out builders
 * for the fragment components that settings fragments ask the activity for. Nearly every method
 * reads from the activity subcomponent returned by getComponent(). Several objects are created on
 * first use and stored in that subcomponent's fields, so repeated calls reuse them. Accessibility
 * view registration is paired across onStart and onStop.
 */
package com.yandex.browser.preferences.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import coil.util._Collections;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.app.lib.preferences.SettingsActivityLifecycleCallbacks;
import com.yandex.app.lib.preferences.di.BaseSettingsActivityComponent;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.AppSettingsProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies$Holder;
import com.yandex.browser.passman.MasterPasswordStorageController$Dependencies;
import com.yandex.browser.passman.MasterPasswordStorageController$Dependencies$Holder;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent$Builder;
import com.yandex.browser.preferences.di.sync.SyncSettingsFragmentComponent$Builder;
import com.yandex.browser.preferences.navigation.PhoneFragmentManagerFacade;
import com.yandex.browser.profile.login.impl.di.ProfileLoginBrowserFragmentComponentProvider;
import com.yandex.browser.profile.login.impl.di.ProfileLoginFragmentComponent$Builder;
import com.yandex.browser.profile.login.impl.di.ProfileLoginSearchappFragmentComponentProvider;
import com.yandex.browser.report.reporter.EventReporter;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.browser.ui.rootlayout.RootLayoutForActivityWithPopup;
import com.yandex.browser.ui.rootlayout.WindowHelper;
import com.yandex.promopopup.pages.PromoPopupAdapter$$ExternalSyntheticLambda1;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import ru.yandex.json.BaseHomeParser;
import ru.yandex.searchplugin.modernsettings.SettingsActivity$FragmentSource;
import ru.yandex.searchplugin.modernsettings.SettingsActivity$FragmentStackBuilder;
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarBackDispatcher;
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarDependencies;
import ru.yandex.searchplugin.snackbar.AccessibilitySnackbarDependenciesProvider;

import yads.m33;

/**
 * Most interface methods return the same subcomponent object from getComponent(), typed as the
 * dependency the caller asks for. The rest build a new factory bound to that subcomponent and to
 * the application component.
 */
public class BroSettingsActivity extends AppSettingsActivity implements SettingsActivityFragmentComponentBuilders, MasterPasswordFlowDelegate$Dependencies$Holder, MasterPasswordStorageController$Dependencies$Holder, AccessibilitySnackbarDependenciesProvider, ProfileLoginBrowserFragmentComponentProvider, ProfileLoginSearchappFragmentComponentProvider {
    /**
     * Supplier for the activity subcomponent, built through LazyProvider from
     * BroSettingsActivity$ComponentSupplier with this activity. getComponent() is the only place
     * it is read.
     */
    public final LazyProvider mComponent = LazyProvider.lazy(new BroSettingsActivity$ComponentSupplier(this));

    /**
     * Always returns a present Optional, unlike the personal data manager builders below. A new
     * factory is created on each call and wired to the settings subcomponent and the application
     * component.
     */
    @Override
    public final Optional aliceResponseLanguageFragmentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = getComponent();
        Yatagan$YazekaAppMainApplicationComponent mYazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl$ComponentFactoryImpl impl = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$AliceResponseLanguageSettingsFragmentComponentImpl$ComponentFactoryImpl(1);
        impl.fSettingsActivityComponent = component;
        impl.fYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent;
        return new Optional(impl);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // The base context must be attached before SplitCompat.installActivity, which installs
        // split-module resources into this activity's context. The wrapped context produced by
        // AsmContextWrapperChain is what the activity sees from here on.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }

    /**
     * A new BroSettingsActivity$FragmentBuilder is returned on each call, holding the subcomponent
     * and its application component.
     */
    @Override
    public final BaseSettingsFragmentWithNavigationComponent$Builder baseFragmentWithNavigationBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = getComponent();
        Yatagan$YazekaAppMainApplicationComponent mYazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        return new BroSettingsActivity$FragmentBuilder(component, mYazekaAppMainApplicationComponent);
    }

    /**
     * The subcomponent itself serves as the snackbar dependencies. The getters below return the
     * same object through other interfaces.
     */
    @Override
    public final AccessibilitySnackbarDependencies getAccessibilitySnackbarDependencies() {
        return getComponent();
    }

    @Override
    public final BaseSettingsActivityComponent getBaseSettingsActivityComponent() {
        return getComponent();
    }

    /**
     * The cast assumes mComponent supplies the app settings subcomponent type; any other type
     * would throw ClassCastException here.
     */
    public final Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl getComponent() {
        return (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) this.mComponent.get();
    }

    @Override
    public final MasterPasswordFlowDelegate$Dependencies getMasterPasswordFlowDelegateDependencies() {
        return getComponent();
    }

    @Override
    public final MasterPasswordStorageController$Dependencies getMasterPasswordStorageControllerDependencies() {
        return getComponent();
    }

    /**
     * Builds the activity's root view: the layout is inflated into the popup root layout taken
     * from the subcomponent, and that root, not a new view, becomes the content view.
     */
    @Override
    public final void initContentView() {
        RootLayoutForActivityWithPopup popup = getComponent().cacheRootLayoutForActivityWithPopup();
        Config.isBrowser();
        // Inflating with the popup as parent attaches the layout's children to it directly.
        LayoutInflater.from(popup.mActivity).inflate(R.layout.bro_settings_activity_n21, popup);
        // The header root is cast to SearchAppOmniboxView, so the layout must declare that view
        // type under this id, or the cast fails.
        View layout = (SearchAppOmniboxView) popup.findViewById(R.id.n21_header_root);
        DivPopup$$ExternalSyntheticLambda0 navigateBackListener = new DivPopup$$ExternalSyntheticLambda0(this, 27);
        TextView title = (TextView) layout.findViewById(R.id.n21_header);
        ImageButton startButton = (ImageButton) layout.findViewById(R.id.n21_header_button_start);
        View endFirstButton = (ImageButton) layout.findViewById(R.id.n21_header_button_end_first);
        View endSecondButton = (ImageButton) layout.findViewById(R.id.n21_header_button_end_second);
        View textStartButton = (TextView) layout.findViewById(R.id.n21_text_button_start);
        View textEndButton = (TextView) layout.findViewById(R.id.n21_text_button_end);
        View menuButton = (ImageButton) layout.findViewById(R.id.n21_header_menu_button);
        // 8 is View.GONE: every header control starts hidden, so only the ones re-shown below
        // appear.
        startButton.setVisibility(8);
        endFirstButton.setVisibility(8);
        endSecondButton.setVisibility(8);
        textStartButton.setVisibility(8);
        textEndButton.setVisibility(8);
        menuButton.setVisibility(8);
        // Passing 0 for all four sides removes any compound drawables from the title text.
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        startButton.setImageResource(R.drawable.n21_navigate_back);
        // Gives the back button a spoken description, since it shows only an icon.
        _Collections.setContentDescription(R.string.bro_n21_header_back_description, startButton);
        startButton.setOnClickListener(new PromoPopupAdapter$$ExternalSyntheticLambda1(navigateBackListener, 6));
        // 0 is View.VISIBLE, so the start button ends as the only visible header control.
        startButton.setVisibility(0);
        // -1 is MATCH_PARENT in both dimensions, so the root fills the window.
        setContentView(popup, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Returns the lifecycle callbacks object, creating it only when the subcomponent field is
     * still null. Later calls return the stored instance, so the helpers built below are made at
     * most once per subcomponent.
     */
    @Override
    public final SettingsActivityLifecycleCallbacks lifecycleCallbacks() {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = getComponent();
        AppSettingsActivity mActivity = component.mActivity;
        BaseHomeParser mBroSettingsActivityLifecycleCallbacksInstance = component.mBroSettingsActivityLifecycleCallbacksInstance;
        if (mBroSettingsActivityLifecycleCallbacksInstance == null) {
            DatasetBuilder builder = component.cacheLifecycleDispatcherProxyWithLoader();
            CommonInitPreferences mMainFragmentsProviderInstance = component.mMainFragmentsProviderInstance;
            // The main fragments provider is also cached on the subcomponent, so other users of
            // that field get this same instance.
            if (mMainFragmentsProviderInstance == null) {
                Config.isBrowser();
                mMainFragmentsProviderInstance = new CommonInitPreferences();
                component.mMainFragmentsProviderInstance = mMainFragmentsProviderInstance;
            }
            FragmentManager manager = component.cacheFragmentManager();
            // The fragment source and the stack builder are new on each first-time build. They are
            // kept only through the callbacks object.
            SettingsActivity$FragmentSource callbackHolder = new SettingsActivity$FragmentSource(mActivity, manager);
            PhoneFragmentManagerFacade facade = component.cacheSettingsFragmentManagerFacade();
            SettingsActivity$FragmentStackBuilder checker = new SettingsActivity$FragmentStackBuilder(mActivity, mMainFragmentsProviderInstance, callbackHolder, facade);
            FrameDrawTimeDispatcher mFrameDrawTimeDispatcherInstance = component.mFrameDrawTimeDispatcherInstance;
            // The frame draw time dispatcher needs a WindowHelper, so both are created lazily
            // here. Each is stored on the subcomponent so the next call reuses it.
            if (mFrameDrawTimeDispatcherInstance == null) {
                WindowHelper mWindowHelperInstance = component.mWindowHelperInstance;
                if (mWindowHelperInstance == null) {
                    AppSettingsActivity mActivity1 = component.mActivity;
                    mWindowHelperInstance = new WindowHelper(mActivity1);
                    component.mWindowHelperInstance = mWindowHelperInstance;
                }
                mFrameDrawTimeDispatcherInstance = new FrameDrawTimeDispatcher(mWindowHelperInstance);
                component.mFrameDrawTimeDispatcherInstance = mFrameDrawTimeDispatcherInstance;
            }
            // The dispatcher is passed to a new m33, which is then assigned as one of the
            // callbacks object's fields.
            m33 frameDrawTimeHolder = new m33(mFrameDrawTimeDispatcherInstance);
            // The provider is bound to the subcomponent with the arguments 10 and 4, and is
            // assigned to the callbacks' histogram recorder field.
            Yatagan$YazekaAppMainApplicationComponent$ProviderImpl impl = new AppSettingsProviderImpl(component, 10, 4);
            BrowserLoadingController controller = component.mYazekaAppMainApplicationComponent.cacheBrowserLoadingController();
            mBroSettingsActivityLifecycleCallbacksInstance = new BaseHomeParser();
            mBroSettingsActivityLifecycleCallbacksInstance.mRequestUri = mActivity;
            mBroSettingsActivityLifecycleCallbacksInstance.mHomeCardFactory = builder;
            mBroSettingsActivityLifecycleCallbacksInstance.mBlockParser = checker;
            mBroSettingsActivityLifecycleCallbacksInstance.mMordaBrokenCardsInventory = frameDrawTimeHolder;
            mBroSettingsActivityLifecycleCallbacksInstance.mHistogramRecorder = impl;
            mBroSettingsActivityLifecycleCallbacksInstance.mMordaCardsEventReporter = controller;
            // Storing the instance here is what makes the null check above succeed only on the
            // first call.
            component.mBroSettingsActivityLifecycleCallbacksInstance = mBroSettingsActivityLifecycleCallbacksInstance;
        }
        return mBroSettingsActivityLifecycleCallbacksInstance;
    }

    /**
     * Back handling runs in a fixed order. First the accessibility snackbar dispatcher, if
     * present, can consume the event. If it doesn't, the back navigation controller may close
     * settings. Only when neither consumes it does the default activity behaviour run.
     */
    @Override
    public final void onBackPressed() {
        ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheEventReporter();
        // The event is reported before any handler runs, so it is logged even when a handler
        // consumes the press.
        EventReporter.reportEvent("back pressed");
        Optional accessibilitySnackbarBackDispatcher = getComponent().getAccessibilitySnackbarBackDispatcher();
        // maybeCloseSettings gets false here and true for the toolbar home arrow. Short-circuiting
        // means the controller is skipped whenever the snackbar dispatcher handled the press.
        if ((!accessibilitySnackbarBackDispatcher.isPresent() || !((AccessibilitySnackbarBackDispatcher) accessibilitySnackbarBackDispatcher.get()).onBackPressed()) && !getComponent().cacheSettingsBackNavigationControllerImpl().maybeCloseSettings(false)) {
            super.onBackPressed();
        }
    }

    /**
     * setTheme is called before super.onCreate so the theme applies to the views the activity
     * creates.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        ComponentsUsage.setComponentsUsed();
        Config.isBrowser();
        setTheme(R.style.BroppSettingsActivityTheme);
        super.onCreate(bundle);
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = getComponent();
        Optional optional;
        // The tree monitor is used only when the application-level accessibility flag and the
        // second-stage feature are both on. Otherwise the Optional is empty and nothing is
        // observed.
        if (component.mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled && component.featuresACCESSIBILITY_getSecondStage()) {
            AccessibilityTreeViewMonitor mAccessibilityTreeViewMonitorInstance = component.mAccessibilityTreeViewMonitorInstance;
            // The monitor is created once per subcomponent and reused on later creates.
            if (mAccessibilityTreeViewMonitorInstance == null) {
                mAccessibilityTreeViewMonitorInstance = new AccessibilityTreeViewMonitor(component.mActivity);
                component.mAccessibilityTreeViewMonitorInstance = mAccessibilityTreeViewMonitorInstance;
            }
            optional = new Optional(mAccessibilityTreeViewMonitorInstance);
        } else {
            optional = Optional.Empty;
        }
        Object obj = optional.value;
        // The value is read directly and null-checked, so an empty Optional just skips
        // startObserve.
        if (obj != null) {
            ((AccessibilityTreeViewMonitor) obj).startObserve();
        }
    }

    /**
     * Toolbar items other than the home arrow go to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent()).cacheEventReporter();
            EventReporter.reportEvent("back arrow pressed");
            // Passing true tells the controller the exit came from the home arrow, unlike the
            // false used for the system back press.
            if (getComponent().cacheSettingsBackNavigationControllerImpl().maybeCloseSettings(true)) {
                return true;
            }
            // When the controller doesn't close settings, goBack() handles navigation. The home
            // arrow is reported as handled in both cases.
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With the second-stage accessibility condition on, both the popup root and the action bar are
     * registered under the SETTINGS group type.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // This check reads CompositeConditions directly rather than the application component flag
        // used in onCreate.
        if (CompositeConditions.isAccessibilitySecondStageEnabled()) {
            AccessibilityManagerController controller = getComponent().accessAccessibilityManagerController();
            RootLayoutForActivityWithPopup popup = getComponent().cacheRootLayoutForActivityWithPopup();
            ViewGroupType type = ViewGroupType.SETTINGS;
            controller.addView(popup, type);
            getComponent().accessAccessibilityManagerController().addView(findViewById(R.id.action_bar), type);
        }
    }

    /**
     * The SETTINGS views are removed from the controller whether or not onStart registered any, so
     * each start and stop pair leaves no registrations behind.
     */
    @Override
    public final void onStop() {
        super.onStop();
        getComponent().accessAccessibilityManagerController().removeViewType(ViewGroupType.SETTINGS);
    }

    /**
     * Returns Optional.Empty when the personal data manager flag is off. When it is on, a new
     * factory bound to both components is wrapped each call.
     */
    @Override
    public final Optional personalDataManagerFragmentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = getComponent();
        Yatagan$YazekaAppMainApplicationComponent mYazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl$ComponentFactoryImpl impl = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl$ComponentFactoryImpl(1);
            impl.fSettingsActivityComponent = component;
            impl.fYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent;
            return new Optional(impl);
        }
        return Optional.Empty;
    }

    /**
     * Same flag and wiring as the method above, but with the settings-fragment factory type.
     */
    @Override
    public final Optional personalDataManagerSettingsFragmentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = getComponent();
        Yatagan$YazekaAppMainApplicationComponent mYazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsPersonalDataManagerEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl$ComponentFactoryImpl impl = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerSettingsFragmentComponentImpl$ComponentFactoryImpl(1);
            impl.fSettingsActivityComponent = component;
            impl.fYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent;
            return new Optional(impl);
        }
        return Optional.Empty;
    }

    /**
     * Like the next two methods, this wraps a factory when profile login is enabled and then
     * returns the Optional's value directly. The three differ only in the argument passed to the
     * factory constructor: 1 here, 0 and 2 below.
     */
    @Override
    public final ProfileLoginFragmentComponent$Builder profileLoginChangeUserFragmentComponentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = getComponent();
        Yatagan$YazekaAppMainApplicationComponent mYazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        Optional optional;
        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl impl = new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl(1);
            impl.fYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent;
            impl.fAppSettingsActivitySubcomponent = component;
            optional = new Optional(impl);
        } else {
            optional = Optional.Empty;
        }
        // The result is read with get() rather than returned as an Optional, so callers always
        // receive a plain builder reference.
        return (ProfileLoginFragmentComponent$Builder) optional.get();
    }

    /**
     * Uses constructor argument 0 and otherwise follows the change-user builder.
     */
    @Override
    public final ProfileLoginFragmentComponent$Builder profileLoginFragmentComponentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = getComponent();
        Yatagan$YazekaAppMainApplicationComponent mYazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        Optional optional;
        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl impl = new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl(0);
            impl.fYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent;
            impl.fAppSettingsActivitySubcomponent = component;
            optional = new Optional(impl);
        } else {
            optional = Optional.Empty;
        }
        return (ProfileLoginFragmentComponent$Builder) optional.get();
    }

    /**
     * Uses constructor argument 2 and otherwise follows the change-user builder.
     */
    @Override
    public final ProfileLoginFragmentComponent$Builder profileLoginFragmentDeleteProfileComponentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = getComponent();
        Yatagan$YazekaAppMainApplicationComponent mYazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        Optional optional;
        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
            Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl impl = new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$LibBroProfileLoginFragmentComponentImpl$ComponentFactoryImpl(2);
            impl.fYazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent;
            impl.fAppSettingsActivitySubcomponent = component;
            optional = new Optional(impl);
        } else {
            optional = Optional.Empty;
        }
        return (ProfileLoginFragmentComponent$Builder) optional.get();
    }

    /**
     * Has no feature-flag check: each call returns a new HttpFormData whose two fields hold the
     * subcomponent and the application component.
     */
    @Override
    public final SyncSettingsFragmentComponent$Builder syncSettingsFragmentComponentBuilder() {
        Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = getComponent();
        Yatagan$YazekaAppMainApplicationComponent mYazekaAppMainApplicationComponent = component.mYazekaAppMainApplicationComponent;
        HttpFormData formData = new HttpFormData();
        formData.mContentType = component;
        formData.mContent = mYazekaAppMainApplicationComponent;
        return formData;
    }
}
