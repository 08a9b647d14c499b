/*
 * Builds and runs the personal data menu screen as a settings fragment. buildComponent creates a
 * per-fragment component from whichever settings activity hosts it. getController then builds one
 * AliceMenuActionsHandler from that component on first use and caches it; every lifecycle callback
 * goes through it. onViewCreated wires the grid items, the bottom button, the optional autofill
 * promo, the header holder and the back-navigation observer, and sets the toolbar elevation to
 * zero. onDestroyView undoes the toolbar and observer changes and runs the controller's
 * destroy-view callbacks, and onDestroy runs its destroy callbacks. onViewCreated must run before
 * onDestroyView, because it assigns mBackHandler, which onDestroyView reads without a null check.
 */
package com.yandex.browser.preferences.fragments;

import com.yandex.browser.report.MainReporter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import coil.util.DrawableUtilsApp;

import com.galraro.time.TimeKt;
import com.yandex.android.websearch.util.Safe;
import com.yandex.app.lib.preferences.AppSettingsActivity;
import com.yandex.app.lib.preferences.TitleProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.bonuscards.BonusCardsNavigationImpl;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.passman.cardman.cardlist.CardsStringsProvider;
import com.yandex.browser.personaldata.ui.view.EditorToolbarView$Listener;
import com.yandex.browser.personaldata.ui.view.ToolbarAdapterImpl;
import com.yandex.browser.personaldatamanager.LoyaltyCardsActivityLauncher;
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter;
import com.yandex.browser.personaldatamanager.mainmenu.AutofillServiceMainPromoHelper$EnableServiceListener;
import com.yandex.browser.personaldatamanager.mainmenu.PersonalDataManagerMenuController$$ExternalSyntheticLambda0;
import com.yandex.browser.personaldatamanager.mainmenu.PersonalDataManagerMenuController$BottomButtonClickListener;
import com.yandex.browser.personaldatamanager.mainmenu.PersonalDataManagerPromoController$PromoViewController;
import com.yandex.browser.personaldatamanager.mainmenu.PersonalDataManagerPromoViewClickListener;
import com.yandex.browser.preferences.activities.SettingsActivityFragmentComponentBuilders;
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent;
import com.yandex.browser.preferences.navigation.BackNavigationHandler;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.tabs.search2bro.N21HeaderLayoutHolder;
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import com.yandex.browser.autofill.service.AutofillServiceStateHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rustore.sdk.appupdate.e0;
import ru.yandex.common.clid.ClidChanger;
import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchplugin.modernsettings.SettingsActivity;

import yads.AliceMenuActionsHandler;

public class PersonalDataManagerFragment extends BaseSettingsFragmentWithNavigation implements TitleProvider {

    /**
     * Assigned only in onViewCreated. It holds the app component's BonusCardsNavigationImpl when
     * the app is configured as a search or start app, and is empty otherwise. While present, it is
     * added as an observer in onViewCreated and removed in onDestroyView, so those two calls must
     * stay paired.
     */
    public Optional<BackNavigationHandler> mBackHandler;
    /**
     * Filled on the first getController call and reused after that, so every lifecycle method
     * works with the same controller and the same callback lists.
     */
    public AliceMenuActionsHandler mController;

    @Override
    public final BaseSettingsFragmentWithNavigationComponent buildComponent() {
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl$ComponentFactoryImpl factory = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl$ComponentFactoryImpl) ((SettingsActivityFragmentComponentBuilders) requireActivity())
                .personalDataManagerFragmentBuilder().get();
        // Both cases bind this fragment before the component is built, because the constructor
        // below reads factory.mFragment.
        switch (factory.$r8$classId) {
            case 0:
                factory.mFragment = this;
                break;
            default:
                factory.mFragment = this;
                break;
        }
        // The factory serves both the browser settings activity and the app settings activity
        Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl fragmentComponent;
        // The cast must match the id. If an id selects the wrong parent type, the constructor call
        // throws ClassCastException.
        switch (factory.$r8$classId) {
            case 0:
                fragmentComponent = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) factory.fSettingsActivityComponent,
                        factory.fYazekaAppMainApplicationComponent, factory.mFragment, 0);
                break;
            default:
                fragmentComponent = new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl((Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) factory.fSettingsActivityComponent,
                        factory.fYazekaAppMainApplicationComponent, factory.mFragment, 1);
                break;
        }
        return fragmentComponent;
    }

    @Override
    public final List createPreferences() {
        // No preference rows are supplied; the screen's content comes entirely from the layout
        // inflated in onCreateView.
        return Collections.emptyList();
    }

    @Override
    public final String getSettingTitle() {
        // requireActivity throws IllegalStateException when the fragment is detached, so the title
        // can only be read while the fragment is attached.
        Config.isBrowser();
        return requireActivity().getString(R.string.bro_personal_data_menu_title);
    }

    /**
     * Builds the controller once per fragment. It first checks this fragment's mController, then
     * the component's mMenuFragmentControllerInstance, so a cleared field is refilled with the
     * same component-level instance. Both switch branches assemble the same parts in the same
     * order. They differ only in the activity component type and in how the autofill registration
     * check is cached.
     */
    public final AliceMenuActionsHandler getController() {
        if (mController == null) {
            Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl) getComponent();
            AliceMenuActionsHandler menuController;
            switch (component.$r8$classId) {
                case 0: {
                    Fragment fragment = component.mFragment;
                    Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl settingsActivityComponent = (Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl) component.mSettingsActivityComponent;
                    Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
                    // A non-null component cache skips all construction below, so the parts are
                    // built at most once per component.
                    menuController = component.mMenuFragmentControllerInstance;
                    if (menuController == null) {
                        boolean isSearchApp = appComponent.mConfigIsSearchApp;
                        Optional autofillPromoListener = Optional.Empty;
                        Optional loyaltyCardsLauncher;
                        // A loyalty-cards launcher exists only for search or start app
                        // configurations. Otherwise the launcher stays empty, because
                        // autofillPromoListener still holds Optional.Empty at this point. onStart
                        // relies on this: forwarding to cards does nothing when the launcher is
                        // empty.
                        if (!isSearchApp && !appComponent.configIsStartApp()) {
                            loyaltyCardsLauncher = autofillPromoListener;
                        } else {
                            // The launcher is cached on the component, so the Optional created
                            // below always wraps the same instance for this fragment.
                            LoyaltyCardsActivityLauncher launcher = component.mLoyaltyCardsActivityLauncherInstance;
                            if (launcher == null) {
                                SettingsActivity activity = settingsActivityComponent.mActivity;
                                BonusCardsNavigationImpl bonusCardsNavigation = appComponent.cacheBonusCardsNavigationImpl();
                                launcher = component.mLoyaltyCardsActivityLauncherInstance = new LoyaltyCardsActivityLauncher(activity,
                                        bonusCardsNavigation);
                            }
                            loyaltyCardsLauncher = new Optional(launcher);
                        }
                        // cacheMenuEventsHandler is called three times here, once for
                        // FeaturesCommon directly, once wrapped in InsideView2 with 28, and once
                        // for menuEventsHandler. onViewCreated later reads the fields of this
                        // FeaturesCommon back as InstallManager, InsideView2 and Optional.
                        FeaturesCommon menuClickHandler = new FeaturesCommon(component.cacheMenuEventsHandler(),
                                new InsideView2(component.cacheMenuEventsHandler(), 28),
                                appComponent.optOfAccessibilityManagerHelper());
                        InstallManager menuEventsHandler = component.cacheMenuEventsHandler();
                        // The reporter wraps the optional PersonalDataManagerEventReporter and is
                        // cached on the component. onStart casts its clidProvider straight to
                        // PersonalDataManagerEventReporter.
                        ClidProviderHolder menuReporter = component.mMenuFragmentReporterInstance;
                        if (menuReporter == null) {
                            menuReporter = new ClidProviderHolder(appComponent.optOfPersonalDataManagerEventReporter());
                            component.mMenuFragmentReporterInstance = menuReporter;
                        }
                        ClidChanger clidChanger = new ClidChanger(fragment);
                        Optional eventReporter = appComponent.optOfPersonalDataManagerEventReporter();
                        // The logo controller is cached on the component. By the time the lookup
                        // below repeats, the field is already set, so the e0 instance and the
                        // AliceMenuActionsHandler receive the same JvmNetwork object.
                        JvmNetwork logoController = component.mPersonalDataManagerLogoControllerInstance;
                        if (logoController == null) {
                            logoController = new JvmNetwork(fragment);
                            component.mPersonalDataManagerLogoControllerInstance = logoController;
                        }
                        // The promo listener is created only when three things hold: the main
                        // promo feature is enabled, the classes should be registered, and the
                        // promo was not already suggested. Each check is memoised in a byte on the
                        // activity component. For example, on the first call the suggested flag is
                        // 0, the preference reads false, 2 is stored, 2 != 1, so a listener is
                        // wrapped. A later change to that preference is not seen while this
                        // activity component lives.
                        if (settingsActivityComponent.mFeaturesAUTOFILL_SERVICE_isMainPromoEnabled) {
                            // 0 means not computed yet, 1 means true, 2 means false
                            if (settingsActivityComponent.mAutofillServiceStateHelperShouldRegisterClasses == 0) {
                                settingsActivityComponent.mAutofillServiceStateHelperShouldRegisterClasses = (byte) (AutofillServiceStateHelper.shouldRegisterClasses()
                                        ? 1 : 2);
                            }
                            if (settingsActivityComponent.mAutofillServiceStateHelperShouldRegisterClasses == 1) {
                                // Same tri-state encoding as the registration check: the
                                // preference is read from CommonPreferences only while the byte is
                                // 0.
                                if (settingsActivityComponent.mAutofillServiceMainPromoHelperIsPromoAlreadySuggested == 0) {
                                    settingsActivityComponent.mAutofillServiceMainPromoHelperIsPromoAlreadySuggested = (byte) (CommonPreferences.getBoolean("autofill_service_main_promo_suggested",
                                            false) ? 1 : 2);
                                }
                                if (settingsActivityComponent.mAutofillServiceMainPromoHelperIsPromoAlreadySuggested != 1) {
                                    // One EnableServiceListener is shared by every fragment
                                    // component of this activity component. onViewCreated later
                                    // sets its observer.
                                    AutofillServiceMainPromoHelper$EnableServiceListener enableServiceListener = settingsActivityComponent.mAutofillServiceMainPromoHelperEnableServiceListenerInstance;
                                    if (enableServiceListener == null) {
                                        enableServiceListener = new AutofillServiceMainPromoHelper$EnableServiceListener();
                                        settingsActivityComponent.mAutofillServiceMainPromoHelperEnableServiceListenerInstance = enableServiceListener;
                                    }
                                    autofillPromoListener = new Optional(enableServiceListener);
                                }
                            }
                        }
                        // Receives this fragment, the ClidChanger, the optional event reporter,
                        // the shared logo controller and the autofill optional, plus two fresh
                        // helper objects. onViewCreated reads several of these back from the e0
                        // instance.
                        e0 promoController = new e0(fragment, clidChanger, eventReporter, logoController,
                                autofillPromoListener, new CommonInitPreferences(), new XmlStartupInfoParser());
                        PushTokenHistograms histograms = new PushTokenHistograms(fragment);
                        // Re-reads the same cache field that was filled above, so no second
                        // JvmNetwork is created here.
                        JvmNetwork menuLogoController = component.mPersonalDataManagerLogoControllerInstance;
                        if (menuLogoController == null) {
                            menuLogoController = new JvmNetwork(fragment);
                            component.mPersonalDataManagerLogoControllerInstance = menuLogoController;
                        }
                        // Storing on the component before returning means a later getController on
                        // this component returns this instance instead of building another.
                        menuController = new AliceMenuActionsHandler(fragment, loyaltyCardsLauncher, menuClickHandler,
                                menuEventsHandler, menuReporter, promoController, histograms, menuLogoController);
                        component.mMenuFragmentControllerInstance = menuController;
                    }
                    break;
                }
                // Mirrors case 0 for the app settings activity. The one difference is the
                // registration check, which calls
                // autofillServiceStateHelperShouldRegisterClasses() on the subcomponent instead of
                // reading an inline byte cache.
                default: {
                    Fragment fragment = component.mFragment;
                    Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl settingsActivityComponent = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl) component.mSettingsActivityComponent;
                    Yatagan$YazekaAppMainApplicationComponent appComponent = component.mYazekaAppMainApplicationComponent;
                    menuController = component.mMenuFragmentControllerInstance;
                    if (menuController == null) {
                        boolean isSearchApp = appComponent.mConfigIsSearchApp;
                        Optional autofillPromoListener = Optional.Empty;
                        Optional loyaltyCardsLauncher;
                        if (!isSearchApp && !appComponent.configIsStartApp()) {
                            loyaltyCardsLauncher = autofillPromoListener;
                        } else {
                            LoyaltyCardsActivityLauncher launcher = component.mLoyaltyCardsActivityLauncherInstance;
                            if (launcher == null) {
                                AppSettingsActivity activity = settingsActivityComponent.mActivity;
                                BonusCardsNavigationImpl bonusCardsNavigation = appComponent.cacheBonusCardsNavigationImpl();
                                launcher = component.mLoyaltyCardsActivityLauncherInstance = new LoyaltyCardsActivityLauncher(activity,
                                        bonusCardsNavigation);
                            }
                            loyaltyCardsLauncher = new Optional(launcher);
                        }
                        FeaturesCommon menuClickHandler = new FeaturesCommon(component.cacheMenuEventsHandler(),
                                new InsideView2(component.cacheMenuEventsHandler(), 28),
                                appComponent.optOfAccessibilityManagerHelper());
                        InstallManager menuEventsHandler = component.cacheMenuEventsHandler();
                        ClidProviderHolder menuReporter = component.mMenuFragmentReporterInstance;
                        if (menuReporter == null) {
                            menuReporter = new ClidProviderHolder(appComponent.optOfPersonalDataManagerEventReporter());
                            component.mMenuFragmentReporterInstance = menuReporter;
                        }
                        ClidChanger clidChanger = new ClidChanger(fragment);
                        Optional eventReporter = appComponent.optOfPersonalDataManagerEventReporter();
                        JvmNetwork logoController = component.mPersonalDataManagerLogoControllerInstance;
                        if (logoController == null) {
                            logoController = new JvmNetwork(fragment);
                            component.mPersonalDataManagerLogoControllerInstance = logoController;
                        }
                        // The && short-circuits, so the registration check is not called when the
                        // main promo feature is disabled.
                        if (settingsActivityComponent.mFeaturesAUTOFILL_SERVICE_isMainPromoEnabled
                                && settingsActivityComponent.autofillServiceStateHelperShouldRegisterClasses()) {
                            // Reads the preference only on the first pass (value 0). After that, 1
                            // means already suggested and 2 means not suggested.
                            if (settingsActivityComponent.mAutofillServiceMainPromoHelperIsPromoAlreadySuggested == 0) {
                                settingsActivityComponent.mAutofillServiceMainPromoHelperIsPromoAlreadySuggested = (byte) (CommonPreferences.getBoolean("autofill_service_main_promo_suggested",
                                        false) ? 1 : 2);
                            }
                            if (settingsActivityComponent.mAutofillServiceMainPromoHelperIsPromoAlreadySuggested != 1) {
                                AutofillServiceMainPromoHelper$EnableServiceListener enableServiceListener = settingsActivityComponent.mAutofillServiceMainPromoHelperEnableServiceListenerInstance;
                                if (enableServiceListener == null) {
                                    enableServiceListener = new AutofillServiceMainPromoHelper$EnableServiceListener();
                                    settingsActivityComponent.mAutofillServiceMainPromoHelperEnableServiceListenerInstance = enableServiceListener;
                                }
                                autofillPromoListener = new Optional(enableServiceListener);
                            }
                        }
                        e0 promoController = new e0(fragment, clidChanger, eventReporter, logoController,
                                autofillPromoListener, new CommonInitPreferences(), new XmlStartupInfoParser());
                        PushTokenHistograms histograms = new PushTokenHistograms(fragment);
                        JvmNetwork menuLogoController = component.mPersonalDataManagerLogoControllerInstance;
                        if (menuLogoController == null) {
                            menuLogoController = new JvmNetwork(fragment);
                            component.mPersonalDataManagerLogoControllerInstance = menuLogoController;
                        }
                        menuController = new AliceMenuActionsHandler(fragment, loyaltyCardsLauncher, menuClickHandler,
                                menuEventsHandler, menuReporter, promoController, histograms, menuLogoController);
                        component.mMenuFragmentControllerInstance = menuController;
                    }
                    break;
                }
            }
            // Every path through the switch leaves menuController non-null: it is either read from
            // the component cache or newly built.
            mController = menuController;
        }
        return mController;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Calling getController here builds the controller if no earlier callback has done so.
        AliceMenuActionsHandler controller = getController();
        Config.isBrowser();
        Config.isBrowser();
        ((ToolbarAdapterImpl) controller.toolbarAdapter).state.onCreateOptionsMenu(menu, inflater);
        // headerLayoutHolder is assigned in onViewCreated. The null check skips the menu button
        // wiring when onViewCreated has not assigned it yet.
        N21HeaderLayoutHolder n21HeaderLayoutHolder = (N21HeaderLayoutHolder) controller.headerLayoutHolder;
        if (n21HeaderLayoutHolder != null) {
            // The wrapped lambda captures the controller and 22, and is invoked with the header's
            // menuButton view.
            TimeKt.wrap(new VideoEncoderSession$$ExternalSyntheticLambda2(controller, 22)).invoke(n21HeaderLayoutHolder.menuButton);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without setHasOptionsMenu(true), onCreateOptionsMenu and onOptionsItemSelected would not
        // be called for this fragment. attachToRoot is false because the fragment manager attaches
        // the returned view itself.
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.bro_personal_data_manager_fragment, container, false);
    }

    @Override
    public final void onDestroy() {
        // The list size is captured before the loop. Callbacks appended while the loop runs are
        // therefore not run, and every element must be a Runnable or a ClassCastException is
        // thrown.
        super.onDestroy();
        // getController may build the whole controller here if no earlier callback did, even
        // though the fragment is being destroyed.
        ArrayList callbacks = (ArrayList) getController().onDestroyCallbacks;
        int size = callbacks.size();
        int index = 0;
        while (index < size) {
            Object callback = callbacks.get(index);
            index++;
            ((Runnable) callback).run();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removes the observer that onViewCreated added. mBackHandler is assigned only in
        // onViewCreated, so this method requires that onViewCreated has already run.
        if (mBackHandler.isPresent()) {
            NavigationBarSystemState state = ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl) getComponent())
                    .settingsBackNavigationController();
            BackNavigationHandler handler = mBackHandler.get();
            ((SingleIteratorObserverList) state.animator).removeObserver(handler);
        }
        // Undoes onViewCreated's toolbar changes. The elevation goes back to the adapter's
        // defaultElevation (it was set to 0 there). setHomeAsUpIndicator(0) restores the theme's
        // default indicator. The title text is cleared, and resource id 0 removes all compound
        // drawables.
        AliceMenuActionsHandler controller = getController();
        ToolbarAdapterImpl toolbarAdapterImpl = (ToolbarAdapterImpl) controller.toolbarAdapter;
        toolbarAdapterImpl.actionBar.setElevation(toolbarAdapterImpl.defaultElevation);
        ActionBar actionBar = toolbarAdapterImpl.actionBar;
        actionBar.setHomeAsUpIndicator(0);
        TextView textView = toolbarAdapterImpl.titleView;
        textView.setText((CharSequence) null);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        // Runs the destroy-view callbacks after the toolbar reset, including the
        // ClearPromoListenerRunnable queued by onViewCreated. As in onDestroy, the size is
        // captured first, so callbacks added during the loop are skipped.
        ArrayList callbacks = (ArrayList) controller.onDestroyViewCallbacks;
        int size = callbacks.size();
        int index = 0;
        while (index < size) {
            Object callback = callbacks.get(index);
            index++;
            ((Runnable) callback).run();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        ToolbarAdapterImpl toolbarAdapterImpl = (ToolbarAdapterImpl) getController().toolbarAdapter;
        // The Up button is handled by the toolbar state, and its result decides whether the click
        // is consumed. Other items go to the optional listener, and false is returned so that menu
        // dispatch can continue to other handlers.
        if (item.getItemId() == android.R.id.home) {
            return toolbarAdapterImpl.state.onHomeButtonClicked();
        }
        EditorToolbarView$Listener listener = toolbarAdapterImpl.listener;
        if (listener != null) {
            listener.onMenuItemClicked(item);
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        AliceMenuActionsHandler controller = getController();
        Intent intent = requireActivity().getIntent();
        Optional optional = (Optional) controller.loyaltyCardsLauncher;
        int intExtra = intent.getIntExtra("personal_data_manager.forward_to", 0);
        intent.removeExtra("personal_data_manager.forward_to");
        if (intExtra == 1) {
            if (optional.isPresent()) {
                // The from_shortcut flag decides the parameters for the cards intent. It defaults
                // to false, and in that case the intent is marked with from_personal_data_manager
                // instead.
                boolean booleanExtra = intent.getBooleanExtra("personal_data_manager_from_shortcut", false);
                LoyaltyCardsActivityLauncher loyaltyCardsActivityLauncher = (LoyaltyCardsActivityLauncher) optional.get();
                Activity activity = loyaltyCardsActivityLauncher.mActivity;
                // Navigates the launcher's bonus cards navigation with 1 before the cards activity
                // is started.
                loyaltyCardsActivityLauncher.mBonusCardsNavigate.navigate(1);
                HashMap shortcutsParams = new HashMap(1);
                shortcutsParams.put("cards", "shortcuts");
                MainReporter.logEvent("open turboapp", shortcutsParams);
                HashMap profileListParams = new HashMap(1);
                profileListParams.put("cards", "profile list");
                MainReporter.logEvent("open turboapp", profileListParams);
                Intent cardsIntent;
                // query is empty here, so the parsing block is skipped. params then holds only
                // utm_source, and the string built below is "utm_source=shortcut".
                if (booleanExtra) {
                    String query = "";
                    Map<String, String> params = new ArrayMap<>();
                    if (!TextUtils.isEmpty(query)) {
                        String[] pairs = TextUtils.split(query, "&");
                        ArrayMap<String, String> parsedParams = new ArrayMap<>(2);
                        for (String pair : pairs) {
                            // The split is limited to 2 parts, so only the first '=' separates key
                            // from value. For example, "a=b=c" maps a to "b=c", and a bare "a"
                            // maps to "".
                            String[] keyValue = pair.split("=", 2);
                            parsedParams.put(keyValue[0], keyValue.length == 2 ? keyValue[1] : "");
                        }
                        params = parsedParams;
                    }
                    params.put("utm_source", "shortcut");
                    StringBuilder builder = new StringBuilder();
                    boolean first = true;
                    // Joins the entries as key=value pairs separated by '&'. The first flag keeps
                    // a leading '&' off the string.
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        if (!first) {
                            builder.append("&");
                        } else {
                            first = false;
                        }
                        builder.append(entry.getKey());
                        builder.append("=");
                        builder.append(entry.getValue());
                    }
                    cardsIntent = DrawableUtilsApp.createIntentWithParams(activity, builder.toString());
                } else {
                    // With no shortcut flag, a null parameter string is passed to
                    // createIntentWithParams.
                    cardsIntent = DrawableUtilsApp.createIntentWithParams(activity, (String) null);
                    cardsIntent.putExtra("from_personal_data_manager", true);
                }
                // Both branches add bonus_card_navigation before the activity is started from the
                // launcher's activity.
                cardsIntent.putExtra("bonus_card_navigation", true);
                activity.startActivity(cardsIntent);
            }
        } else {
            ((PersonalDataManagerEventReporter) ((ClidProviderHolder) controller.menuReporter).clidProvider).reportEvent("personal main screen show");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Reads the controller's e0 instance and its FeaturesCommon, then looks up all menu views
        // in the inflated layout. The layout must contain every id looked up here, because the
        // results are cast and used without null checks.
        AliceMenuActionsHandler controller = getController();
        e0 logoAndLabelController = (e0) controller.promoController;
        FeaturesCommon intentResultHandler = (FeaturesCommon) controller.menuClickHandler;
        GridLayout gridLayout = (GridLayout) ViewUtils.findViewById(R.id.gridLayout, view);
        View passwordsMenuItemView = ViewUtils.findViewById(R.id.bro_personal_data_menu_item_passwords, view);
        View creditCardsMenuItemView = ViewUtils.findViewById(R.id.bro_personal_data_menu_item_credit_cards, view);
        TextView creditCardsMenuItemTextView = (TextView) ViewUtils.findViewById(R.id.bro_personal_data_menu_item_credit_cards_text, view);
        View documentsMenuItemView = ViewUtils.findViewById(R.id.bro_personal_data_menu_item_documents, view);
        View preLastMenuItemView = ViewUtils.findViewById(R.id.bro_personal_data_menu_pre_last_item, view);
        View lastMenuItemView = ViewUtils.findViewById(R.id.bro_personal_data_menu_last_item, view);
        Button bottomButtonView = (Button) ViewUtils.findViewById(R.id.bro_personal_data_menu_bottom_button, view);
        TextView lastMenuItemLabelView = (TextView) ViewUtils.findViewById(R.id.bro_personal_data_menu_last_item_text, view);
        TextView preLastMenuItemLabelView = (TextView) ViewUtils.findViewById(R.id.bro_personal_data_menu_pre_last_item_text, view);
        // Always Optional.Empty. It is reused below as the empty value for mBackHandler.
        Optional noOverrides = Optional.Empty;
        if (noOverrides.isPresent()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(noOverrides);
        }
        passwordsMenuItemView.setEnabled(true);
        // Every menu item gets a listener over the same InstallManager, with its own index:
        // passwords 0, credit cards 1, documents 2, pre-last 3, last 4.
        passwordsMenuItemView.setOnClickListener(new PersonalDataManagerMenuController$$ExternalSyntheticLambda0((InstallManager)intentResultHandler.mManager, 0));
        FabTabFeature ecomFeature = Features.ECOM_BROWSER;
        // Either ecom parameter being true, each defaulting to false, swaps in the wallet
        // background for the credit cards label.
        if (ConfigCore.getParam_gJ3kvFI(ecomFeature, "ecom_mobile_split", false)
                || ConfigCore.getParam_gJ3kvFI(ecomFeature, "ecom_mobile_cashback", false)) {
            creditCardsMenuItemTextView.setBackgroundResource(R.drawable.bro_personal_data_menu_item_wallet);
        }
        creditCardsMenuItemView.setOnClickListener(new PersonalDataManagerMenuController$$ExternalSyntheticLambda0((InstallManager)intentResultHandler.mManager, 1));
        // Wallet branding wins when enabled. Otherwise, a disabled trust-cards autofill feature
        // selects the variant without pay branding, and an enabled one selects the branded
        // variant.
        creditCardsMenuItemTextView.setText(CardsStringsProvider.isWalletEnabled ? R.string.bro_settings_personal_data_cards_list_with_branding_and_wallet :
                Features.TRUST_CARDS_AUTOFILL.isDisabled() ? R.string.bro_settings_personal_data_cards_list_without_pay_branding :
                        R.string.bro_settings_personal_data_cards_list_with_branding);
        // When documents are disabled, the documents item is removed from the grid. The pre-last
        // item then gets an end margin of the shadow dimension and no start margin, and the last
        // item gets the mirror. Top and bottom margins are kept. The copy constructor preserves
        // each item's row and column specs.
        if (Features.PERSONAL_DATA_DOCUMENTS.isEnabled()) {
            documentsMenuItemView.setOnClickListener(new PersonalDataManagerMenuController$$ExternalSyntheticLambda0((InstallManager)intentResultHandler.mManager, 2));
        }else {
            gridLayout.removeView(documentsMenuItemView);
            int dimension = (int) view.getContext().getResources().getDimension(R.dimen.personal_data_menu_item_shadow_margin);
            GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) preLastMenuItemView.getLayoutParams();
            GridLayout.LayoutParams layoutParams2 = new GridLayout.LayoutParams(layoutParams);
            layoutParams2.setMargins(0, layoutParams.topMargin, dimension, layoutParams.bottomMargin);
            preLastMenuItemView.setLayoutParams(layoutParams2);
            GridLayout.LayoutParams layoutParams3 = (GridLayout.LayoutParams) lastMenuItemView.getLayoutParams();
            GridLayout.LayoutParams layoutParams4 = new GridLayout.LayoutParams(layoutParams3);
            layoutParams4.setMargins(dimension, layoutParams3.topMargin, 0, layoutParams3.bottomMargin);
            lastMenuItemView.setLayoutParams(layoutParams4);
        }
        Config.isBrowser();
        preLastMenuItemView.setOnClickListener(new PersonalDataManagerMenuController$$ExternalSyntheticLambda0((InstallManager)intentResultHandler.mManager, 3));
        lastMenuItemView.setOnClickListener(new PersonalDataManagerMenuController$$ExternalSyntheticLambda0((InstallManager)intentResultHandler.mManager, 4));
        // The bottom button's listener receives the root view and two of the FeaturesCommon
        // fields, cast to InsideView2 and Optional.
        bottomButtonView.setOnClickListener(new PersonalDataManagerMenuController$BottomButtonClickListener(view, (InsideView2) intentResultHandler.mFeatureOverrideMap, (Optional) intentResultHandler.mParamOverrideMap));
        bottomButtonView.setText(R.string.bro_personal_data_menu_popup_button);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(passwordsMenuItemView, false);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(creditCardsMenuItemView, false);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(preLastMenuItemView, false);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(lastMenuItemView, false);
        // Clears the logo text through the Fragment held by the logo controller. requireView works
        // here because the view exists during onViewCreated.
        JvmNetwork jvmNetwork = (JvmNetwork) controller.logoController;
        Config.isBrowser();
        ((TextView) ((Fragment) jvmNetwork.httpUrlConnectionTweaker).requireView().findViewById(R.id.bro_personal_data_logo)).setText("");
        Config.isBrowser();
        ((ToolbarAdapterImpl) controller.toolbarAdapter).actionBar.setElevation(0.0f);
        // The Fragment taken from the e0 instance supplies the promo's content root and the
        // context for the service checks.
        Fragment fragment = (Fragment) logoAndLabelController.a;
        ConstraintLayout contentRoot = (ConstraintLayout) fragment.requireView().findViewById(R.id.personal_data_menu_layout);
        Context context = fragment.requireContext();
        // The promo needs all four checks to pass: classes should be registered, the service is
        // off, the main promo feature is on, and the suggested preference is false. Otherwise, an
        // enabled service marks the promo as suggested so that it stays hidden. For example, with
        // the service on and the preference false, the first test fails and the else branch stores
        // true. Either way, a ClearPromoListenerRunnable is then queued on the destroy-view
        // callbacks.
        if (AutofillServiceStateHelper.shouldRegisterClasses() && !AutofillServiceStateHelper.isServiceEnabled(context)
                && Features.AUTOFILL_SERVICE.isMainPromoEnabled()
                && !CommonPreferences.getBoolean("autofill_service_main_promo_suggested", false)) {
            // View.inflate with a root attaches the layout and returns that root, so the promo
            // view is then looked up by id.
            View inflatedPromoView = View.inflate(((ClidChanger) logoAndLabelController.c).mAppContext, R.layout.bro_personal_data_promo, contentRoot);
            View promoView = inflatedPromoView.findViewById(R.id.bro_personal_data_promo);
            TextView promoDescriptionView = (TextView) promoView.findViewById(R.id.bro_peronal_data_promo_description);
            promoDescriptionView.setText(R.string.bro_personal_data_promo_autofill_description);
            Button promoActionButton = (Button) promoView.findViewById(R.id.bro_personal_data_promo_button_ok);
            promoActionButton.setText(R.string.bro_personal_data_promo_autofill_enable);
            ImageView promoImageView = (ImageView) promoView.findViewById(R.id.bro_persona_data_promo_picture);
            promoImageView.setImageResource(R.drawable.bro_personal_data_promo_illustration_apps);
            // Click listener index 0 covers the whole promo view, and 1 covers its close button.
            // Both share this PromoViewController, which is also stored on the e0 instance.
            PersonalDataManagerPromoController$PromoViewController promoViewController = new PersonalDataManagerPromoController$PromoViewController();
            promoViewController.tabStatesFactory = logoAndLabelController;
            promoViewController.turboAppDataProvider = logoAndLabelController;
            promoViewController.tabFactory = promoView;
            promoView.setOnClickListener(new PersonalDataManagerPromoViewClickListener(promoViewController, 0));
            promoView.findViewById(R.id.bro_personal_data_promo_close).setOnClickListener(new PersonalDataManagerPromoViewClickListener(promoViewController, 1));
            logoAndLabelController.h = promoViewController;
            // The listener is present only when getController's autofill checks created it. Its
            // observer is set to the e0 instance. The logo is then hidden with INVISIBLE, which
            // keeps its layout space.
            Optional autofillListenerOptional = (Optional) logoAndLabelController.f;
            if (autofillListenerOptional.isPresent()) {
                ((AutofillServiceMainPromoHelper$EnableServiceListener) autofillListenerOptional.get()).observer = logoAndLabelController;
            }
            ((TextView) ((Fragment) ((JvmNetwork) logoAndLabelController.e).httpUrlConnectionTweaker).requireView().findViewById(R.id.bro_personal_data_logo)).setVisibility(View.INVISIBLE);
        } else if (AutofillServiceStateHelper.isServiceEnabled(context)) {
            // Once the service is enabled, the suggested flag is persisted, so later views skip
            // the promo through the fourth check above.
            CommonPreferences.setBoolean("autofill_service_main_promo_suggested", true);
        }
        ((ArrayList) controller.onDestroyViewCallbacks).add(new PersonalDataManagerFragment$ClearPromoListenerRunnable(logoAndLabelController));

        Config.isBrowser();
        // The header is looked up in the host activity, not in this fragment's view. The holder
        // stored here is what onCreateOptionsMenu checks for null.
        SearchAppOmniboxView headerView = (SearchAppOmniboxView) Safe.findViewAndCast((FragmentActivity) controller.activity, R.id.n21_header_root);
        N21HeaderLayoutHolder n21headerLayoutHolder = new N21HeaderLayoutHolder(headerView);
        controller.headerLayoutHolder = n21headerLayoutHolder;

        // Uses the same search-or-start-app condition as the loyalty launcher in getController.
        // When it holds, the cached BonusCardsNavigationImpl becomes the back handler. Otherwise
        // the back handler is the empty Optional.
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        Optional optional = (component.mConfigIsSearchApp || component.configIsStartApp())
                ? new Optional(component.cacheBonusCardsNavigationImpl())
                : noOverrides;
        mBackHandler = optional;
        // A present handler is added as an observer of the settings back navigation state.
        // onDestroyView removes the same handler from the same state.
        if (mBackHandler.isPresent()) {
            NavigationBarSystemState state = ((Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$PersonalDataManagerFragmentComponentImpl) getComponent())
                    .settingsBackNavigationController();
            BackNavigationHandler handler = mBackHandler.get();
            ((SingleIteratorObserverList) state.animator).addObserver(handler);
        }
    }
}
