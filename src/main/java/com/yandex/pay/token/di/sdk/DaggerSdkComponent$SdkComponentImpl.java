/*
 * Acts as a hand-built dependency container with four variants, chosen by which constructor runs
 * and recorded in classId. Variant 0 builds a payment SDK graph of DoubleCheck-wrapped providers.
 * Variant 1 holds the pieces of the tab folder bottom sheet, and variant 2 holds those of the tab
 * list or grid. Variant 3 wires the login, password, address and comment fields of the password
 * detail screen to one shared view state. The Object fields are untyped slots whose meaning
 * depends on the variant; most accessors read a slot, build the object when it is null, store it
 * back and return it, and they call each other to assemble larger graphs. Because of this, a
 * method only works on the variant whose constructor filled the slots it casts.
 */
package com.yandex.pay.token.di.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.camera.video.VideoEncoderSession$$ExternalSyntheticLambda2;
import androidx.camera.view.PreviewView$1$$ExternalSyntheticLambda2;
import androidx.compose.ui.node.NodeChain;
import androidx.lifecycle.LiveData;
import androidx.pdf.view.TileBoard;

import coil.intercept.RealInterceptorChain;

import com.galraro.slab.Slab;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.alice.DialogSession;
import com.yandex.alice.io.TtsTracker;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.books.databinding.ReaderTopControlsBinding;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.GridTabManagerFeature;
import com.yandex.browser.config.TabFolderFeature;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.favicons.FaviconImageLoader;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.net.CookieChangeDispatcher;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.onboarding.popups.TabGridDragAndDropPopupFactoryImpl;
import com.yandex.browser.onboarding.restrictions.TabGridDragAndDropPopupRestriction;
import com.yandex.browser.passman.PasswordForm;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.password.detail.AddressView;
import com.yandex.browser.passman.password.detail.AddressViewController;
import com.yandex.browser.passman.password.detail.EditView;
import com.yandex.browser.passman.password.detail.EditViewWithPlaceholder;
import com.yandex.browser.passman.password.detail.FormStateMonitor$1;
import com.yandex.browser.passman.password.detail.LoginViewController;
import com.yandex.browser.passman.password.detail.PasswordDetailViewController$1;
import com.yandex.browser.passman.password.detail.PasswordDetailViewModel;
import com.yandex.browser.passman.password.detail.PasswordDetailViewState;
import com.yandex.browser.passman.password.detail.PasswordDetailViewState$Observer;
import com.yandex.browser.passman.password.detail.PasswordView;
import com.yandex.browser.passman.password.detail.PasswordViewController;
import com.yandex.browser.passman.password.detail.personaldata.PersonalDataAddressView;
import com.yandex.browser.passman.password.detail.personaldata.PersonalDataPasswordDetailActionBarController;
import com.yandex.browser.passman.password.detail.personaldata.PersonalDataPasswordView;
import com.yandex.browser.passman.password.detail.settings.SettingsAddressView;
import com.yandex.browser.passman.password.detail.settings.SettingsEditView;
import com.yandex.browser.passman.password.detail.settings.SettingsPasswordView;
import com.yandex.browser.passman.passwordlist.PasswordsActionBarController;
import com.yandex.browser.passman.report.FieldsCopyReporter;
import com.yandex.browser.payment.methods.passport.BroPayTokenAuthFacade;
import com.yandex.browser.payment.methods.passport.BroPayTokenPassportContract;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.personaldata.ui.view.EditableDataFieldView;
import com.yandex.browser.personaldata.ui.view.EditableTextViewFactory;
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController$NewTabOpener;
import com.yandex.browser.popup.PopupWindowsTracker;
import androidx.lifecycle.SafeLiveDataKt$sam$androidx_lifecycle_Observer$0;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.fragments.PasswordDetailFieldDependencies;
import com.yandex.browser.preferences.fragments.PasswordDetailFragment$CommentFieldDependencies;
import com.yandex.browser.tablist.view.grid.TabGridViewHolderFactory;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.runtime.tests.RuntimeTester;
import com.yandex.browser.singletab.DispatchingFunction;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.stories.StoriesViewControllerLambda;
import com.yandex.browser.tablist.view.common.TabsGestureHandler;
import com.yandex.browser.tablist.view.StubThumbnailController;
import com.yandex.browser.tablist.view.TabListBarsColorManager;
import com.yandex.browser.tablist.view.TabListItemTouchHelper;
import com.yandex.browser.tablist.view.TabListItemTouchHelper$SwipeCallback;
import com.yandex.browser.tablist.view.TabListRecyclerView;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.tablist.view.TabListRoundedTabGuidelines;
import com.yandex.browser.tablist.view.TabListViewController;
import com.yandex.browser.tablist.view.TabsItemTouchHelper;
import com.yandex.browser.tablist.view.TabsViewController$UserActionListener;
import com.yandex.browser.tablist.view.common.TabListItemTouchListener;
import com.yandex.browser.tablist.view.grid.TabGridAccessibilityController;
import com.yandex.browser.tablist.view.grid.TabGridDropController;
import com.yandex.browser.tablist.view.grid.TabGridItemTouchHelper;
import com.yandex.browser.tablist.view.grid.TabGridLayoutManager;
import com.yandex.browser.tablist.view.grid.TabGridViewController;
import com.yandex.browser.tablist.view.grid.TabsGridAdapter;
import com.yandex.browser.tablist.view.grid.TabsGridPlanarAdapter;
import com.yandex.browser.tablist.view.grid.TabsGridWithFoldersAdapter;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheet;
import com.yandex.browser.tablist.view.grid.folder.TabFolderController;
import com.yandex.browser.tablist.view.grid.folder.TabFolderFooterBinding;
import com.yandex.browser.tablist.view.grid.folder.TabFolderReporter;
import com.yandex.browser.tablist.view.grid.folder.TabsFolderAdapter;
import com.yandex.browser.tabs.TabIconHelper$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.tablist.TabListModelController;
import com.yandex.browser.tabs.tablist.WallpaperViewStubFactory;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.turboapps.wow.Yatagan$WowComponent$CachingProviderImpl;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.Toaster;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.utils.NetworkFetchTask$1;
import com.yandex.clid.ClidIntentReporter;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.iot.alice.di.AliceModule;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.pay.core.network.di.AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory$InstanceHolder;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$1;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.token.data.config.EnvironmentConverter_Factory$InstanceHolder;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.yandex.browser.tablist.view.GestureController;

import java.util.ArrayList;
import java.util.UUID;


import kotlin.LazyKt;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.rustore.sdk.pushclient.credentials.d;
import com.yandex.browser.tablist.view.grid.folder.TabFolderTutorialHolder;

import yads.vc$$ExternalSyntheticLambda0;

/**
 * Each constructor fills only the slots its variant needs. The other non-final slots stay null
 * until a lazy accessor stores something there, and null is the only marker the accessors use for
 * "not built yet".
 */
public final class DaggerSdkComponent$SdkComponentImpl {
    // Selects which of the merged component variants this instance implements.
    public final int classId;
    /**
     * Holds the polling-options provider in variant 0, the cached TabGridAccessibilityController
     * in variant 1, the cached TabGridItemTouchHelper in variant 2, and the list of field
     * controllers in variant 3.
     */
    public Object providePollingOptions$core_network_releaseProvider;
    /**
     * Holds the connectivity-manager-holder provider in variant 0, the cached
     * TabsGridWithFoldersAdapter for the tab grid, and the storage observer that variant 3
     * registers with the password storage at the end of its constructor.
     */
    public Object connectivityManagerHolder$core_network_releaseProvider;
    /**
     * Holds the base dependencies in variant 0, the cached TabFolderController in variant 1 and
     * the cached TabListViewController in variant 2. In variant 3 it holds the Activity that
     * setupDialog reads its string resource from.
     */
    public Object baseDeps;
    /**
     * Holds the passport contract in variant 0 and the lazily created lifecycle owner in variant
     * 1, which scopes the LiveData observation made in getController. Variant 2 caches its
     * TabGridViewController here, and variant 3 keeps the detail view model.
     */
    public Object passportActivityContract;
    /**
     * Points back at this instance in variant 0. Variant 1 caches its GestureController here and
     * variant 2 caches the TabListRecyclerView, while variant 3 holds the hosting
     * PassmanBaseActivity.
     */
    public Object sdkComponentImpl;
    /**
     * Holds the serializer provider in variant 0, the cached TabListItemTouchListener in variant
     * 2, and the PasswordForm shown by variant 3.
     */
    public Object providesKotlinSerializer$core_network_releaseProvider;
    /**
     * Holds the payment session facade provider in variant 0 and the ActivitiesInit footer built
     * by accessTabFolderFooterBinding in variant 1. Variant 2 caches the TileBoard.Tile shared by
     * both view controllers, and variant 3 keeps the DialogSession that setupDialog configures.
     */
    public Object paymentSessionFacadeProvider;
    /**
     * Holds the config converter provider in variant 0, the cached TabsFolderAdapter in variant 1
     * and the cached GestureController in variant 2. In variant 3 it holds the password storage
     * provider, whose get() result receives the storage observer.
     */
    public Object configConverterProvider;
    /**
     * Holds the session-component factory in variant 0 and the cached TabsGestureHandler in
     * variants 1 and 2. Variant 3 keeps the report manager here.
     */
    public Object sessionComponentFactoryProvider;
    /**
     * Holds the connection provider in variant 0, the AlertDialogBuilder footer in variant 1, the
     * cached StubThumbnailController in variant 2, and the keyboard controller in variant 3.
     */
    public Object provideConnectionProviderImpl$core_network_releaseProvider;
    /**
     * Holds the network connection provider in variant 0, the cached empty-view NodeChain in
     * variant 2, and the passwords action bar controller in variant 3.
     */
    public Object networkConnection$core_network_releaseProvider;
    /**
     * Holds a provider drawn from baseDeps in variant 0 and the UUID handed to TabsFolderAdapter
     * in variant 1. Variant 2 builds a NotificationBarController here, and in variant 3 it is the
     * dispatcher that every field's text watcher reports to.
     */
    public Object getCoroutineScopesProvider;
    /**
     * This slot, getMetricaUidProvider, getRumReporterProvider and passportAuthFacadeProvider are
     * final, so every constructor assigns each of them exactly once and no accessor can use them
     * as a lazy cache. In variants 1 and 2 this slot is the application component that supplies
     * feature flags.
     */
    public final Object getStoreConfigProvider;
    /**
     * In variant 3 this is the PasswordDetailViewState read by notifyObserverWithCurrentViewState.
     * Variant 1 keeps the BottomSheetBehavior here, and variant 2 caches the
     * TabGridDropController.
     */
    public Object getMetricaReporterProvider;
    /**
     * Variant 1 keeps the ReaderTopControlsBinding here; its booksButton is used as the folder
     * recycler view. Variant 2 caches the planar grid adapter, and variant 3 keeps the edit-click
     * listener shared by all four fields.
     */
    public Object getContextProvider;
    /**
     * Final slot: the TabFolderBottomSheet in variant 1, the tab list root ViewGroup searched for
     * child views in variant 2, and the login field controller in variant 3.
     */
    public final Object getMetricaUidProvider;
    /**
     * Final slot: the user action listener in variant 1, the ViewStub for the stub thumbnail in
     * variant 2, and the password field controller in variant 3.
     */
    public final Object getRumReporterProvider;
    /**
     * Holds the Barrier given to the folder controller in variant 1, the cached accessibility
     * controller in variant 2, and the address field controller in variant 3.
     */
    public Object getCoroutineDispatchersProvider;
    /**
     * Final slot: a nullable instance factory in variant 0, the new-tab opener in variant 1, the
     * Integer paired with the ViewStub in variant 2, and the comment field controller in variant
     * 3.
     */
    public final Object passportAuthFacadeProvider;
    /**
     * Holds the activity component in variants 1 and 2, where nearly every accessor reads it.
     * Variant 0 wraps the WebViewFacadeProvider here, and variant 3 leaves it null until
     * setupDialog stores a SplitInstallReporter in it.
     */
    public Object webViewFacadeProvider;

    /**
     * Builds the tab folder variant by storing its arguments and nothing else. The folder
     * controller, adapters and gesture objects are created later, on demand, by getController and
     * the accessors it calls.
     */
    public DaggerSdkComponent$SdkComponentImpl(Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl webViewFacadeProvider,
            Yatagan$YazekaAppMainApplicationComponent getStoreConfigProvider,
            ReaderTopControlsBinding getContextProvider, BottomSheetBehavior getMetricaReporterProvider,
            UUID getCoroutineScopesProvider, Barrier getCoroutineDispatchersProvider,
            TabFolderBottomSheet getMetricaUidProvider, TabsViewController$UserActionListener getRumReporterProvider,
            TabFolderBottomsheetController$NewTabOpener passportAuthFacadeProvider) {
        classId = 1;
        this.webViewFacadeProvider = webViewFacadeProvider;
        this.getStoreConfigProvider = getStoreConfigProvider;
        this.getContextProvider = getContextProvider;
        this.getMetricaReporterProvider = getMetricaReporterProvider;
        this.getCoroutineScopesProvider = getCoroutineScopesProvider;
        this.getCoroutineDispatchersProvider = getCoroutineDispatchersProvider;
        this.getMetricaUidProvider = getMetricaUidProvider;
        this.getRumReporterProvider = getRumReporterProvider;
        this.passportAuthFacadeProvider = passportAuthFacadeProvider;
    }

    /**
     * Builds the tab list and grid variant from the root ViewGroup plus the ViewStub and Integer
     * used for the stub thumbnail. Every controller is created lazily on first access.
     */
    public DaggerSdkComponent$SdkComponentImpl(Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl webViewFacadeProvider,
            Yatagan$YazekaAppMainApplicationComponent getStoreConfigProvider, ViewGroup getMetricaUidProvider,
            ViewStub getRumReporterProvider, Integer passportAuthFacadeProvider) {
        classId = 2;
        this.webViewFacadeProvider = webViewFacadeProvider;
        this.getStoreConfigProvider = getStoreConfigProvider;
        this.getMetricaUidProvider = getMetricaUidProvider;
        this.getRumReporterProvider = getRumReporterProvider;
        this.passportAuthFacadeProvider = passportAuthFacadeProvider;
    }

    /**
     * Builds the payment SDK variant eagerly, turning each dependency into a Provider. Most are
     * wrapped with DoubleCheck.provider, so the underlying factory runs at most once and every
     * later get() returns that same instance.
     */
    public DaggerSdkComponent$SdkComponentImpl(QrJsApiModule module, WebView baseDeps, WebViewFacadeProvider provider,
            BroPayTokenAuthFacade facade, BroPayTokenPassportContract passportActivityContract) {
        classId = 0;
        sdkComponentImpl = this;
        this.baseDeps = baseDeps;
        this.passportActivityContract = passportActivityContract;
        // Created first because the payment session facade factory below takes it as its first
        // provider.
        this.sessionComponentFactoryProvider = new DaggerSdkComponent$SdkComponentImpl$1(this, 2);
        // Memoized, so the config converter factory always receives the same environment
        // converter.
        Provider environmentConverterProvider = DoubleCheck.provider(EnvironmentConverter_Factory$InstanceHolder.INSTANCE);
        this.configConverterProvider = DoubleCheck.provider(new ConfigConverter_Factory(environmentConverterProvider, 13));
        Provider baseConfigEditorProvider = DoubleCheck.provider(SdkModule_Companion_ProvideBaseConfigEditorFactory$InstanceHolder.INSTANCE);
        // The slots are typed Object, so the providers stored a moment ago are cast back before
        // they are passed to the facade factory.
        DaggerSdkComponent$SdkComponentImpl$1 sessionComponentFactoryProvider = (DaggerSdkComponent$SdkComponentImpl$1) this.sessionComponentFactoryProvider;
        Provider configConverterProvider = (Provider) this.configConverterProvider;
        // The facade depends on the session factory, the config converter and the base config
        // editor, so all three must exist before this line.
        paymentSessionFacadeProvider = DoubleCheck.provider(new PromoDivPrefetcher_Factory((Provider) sessionComponentFactoryProvider,
                (javax.inject.Provider) configConverterProvider, baseConfigEditorProvider, 5));
        // Each GetContextProvider pulls one dependency out of baseDeps, selected by its integer
        // argument. None of them is wrapped in DoubleCheck.
        DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps,
                7);
        getContextProvider = contextProvider;
        getMetricaReporterProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 10);
        getCoroutineScopesProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 9);
        getCoroutineDispatchersProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 8);
        // The connection provider depends on the context provider built just above, and both the
        // network connection and the connectivity holder depend on it. It is therefore built first
        // and kept in a local as well as in its slot.
        Provider connectionProvider = DoubleCheck.provider(new ConfigConverter_Factory(module, contextProvider, 6));
        provideConnectionProviderImpl$core_network_releaseProvider = connectionProvider;
        networkConnection$core_network_releaseProvider = DoubleCheck.provider(new ConfigConverter_Factory(module,
                connectionProvider, 5));
        providesKotlinSerializer$core_network_releaseProvider = DoubleCheck.provider(new BoltTypeHolder_Factory(module,
                25));
        // The polling options come from a shared factory instance and are memoized like the other
        // network pieces.
        providePollingOptions$core_network_releaseProvider = DoubleCheck.provider(AppNetworkModule_Companion_ProvidePollingOptions$core_network_releaseFactory$InstanceHolder.INSTANCE);
        getMetricaUidProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 11);
        getRumReporterProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 12);
        // createNullable accepts a null facade, so this variant can be built without an auth
        // facade.
        passportAuthFacadeProvider = InstanceFactory.createNullable(facade);
        getStoreConfigProvider = new DaggerSdkComponent$SdkComponentImpl$GetContextProvider(baseDeps, 13);
        Provider connectionProvider1 = (Provider) provideConnectionProviderImpl$core_network_releaseProvider;
        connectivityManagerHolder$core_network_releaseProvider = DoubleCheck.provider(new RumReporterImpl_Factory(module,
                connectionProvider1, 6));
        // Unlike createNullable above, InstanceFactory.create requires a non-null provider
        // argument.
        webViewFacadeProvider = (InstanceFactory) InstanceFactory.create(provider);
    }

    /**
     * Builds the password detail variant: it computes the initial view state, then for each of the
     * four fields picks a personal-data or settings view, builds the field's controller and
     * subscribes it to the state. Each observer is notified as soon as it is added, so every
     * controller starts in the current state.
     */
    public DaggerSdkComponent$SdkComponentImpl(Activity baseDeps, PasswordDetailViewModel passportActivityContract,
            PassmanBaseActivity sdkComponentImpl, PasswordForm form, PasswordStorageProvider configConverterProvider,
            DialogSession paymentSessionFacadeProvider, PassmanReportManager sessionComponentFactoryProvider,
            BrowserKeyboardController controller, PasswordsActionBarController controller1,
            PersonalDataPasswordDetailActionBarController controller2, View view,
            CookieChangeDispatcher getCoroutineScopesProvider, PasswordDetailFieldDependencies api, WebSearcher searcher,
            WebSearcher searcher1, PasswordDetailFragment$CommentFieldDependencies checker, Optional optional,
            XmlStartupInfoParser getStoreConfigProvider) {
        classId = 3;
        // Collects the four field controllers in creation order: login, password, address,
        // comment.
        ArrayList<Object> list = new ArrayList<>(4);
        providePollingOptions$core_network_releaseProvider = list;
        // Created here but registered with the password storage only on the constructor's last
        // line, after every field controller exists.
        PasswordDetailViewController$1 storageObserver = new PasswordDetailViewController$1(this);
        connectivityManagerHolder$core_network_releaseProvider = storageObserver;
        this.baseDeps = baseDeps;
        this.passportActivityContract = passportActivityContract;
        this.sdkComponentImpl = sdkComponentImpl;
        providesKotlinSerializer$core_network_releaseProvider = form;
        this.paymentSessionFacadeProvider = paymentSessionFacadeProvider;
        this.configConverterProvider = configConverterProvider;
        this.sessionComponentFactoryProvider = sessionComponentFactoryProvider;
        provideConnectionProviderImpl$core_network_releaseProvider = controller;
        networkConnection$core_network_releaseProvider = controller1;
        this.getCoroutineScopesProvider = getCoroutineScopesProvider;
        this.getStoreConfigProvider = getStoreConfigProvider;
        // Picks the initial state: 0 for an unsaved form, 1 for a saved form in standalone edit
        // mode, 2 for any other saved form. For example, mIsSaved true with mIsStandaloneEditMode
        // false gives state 2.
        PasswordDetailViewState state = new PasswordDetailViewState(!form.mIsSaved ? 0
                : passportActivityContract.mIsStandaloneEditMode ? 1 : 2);
        getMetricaReporterProvider = state;
        // One listener instance is given to all four field views, so an edit tap on any field
        // reaches the same handler.
        VideoEncoderSession$$ExternalSyntheticLambda2 editClickListener = new VideoEncoderSession$$ExternalSyntheticLambda2(this,
                19);
        getContextProvider = editClickListener;
        // The action bar controller gets its observer before it subscribes, then receives the
        // current state at once.
        InsideView2 actionBarObserver = new InsideView2(this, 22);
        controller2.mObserver = actionBarObserver;
        state.addObserver(controller2);
        notifyObserverWithCurrentViewState(controller2);

        // Login field
        Context loginContext = (Activity) searcher.mUrlLoader;
        Optional loginFactory = (Optional) searcher.mTabScopedGroup;
        EditText loginText;
        EditView loginView;
        if (loginFactory.isPresent()) {
            EditableTextViewFactory factory = (EditableTextViewFactory) loginFactory.get();
            String hint = loginContext.getResources().getString(R.string.bro_personal_data_password_detail_login_hint);
            String label = loginContext.getResources().getString(R.string.bro_passman_login_field_label);
            EditableDataFieldView fieldView = new EditableDataFieldView(factory.context, hint, null, label);
            // The EditText is looked up inside the new field view, so the helper built with it
            // below wraps the input actually on screen.
            loginText = (EditText) fieldView.container.findViewById(R.id.bro_personal_data_field_text);
            loginView = new EditViewWithPlaceholder((ViewGroup) view.findViewById(R.id.bro_password_detail), fieldView);
        } else {
            loginText = (EditText) view.findViewById(R.id.bro_password_detail_login);
            loginView = new SettingsEditView(loginText, view.findViewById(R.id.bro_password_detail_login_copy));
        }
        // Receives the form, the login view, and a toaster and copy reporter cast from the same
        // searcher object. It also gets a helper built from the login EditText and the keyboard
        // controller.
        LoginViewController loginController = new LoginViewController((Activity) searcher.mUrlLoader, form,
                (Toaster) searcher.mSearchEnginesManagerWrapper,
                new DivErrorsReporterImpl(loginText, (BrowserKeyboardController) searcher.mClidProvider),
                (FieldsCopyReporter) searcher.mSearchReportManager, loginView);
        // The controller is stored in its final slot, appended to the list, subscribed to the
        // state and notified immediately, in that order.
        getMetricaUidProvider = loginController;
        loginView.setOnEditClickListener(editClickListener);
        list.add(getMetricaUidProvider);
        state.addObserver((PasswordDetailViewState$Observer) getMetricaUidProvider);
        notifyObserverWithCurrentViewState((PasswordDetailViewState$Observer) getMetricaUidProvider);
        EditText loginEditText = loginView.getEditText();
        // Every field's watcher reports to the same dispatcher, and each watcher is bound to its
        // own EditText.
        loginEditText.addTextChangedListener(new FormStateMonitor$1(getCoroutineScopesProvider, loginEditText));

        // Password field
        Context passwordContext = (Activity) searcher1.mUrlLoader;
        Optional passwordFactory = (Optional) searcher1.mSearchReportManager;
        PasswordView passwordView;
        if (passwordFactory.isPresent()) {
            ImageView visibilityIcon;
            // The visibility icon is created only when HIDE_PASSWORD_IN_PASSWORD_MANAGER is
            // enabled; otherwise null is passed in its place.
            if (Features.HIDE_PASSWORD_IN_PASSWORD_MANAGER.isEnabled()) {
                Context context = view.getContext();
                visibilityIcon = new ImageView(context);
                visibilityIcon.setScaleType(ImageView.ScaleType.CENTER);
                visibilityIcon.setBackgroundResource(R.drawable.bro_personal_data_field_icon_background);
                // Makes the icon square, with the dimension resource truncated to an int for both
                // sides, and draws it at 30% opacity.
                int size = (int) context.getResources().getDimension(R.dimen.bro_personal_data_field_icon_size);
                visibilityIcon.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                visibilityIcon.setAlpha(0.3F);
            } else {
                visibilityIcon = null;
            }
            EditableTextViewFactory factory = (EditableTextViewFactory) passwordFactory.get();
            String hint = passwordContext.getResources()
                    .getString(R.string.bro_personal_data_password_detail_password_hint);
            String label = passwordContext.getResources().getString(R.string.bro_passman_password_field_label);
            EditableDataFieldView fieldView = new EditableDataFieldView(factory.context, hint, visibilityIcon, label);
            passwordView = new PersonalDataPasswordView((ViewGroup) view.findViewById(R.id.bro_password_detail), fieldView,
                    visibilityIcon);
        } else {
            passwordView = new SettingsPasswordView((EditText) view.findViewById(R.id.bro_password_detail_password),
                    view.findViewById(R.id.bro_password_detail_password_copy),
                    view.findViewById(R.id.bro_password_detail_password_show));
        }
        // Gets both choices made above as flags: whether the personal-data view is in use, and
        // whether the hide-password feature is enabled.
        getRumReporterProvider = new PasswordViewController((Activity) searcher1.mUrlLoader, form,
                (PasswordStorageProvider) searcher1.mSearchEnginesManagerWrapper, (Toaster) searcher1.mClidProvider,
                passwordView, (FieldsCopyReporter) searcher1.mTabScopedGroup, passwordFactory.isPresent(),
                Features.HIDE_PASSWORD_IN_PASSWORD_MANAGER.isEnabled());
        passwordView.setOnEditClickListener(editClickListener);
        list.add(getRumReporterProvider);
        state.addObserver((PasswordDetailViewState$Observer) getRumReporterProvider);
        notifyObserverWithCurrentViewState((PasswordDetailViewState$Observer) getRumReporterProvider);
        EditText passwordEditText = passwordView.getEditText();
        passwordEditText.addTextChangedListener(new FormStateMonitor$1(getCoroutineScopesProvider, passwordEditText));

        // Address field
        Context addressContext = (Activity) api.mWindowUtil;
        Optional addressFactory = (Optional) api.mCameraParams;
        EditText addressText;
        AddressView addressView;
        if (addressFactory.isPresent()) {
            EditableTextViewFactory factory = (EditableTextViewFactory) addressFactory.get();
            String hint = addressContext.getResources()
                    .getString(R.string.bro_personal_data_password_detail_address_hint);
            String label = addressContext.getResources().getString(R.string.bro_passman_address_field_label);
            EditableDataFieldView fieldView = new EditableDataFieldView(factory.context, hint, null, label);
            addressText = (EditText) fieldView.container.findViewById(R.id.bro_personal_data_field_text);
            addressView = new PersonalDataAddressView((ViewGroup) view.findViewById(R.id.bro_password_detail), fieldView);
        } else {
            addressText = (EditText) view.findViewById(R.id.bro_password_detail_address);
            addressView = new SettingsAddressView(addressText,
                    view.findViewById(R.id.bro_password_detail_address_container));
        }
        // This constructor takes the toaster, a helper around addressText with the keyboard
        // controller, the view and the form.
        AddressViewController addressController = new AddressViewController((Activity) api.mWindowUtil,
                (Toaster) api.mCameraCaptureSessionMarshaller,
                new DivErrorsReporterImpl(addressText, (BrowserKeyboardController) api.mCameraTypeChecker), addressView,
                form);
        // Besides its slot, the controller is also held in the list so it can be reached with the
        // other fields.
        getCoroutineDispatchersProvider = addressController;
        addressView.setOnEditClickListener(editClickListener);
        list.add(addressController);
        state.addObserver(addressController);
        notifyObserverWithCurrentViewState(addressController);
        EditText addressEditText = addressView.getEditText();
        addressEditText.addTextChangedListener(new FormStateMonitor$1(getCoroutineScopesProvider, addressEditText));

        // Comment field
        Context commentContext = (Activity) checker.workerHandler;
        Optional commentFactory = (Optional) checker.context;
        EditView commentView;
        if (commentFactory.isPresent()) {
            EditableTextViewFactory factory = (EditableTextViewFactory) commentFactory.get();
            String hint = commentContext.getResources()
                    .getString(R.string.bro_personal_data_password_detail_comment_hint);
            String label = commentContext.getResources().getString(R.string.bro_passman_comment_field_label);
            EditableDataFieldView fieldView = new EditableDataFieldView(factory.context, hint, null, label);
            commentView = new EditViewWithPlaceholder((ViewGroup) view.findViewById(R.id.bro_password_detail), fieldView);
        } else {
            commentView = new SettingsEditView((EditText) view.findViewById(R.id.bro_password_detail_comment),
                    view.findViewById(R.id.bro_password_detail_comment_copy));
        }
        // Uses the other AddressViewController constructor, with the form, the storage provider, a
        // toaster and the comment view. The controller lives in the final
        // passportAuthFacadeProvider slot.
        passportAuthFacadeProvider = new AddressViewController((Activity) checker.workerHandler, form,
                (PasswordStorageProvider) checker.cameraInfoManager, (Toaster) checker.uiHandler, commentView);
        commentView.setOnEditClickListener(editClickListener);
        list.add(passportAuthFacadeProvider);
        state.addObserver((PasswordDetailViewState$Observer) passportAuthFacadeProvider);
        notifyObserverWithCurrentViewState((PasswordDetailViewState$Observer) passportAuthFacadeProvider);
        EditText commentEditText = commentView.getEditText();
        commentEditText.addTextChangedListener(new FormStateMonitor$1(getCoroutineScopesProvider, commentEditText));

        // When optional holds a value, it is handed to a callback that also captures this
        // component, the root view and the action bar observer. With an empty optional nothing
        // else is wired.
        optional.ifPresent(new PreviewView$1$$ExternalSyntheticLambda2(this, view, actionBarObserver, 16));
        // Subscribing to the storage last means storage events only arrive once every field
        // controller is in place.
        configConverterProvider.get().addObserver(storageObserver);
    }

    /**
     * Returns one of two footers. When the island bottom bar and flex NTP flags are both true it
     * returns the ActivitiesInit cached in paymentSessionFacadeProvider; otherwise it returns the
     * AlertDialogBuilder cached in provideConnectionProviderImpl$core_network_releaseProvider.
     * Each is built on its first request only.
     */
    public TabFolderFooterBinding accessTabFolderFooterBinding() {
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
        if (activityComponent.mFeaturesISLAND_BOTTOM_BAR_isEnabled
                && ((Yatagan$YazekaAppMainApplicationComponent) getStoreConfigProvider).mFeaturesFLEX_NTP_isEnabled) {
            ActivitiesInit footer = (ActivitiesInit) this.paymentSessionFacadeProvider;
            if (footer == null) {
                footer = new ActivitiesInit(activityComponent.cacheYandexBrowserMainActivity(), 18);
                this.paymentSessionFacadeProvider = footer;
            }
            return footer;
        }
        AlertDialogBuilder builder = (AlertDialogBuilder) provideConnectionProviderImpl$core_network_releaseProvider;
        if (builder == null) {
            builder = new AlertDialogBuilder(activityComponent.cacheYandexBrowserMainActivity());
            provideConnectionProviderImpl$core_network_releaseProvider = builder;
        }
        return builder;
    }

    /**
     * Both classId branches run the same code, and nothing is cached. Every call builds a new
     * NetworkFetchTask$1 around the tab manager and a fresh FlavorConfig, so each caller receives
     * its own delegate.
     */
    public NetworkFetchTask$1 accessTabMovingDelegateImpl() {
        switch (classId) {
            case 1:
                {
                    Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
                    TabManager manager = activityComponent.cacheTabManager();
                    Optional restorer = activityComponent.optOfComYandexBrowserTabsNavigationRestoretabsRecentlyClosedTabsRestorerImpl();
                    Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) this.getStoreConfigProvider;
                    Yatagan$YazekaAppMainApplicationComponent$ProviderImpl impl = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(appComponent,
                            4, 0);
                    Yatagan$PilotServiceComponent$ProviderImpl impl1 = new PilotActivityProviderImpl(activityComponent,
                            77, 12);
                    TabListModelController controller = activityComponent.cacheTabListModelController();
                    TabManager manager1 = activityComponent.cacheTabManager();
                    Optional folderController = activityComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController();
                    activityComponent.accessTabOrder();
                    // Bundles the recently closed tabs restorer option, the two freshly built
                    // providers, the tab list model controller, a second tab manager lookup and
                    // the folder bottom sheet controller option.
                    FlavorConfig config = new FlavorConfig(restorer, impl, impl1, controller, manager1, folderController);
                    return new NetworkFetchTask$1(manager, config);
                }
            default:
                {
                    Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
                    TabManager manager = activityComponent.cacheTabManager();
                    Optional restorer = activityComponent.optOfComYandexBrowserTabsNavigationRestoretabsRecentlyClosedTabsRestorerImpl();
                    Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) this.getStoreConfigProvider;
                    Yatagan$YazekaAppMainApplicationComponent$ProviderImpl impl = new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(appComponent,
                            4, 0);
                    Yatagan$PilotServiceComponent$ProviderImpl impl1 = new PilotActivityProviderImpl(activityComponent,
                            77, 12);
                    TabListModelController controller = activityComponent.cacheTabListModelController();
                    TabManager manager1 = activityComponent.cacheTabManager();
                    Optional folderController = activityComponent.optOfComYandexBrowserTabsTablistTabFolderBottomsheetController();
                    activityComponent.accessTabOrder();
                    FlavorConfig config = new FlavorConfig(restorer, impl, impl1, controller, manager1, folderController);
                    return new NetworkFetchTask$1(manager, config);
                }
        }
    }

    /**
     * Uses the folders adapter only when the grid tab manager, tab folders and tab groups are all
     * enabled. For example, grid on, folders on and groups off falls through to the planar
     * adapter, which is built once and kept in getContextProvider.
     */
    public TabsGridAdapter accessTabsGridAdapterAny() {
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
        if (activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled
                && activityComponent.featuresTAB_FOLDERS_isEnabled()
                && ((Yatagan$YazekaAppMainApplicationComponent) getStoreConfigProvider).mFeaturesTAB_GROUPS_isEnabled) {
            return cacheTabsGridWithFoldersAdapter();
        }
        TabsGridPlanarAdapter planarAdapter = (TabsGridPlanarAdapter) this.getContextProvider;
        if (planarAdapter == null) {
            // The planar adapter gets its own view holder factory and a fresh moving delegate.
            planarAdapter = new TabsGridPlanarAdapter(new TabGridViewHolderFactory(activityComponent.cacheYandexBrowserMainActivity(),
                    new zza(this, 23)), accessTabMovingDelegateImpl());
            this.getContextProvider = planarAdapter;
        }
        return planarAdapter;
    }

    /**
     * For classId 1 it builds a controller over the folder recycler view and caches it in
     * sdkComponentImpl. For any other classId it builds one over the tab list recycler view and
     * caches it in configConverterProvider.
     */
    public GestureController cacheGestureController() {
        switch (classId) {
            case 1:
                {
                    GestureController gestureController = (GestureController) this.sdkComponentImpl;
                    if (gestureController == null) {
                        // The folder list's recycler view is the booksButton view of the binding
                        // stored by the classId 1 constructor.
                        TabListRecyclerView booksButton = (TabListRecyclerView) ((ReaderTopControlsBinding) getContextProvider).booksButton;
                        Yatagan$PilotServiceComponent$ProviderImpl impl = new Yatagan$PilotServiceComponent$ProviderImpl(this,
                                0, 23);
                        Yatagan$PilotServiceComponent$ProviderImpl impl1 = new Yatagan$PilotServiceComponent$ProviderImpl(this,
                                3, 23);
                        TabsGestureHandler gestureHandler = cacheTabsGestureHandler();
                        SafePdfLoader loader = new SafePdfLoader(gestureHandler);
                        Yatagan$PilotServiceComponent$ProviderImpl impl2 = new Yatagan$PilotServiceComponent$ProviderImpl(this,
                                1, 23);
                        // A RealInterceptorChain is filled field by field and passed as the touch
                        // helper. It holds three providers over this component, the recycler view,
                        // and a loader wrapping the gesture handler; index starts at -1 and
                        // isPlaceholderCached at true.
                        RealInterceptorChain chain = new RealInterceptorChain();
                        chain.initialRequest = impl;
                        chain.request = impl1;
                        chain.interceptors = booksButton;
                        chain.size = loader;
                        chain.eventListener = impl2;
                        chain.index = -1;
                        chain.isPlaceholderCached = true;
                        // cacheTabsGestureHandler returns the handler cached on its first call, so
                        // the loader and the controller share one handler.
                        TabsGestureHandler gestureHandler1 = cacheTabsGestureHandler();
                        gestureController = new GestureController(booksButton, chain, gestureHandler1);
                        this.sdkComponentImpl = gestureController;
                    }
                    return gestureController;
                }
            default:
                {
                    GestureController gestureController = (GestureController) this.configConverterProvider;
                    if (gestureController == null) {
                        TabListRecyclerView view = cacheTabListRecyclerView();
                        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
                        TabsItemTouchHelper helper;
                        // Without the grid tab manager, a list touch helper is assembled. Its
                        // swipe callback gets 1 in portrait and 0 in landscape, and orientation is
                        // read only here, when the cached controller is first built.
                        if (!activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled) {
                            OrientationController controller = activityComponent.cacheOrientationController();
                            TabListRecyclerView view1 = cacheTabListRecyclerView();
                            TabsGestureHandler gestureHandler = cacheTabsGestureHandler();
                            TabListItemTouchHelper delegate = new TabListItemTouchHelper();
                            helper = delegate;
                            delegate.recyclerView = view1;
                            delegate.gestureHandler = gestureHandler;
                            int i = !controller.isLandscape() ? 1 : 0;
                            delegate.callback = new TabListItemTouchHelper$SwipeCallback(delegate, i);
                        } else {
                            // With the grid enabled, the grid touch helper is reused from its own
                            // cache.
                            helper = cacheTabGridItemTouchHelper();
                        }
                        TabsGestureHandler gestureHandler = cacheTabsGestureHandler();
                        gestureController = new GestureController(view, helper, gestureHandler);
                        this.configConverterProvider = gestureController;
                    }
                    return gestureController;
                }
        }
    }

    /**
     * Built once from the ViewStub and Integer given to the classId 2 constructor.
     */
    public StubThumbnailController cacheStubThumbnailController() {
        StubThumbnailController controller = (StubThumbnailController) provideConnectionProviderImpl$core_network_releaseProvider;
        if (controller == null) {
            controller = new StubThumbnailController((ViewStub) getRumReporterProvider,
                    (Integer) passportAuthFacadeProvider);
            provideConnectionProviderImpl$core_network_releaseProvider = controller;
        }
        return controller;
    }

    /**
     * Builds the grid drag helper once and caches it in
     * providePollingOptions$core_network_releaseProvider. The drop controller and the folders
     * adapter provider are present only when the grid tab manager, tab folders and tab groups are
     * all enabled; otherwise both stay Optional.Empty.
     */
    public TabGridItemTouchHelper cacheTabGridItemTouchHelper() {
        Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) this.getStoreConfigProvider;
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
        TabGridItemTouchHelper helper = (TabGridItemTouchHelper) providePollingOptions$core_network_releaseProvider;
        if (helper == null) {
            Yatagan$PilotServiceComponent$ProviderImpl impl = new SdkComponentProviderImpl(this, 0,
                    24);
            TabListRecyclerView view = cacheTabListRecyclerView();
            boolean gridEnabled = activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled;
            // folderProvider starts Empty and also serves as the empty value for dropController.
            Optional folderProvider = Optional.Empty;
            Optional dropController;
            if (gridEnabled
                    && activityComponent.featuresTAB_FOLDERS_isEnabled()
                    && appComponent.mFeaturesTAB_GROUPS_isEnabled) {
                // The drop controller is cached in getMetricaReporterProvider, so any later reader
                // of that slot sees this same instance.
                TabGridDropController controller = (TabGridDropController) this.getMetricaReporterProvider;
                if (controller == null) {
                    controller = new TabGridDropController();
                    this.getMetricaReporterProvider = controller;
                }
                dropController = new Optional(controller);
            } else {
                dropController = folderProvider;
            }
            // The same three-flag check is repeated, so both Optionals are present together or
            // absent together as long as the flags keep their values between the two checks.
            if (activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled
                    && activityComponent.featuresTAB_FOLDERS_isEnabled()
                    && appComponent.mFeaturesTAB_GROUPS_isEnabled) {
                Yatagan$PilotServiceComponent$ProviderImpl impl1 = new SdkComponentProviderImpl(this,
                        4, 24);
                folderProvider = new Optional(impl1);
            }
            TabsGestureHandler gestureHandler = cacheTabsGestureHandler();
            helper = new TabGridItemTouchHelper();
            helper.adapterProvider = impl;
            helper.recyclerView = view;
            helper.dropController = dropController;
            helper.foldersAdapter = folderProvider;
            helper.gestureHandler = gestureHandler;
            // The callback is created after the other fields are assigned because it takes the
            // helper itself as its argument.
            helper.callback = new TabGridItemTouchHelper.Callback(helper);
            helper.gestureEnabled = true;
            providePollingOptions$core_network_releaseProvider = helper;
        }
        return helper;
    }

    /**
     * Builds the grid view controller once and caches it in passportActivityContract. It pulls
     * collaborators through the cache methods, so the recycler view, gesture handler, gesture
     * controller, thumbnail controller and empty-view chain are the same instances other
     * controllers receive.
     */
    public TabGridViewController cacheTabGridViewController() {
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
        TabGridViewController gridViewController = (TabGridViewController) this.passportActivityContract;
        if (gridViewController == null) {
            OrientationController controller = activityComponent.cacheOrientationController();
            AccessibilityManagerController controller1 = activityComponent.accessAccessibilityManagerController();
            DarkTheme theme = activityComponent.accessDarkTheme();
            YandexBrowserMainActivity activity = activityComponent.cacheYandexBrowserMainActivity();
            ViewGroup rootView = (ViewGroup) this.getMetricaUidProvider;
            TabListModelController controller2 = activityComponent.cacheTabListModelController();
            TabsGridAdapter adapter = accessTabsGridAdapterAny();
            TabListRecyclerView view = cacheTabListRecyclerView();
            TabsGestureHandler gestureHandler = cacheTabsGestureHandler();
            GestureController update = cacheGestureController();
            YandexBrowserMainActivity activity1 = activityComponent.cacheYandexBrowserMainActivity();
            TabListRecyclerView view1 = cacheTabListRecyclerView();
            // The same cached NodeChain is fetched twice, so the background controller and the
            // view controller share it.
            NodeChain chain = cacheTabListEmptyViewController();
            TabListResourceResolver resolver = activityComponent.cacheTabListResourceResolver();
            // A background controller is constructed inline, but this runs only once per component
            // because the method's result is cached.
            DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController checker =
                    new DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController(activity1, view1, chain, resolver);
            NodeChain chain1 = cacheTabListEmptyViewController();
            // The tile is shared with cacheTabListViewController through
            // paymentSessionFacadeProvider; whichever method runs first creates it.
            TileBoard.Tile tile = (TileBoard.Tile) this.paymentSessionFacadeProvider;
            if (tile == null) {
                ViewGroup rootView1 = (ViewGroup) this.getMetricaUidProvider;
                Yatagan$WowComponent$CachingProviderImpl impl = new Yatagan$WowComponent$CachingProviderImpl(this, 3, 3);
                tile = new TileBoard.Tile(rootView1, impl);
                this.paymentSessionFacadeProvider = tile;
            }
            BrowserKeyboardController controller3 = activityComponent.cacheBrowserKeyboardController();
            StubThumbnailController controller4 = cacheStubThumbnailController();
            TabListItemTouchListener listener = cacheTabListItemTouchListener();
            TabGridItemTouchHelper touchHelper = cacheTabGridItemTouchHelper();
            // A new layout manager is made for this controller from the activity, the orientation
            // controller and the optional fold state controller.
            TabGridLayoutManager manager = new TabGridLayoutManager(activityComponent.cacheYandexBrowserMainActivity(),
                    activityComponent.cacheOrientationController(),
                    activityComponent.optOfFoldStateController());
            Optional dragAndDropPopup;
            if (activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled
                    && activityComponent.featuresTAB_FOLDERS_isEnabled()
                    && ((Yatagan$YazekaAppMainApplicationComponent) getStoreConfigProvider).mFeaturesTAB_GROUPS_isEnabled) {
                // Feature params are cached as 0 = unknown, 1 = enabled, 2 = disabled.
                if (activityComponent.mFeaturesTAB_FOLDERS_isDragAndDropPopupPromoEnabled == 0) {
                    TabFolderFeature feature = Features.TAB_FOLDERS;
                    // The parameter is read with a default of false and stored as 1 or 2, so
                    // ConfigCore is consulted once for this activity component.
                    activityComponent.mFeaturesTAB_FOLDERS_isDragAndDropPopupPromoEnabled = (byte) (ConfigCore.getParam_gJ3kvFI(feature,
                            feature.dragAndDropPopupPromoParam, false) ? 1 : 2);
                }
                // Both parameters must be true to offer the popup provider. The drag-and-drop
                // parameter is read only when the promo is on. For example, promo true (1) with
                // drag-and-drop false (2) gives Optional.Empty.
                if (activityComponent.mFeaturesTAB_FOLDERS_isDragAndDropPopupPromoEnabled == 1) {
                    if (activityComponent.mFeaturesGRID_TAB_MANAGER_isDragAndDropEnabled == 0) {
                        GridTabManagerFeature feature = Features.GRID_TAB_MANAGER;
                        activityComponent.mFeaturesGRID_TAB_MANAGER_isDragAndDropEnabled = (byte) (ConfigCore.getParam_gJ3kvFI(feature,
                                feature.dragAndDropEnabledParam, false) ? 1 : 2);
                    }
                    if (activityComponent.mFeaturesGRID_TAB_MANAGER_isDragAndDropEnabled == 1) {
                        Yatagan$WowComponent$CachingProviderImpl impl = new Yatagan$WowComponent$CachingProviderImpl(this,
                                1, 3);
                        dragAndDropPopup = new Optional(impl);
                    } else {
                        dragAndDropPopup = Optional.Empty;
                    }
                } else {
                    dragAndDropPopup = Optional.Empty;
                }
            } else {
                dragAndDropPopup = Optional.Empty;
            }
            RuntimeTester tester = activityComponent.accessRuntimeTester();
            Optional foldStateController = activityComponent.optOfFoldStateController();
            TabGridViewController controller5 = new TabGridViewController(controller, controller1, theme, activity,
                    rootView, controller2, adapter, view, gestureHandler, update, checker, chain1,
                    tile, controller3, controller4, listener, touchHelper, manager, dragAndDropPopup, tester,
                    foldStateController);
            this.passportActivityContract = controller5;
            return controller5;
        }
        return gridViewController;
    }

    /**
     * Built once from the root ViewGroup and the resource resolver.
     */
    public NodeChain cacheTabListEmptyViewController() {
        NodeChain chain = (NodeChain) networkConnection$core_network_releaseProvider;
        if (chain == null) {
            chain = new NodeChain((ViewGroup) getMetricaUidProvider,
                    ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) webViewFacadeProvider)
                    .cacheTabListResourceResolver());
            networkConnection$core_network_releaseProvider = chain;
        }
        return chain;
    }

    /**
     * Built once from the cached recycler view and empty-view chain, so it works on the same views
     * as both view controllers.
     */
    public TabListItemTouchListener cacheTabListItemTouchListener() {
        TabListItemTouchListener listener = (TabListItemTouchListener) providesKotlinSerializer$core_network_releaseProvider;
        if (listener == null) {
            listener = new TabListItemTouchListener(cacheTabListRecyclerView(), cacheTabListEmptyViewController());
            providesKotlinSerializer$core_network_releaseProvider = listener;
        }
        return listener;
    }

    /**
     * Searches the root ViewGroup for R.id.tablist_recycler. If the search returns null the slot
     * stays null, and the next call searches again.
     */
    public TabListRecyclerView cacheTabListRecyclerView() {
        TabListRecyclerView recyclerView = (TabListRecyclerView) this.sdkComponentImpl;
        if (recyclerView == null) {
            recyclerView = (TabListRecyclerView) ((ViewGroup) getMetricaUidProvider)
                    .findViewById(R.id.tablist_recycler);
            this.sdkComponentImpl = recyclerView;
        }
        return recyclerView;
    }

    /**
     * Builds the list (non-grid) view controller once and caches it in baseDeps. It shares the
     * recycler view, gesture handler, gesture controller, tile, stub thumbnail and empty-view
     * chain with the other cached accessors.
     */
    public TabListViewController cacheTabListViewController() {
        TabListViewController listViewController = (TabListViewController) this.baseDeps;
        if (listViewController == null) {
            YandexBrowserMainActivity activity = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider)
                    .cacheYandexBrowserMainActivity();
            ViewGroup rootView = (ViewGroup) this.getMetricaUidProvider;
            TabListRecyclerView view = cacheTabListRecyclerView();
            OrientationController controller = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider)
                    .cacheOrientationController();
            TabListModelController controller1 = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider)
                    .cacheTabListModelController();
            TabListRoundedTabGuidelines guidelines = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider)
                    .cacheTabListRoundedTabGuidelines();
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
            Object wallpaperFactory = activityComponent.mWallpaperViewStubFactoryInstance;
            // Lazily create the shared factory, locking on the placeholder while it is uninitialized.
            if (wallpaperFactory instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock) {
                // After taking the lock the field is read again: a thread that waited behind
                // another finds the factory the first thread stored and does not create a second
                // one.
                synchronized (wallpaperFactory) {
                    Object currentFactory = activityComponent.mWallpaperViewStubFactoryInstance;
                    if (currentFactory instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock) {
                        currentFactory = new WallpaperViewStubFactory();
                        activityComponent.mWallpaperViewStubFactoryInstance = currentFactory;
                    }
                    wallpaperFactory = currentFactory;
                }
            }
            WallpaperViewStubFactory factory = (WallpaperViewStubFactory) wallpaperFactory;
            // A new NetworkModule is made for this controller build.
            NetworkModule module = new NetworkModule();
            BrowserKeyboardController controller2 = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider)
                    .cacheBrowserKeyboardController();
            TabsGestureHandler gestureHandler = cacheTabsGestureHandler();
            GestureController update = cacheGestureController();
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent1 = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
            YandexBrowserMainActivity activity1 = activityComponent1.cacheYandexBrowserMainActivity();
            TabListRecyclerView view1 = cacheTabListRecyclerView();
            NodeChain chain = cacheTabListEmptyViewController();
            TabListResourceResolver resolver = activityComponent1.cacheTabListResourceResolver();
            DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController checker =
                    new DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController(activity1, view1, chain, resolver);
            TileBoard.Tile tile = (TileBoard.Tile) this.paymentSessionFacadeProvider;
            if (tile == null) {
                ViewGroup rootView1 = (ViewGroup) this.getMetricaUidProvider;
                Yatagan$WowComponent$CachingProviderImpl impl = new Yatagan$WowComponent$CachingProviderImpl(this, 3, 3);
                tile = new TileBoard.Tile(rootView1, impl);
                this.paymentSessionFacadeProvider = tile;
            }
            StubThumbnailController controller3 = cacheStubThumbnailController();
            NodeChain chain1 = cacheTabListEmptyViewController();
            TabListItemTouchListener listener = cacheTabListItemTouchListener();
            DarkTheme theme = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider)
                    .accessDarkTheme();
            RuntimeTester tester = ((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider)
                    .accessRuntimeTester();
            TabListViewController controller4 = new TabListViewController(activity, rootView, view,
                    controller, controller1, guidelines, module, controller2, gestureHandler, update, checker,
                    tile, controller3, chain1, listener, theme, tester);
            this.baseDeps = controller4;
            return controller4;
        }
        return listViewController;
    }

    /**
     * Used by the classId 1 variant: the adapter receives the UUID from the constructor, its own
     * view holder factory, a fresh moving delegate and a new reporter. It is built once and kept
     * in configConverterProvider.
     */
    public TabsFolderAdapter cacheTabsFolderAdapter() {
        TabsFolderAdapter folderAdapter = (TabsFolderAdapter) this.configConverterProvider;
        if (folderAdapter == null) {
            TabsFolderAdapter adapter = new TabsFolderAdapter((UUID) getCoroutineScopesProvider,
                    new TabGridViewHolderFactory(((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) webViewFacadeProvider)
                    .cacheYandexBrowserMainActivity(), new TtsTracker(this)), accessTabMovingDelegateImpl(),
                    new SvgDecoder(), new TabFolderReporter());
            this.configConverterProvider = adapter;
            return adapter;
        }
        return folderAdapter;
    }

    /**
     * Both branches cache the handler in sessionComponentFactoryProvider. They differ only in the
     * provider type handed to the handler: one for classId 1, the other for any other classId.
     */
    public TabsGestureHandler cacheTabsGestureHandler() {
        switch (classId) {
            case 1:
                {
                    TabsGestureHandler gestureHandler = (TabsGestureHandler) this.sessionComponentFactoryProvider;
                    if (gestureHandler == null) {
                        gestureHandler = new TabsGestureHandler(new Yatagan$PilotServiceComponent$ProviderImpl(this,
                                2, 23));
                        this.sessionComponentFactoryProvider = gestureHandler;
                    }
                    return gestureHandler;
                }
            default:
                {
                    TabsGestureHandler gestureHandler = (TabsGestureHandler) this.sessionComponentFactoryProvider;
                    if (gestureHandler == null) {
                        gestureHandler = new TabsGestureHandler(new SdkComponentProviderImpl(this,
                                2, 24));
                        this.sessionComponentFactoryProvider = gestureHandler;
                    }
                    return gestureHandler;
                }
        }
    }

    /**
     * Variant 2. The controller is cached in getCoroutineScopesProvider, which holds the UUID in variant 1
     * instead.
     */
    public TabsGridWithFoldersAdapter cacheTabsGridWithFoldersAdapter() {
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
        // Built once and cached. Both accessTabsGridAdapterAny, when all three folder flags are
        // on, and switch$$access(4) lead here.
        TabsGridWithFoldersAdapter adapter = (TabsGridWithFoldersAdapter) connectivityManagerHolder$core_network_releaseProvider;
        if (adapter == null) {
            YandexBrowserMainActivity activity = activityComponent.cacheYandexBrowserMainActivity();
            YandexBrowserMainActivity activity1 = activityComponent.cacheYandexBrowserMainActivity();
            zza viewHolderCallback = new zza(this, 23);
            TabGridViewHolderFactory viewHolderFactory = new TabGridViewHolderFactory(activity1, viewHolderCallback);
            FaviconImageLoader loader = activityComponent.cacheFaviconImageLoader();
            GestureController update = cacheGestureController();
            DarkTheme theme = activityComponent.accessDarkTheme();
            TabListResourceResolver resolver = activityComponent.cacheTabListResourceResolver();
            // Each adapter build takes a fresh moving delegate, since accessTabMovingDelegateImpl
            // never caches its result.
            NetworkFetchTask$1 movingDelegate = accessTabMovingDelegateImpl();
            ClidIntentReporter reporter = new ClidIntentReporter();
            TabFolderReporter reporter1 = new TabFolderReporter();
            TabsGestureHandler gestureHandler = cacheTabsGestureHandler();
            ActiveTabGroupController controller = activityComponent.cacheActiveTabGroupController();
            NotificationBarController getCoroutineScopesProvider = (NotificationBarController) this.getCoroutineScopesProvider;
            if (getCoroutineScopesProvider == null) {
                YandexBrowserMainActivity activity2 = activityComponent.cacheYandexBrowserMainActivity();
                Yatagan$PilotServiceComponent$ProviderImpl impl = new SdkComponentProviderImpl(this,
                        0, 24);
                getCoroutineScopesProvider = new NotificationBarController(activity2, impl);
                this.getCoroutineScopesProvider = getCoroutineScopesProvider;
            }
            OrientationController controller1 = activityComponent.cacheOrientationController();
            // Empty unless both accessibility and the grid tab manager are enabled.
            Optional accessibilityController = optOfTabGridAccessibilityController();
            Optional foldStateController = activityComponent.optOfFoldStateController();
            TabsGridWithFoldersAdapter adapter1 = new TabsGridWithFoldersAdapter(activity, viewHolderFactory, loader,
                    update, theme, resolver, movingDelegate, reporter, reporter1, gestureHandler, controller,
                    getCoroutineScopesProvider, controller1, accessibilityController, foldStateController);
            connectivityManagerHolder$core_network_releaseProvider = adapter1;
            return adapter1;
        }
        return adapter;
    }

    /**
     * Entry point of the classId 1 variant. It builds the TabFolderController once and caches it
     * in baseDeps, creating along the way the tutorial holder, the LiveData observation and the
     * footer.
     */
    public TabFolderController getController() {
        BottomSheetBehavior behavior = (BottomSheetBehavior) this.getMetricaReporterProvider;
        ReaderTopControlsBinding binding = (ReaderTopControlsBinding) this.getContextProvider;
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
        TabFolderController folderController = (TabFolderController) this.baseDeps;
        if (folderController == null) {
            YandexBrowserMainActivity activity = activityComponent.cacheYandexBrowserMainActivity();
            TabGridLayoutManager manager = new TabGridLayoutManager(activityComponent.cacheYandexBrowserMainActivity(),
                    activityComponent.cacheOrientationController(),
                    activityComponent.optOfFoldStateController());
            TabListRecyclerView booksButton = (TabListRecyclerView) binding.booksButton;
            GestureController update = cacheGestureController();
            TabsGestureHandler gestureHandler = cacheTabsGestureHandler();
            Barrier barrier = (Barrier) this.getCoroutineDispatchersProvider;
            TabsViewController$UserActionListener userActionListener = (TabsViewController$UserActionListener) this.getRumReporterProvider;
            TabsFolderAdapter adapter = cacheTabsFolderAdapter();
            ReaderTopControlsBinding binding1 = (ReaderTopControlsBinding) this.getContextProvider;
            // The lifecycle owner is created on demand and reused. The second read just before the
            // controller is built finds it already set.
            Slab.SlabLifecycleOwner lifecycleOwner = (Slab.SlabLifecycleOwner) this.passportActivityContract;
            if (lifecycleOwner == null) {
                lifecycleOwner = new Slab.SlabLifecycleOwner();
                this.passportActivityContract = lifecycleOwner;
            }
            TabListRecyclerView booksButton1 = (TabListRecyclerView) binding.booksButton;
            TabListResourceResolver resolver = activityComponent.cacheTabListResourceResolver();
            // The tutorial holder's fields are assigned directly, and its tutorial is a Kotlin
            // lazy value, created only on first access.
            TabFolderTutorialHolder parser = new TabFolderTutorialHolder();
            parser.adapter = adapter;
            parser.binding = binding1;
            parser.recyclerView = booksButton1;
            parser.resourceResolver = resolver;
            parser.behavior = behavior;
            parser.tutorial = LazyKt.lazy(new StoriesViewControllerLambda(parser,
                    28));
            DispatchingFunction lambda = new DispatchingFunction(parser, 28);
            LiveData liveData = resolver.liveData;
            TabIconHelper$$ExternalSyntheticLambda0 lambda1 = new TabIconHelper$$ExternalSyntheticLambda0(21, lambda,
                    resolver);
            // Registers an observer on the resolver's LiveData, scoped to the lifecycle owner and
            // built from lambdas over the tutorial holder and the resolver. Because the controller
            // is cached, this registration happens once per component.
            liveData.observe(lifecycleOwner, new SafeLiveDataKt$sam$androidx_lifecycle_Observer$0(lambda1, 17));
            ReaderTopControlsBinding binding2 = (ReaderTopControlsBinding) this.getContextProvider;
            NetworkFetchTask$1 movingDelegate = accessTabMovingDelegateImpl();
            Yatagan$PilotServiceComponent$ProviderImpl impl = new Yatagan$PilotServiceComponent$ProviderImpl(this, 0,
                    23);
            TabFolderBottomSheet bottomSheet = (TabFolderBottomSheet) this.getMetricaUidProvider;
            TabFolderReporter reporter = new TabFolderReporter();
            TabListResourceResolver resolver1 = activityComponent.cacheTabListResourceResolver();
            d folderHelper = new d(binding2, movingDelegate, impl, bottomSheet, reporter, resolver1);
            ReaderTopControlsBinding binding3 = (ReaderTopControlsBinding) this.getContextProvider;
            TabListResourceResolver resolver2 = activityComponent.cacheTabListResourceResolver();
            TabListBarsColorManager manager1 = activityComponent.cacheTabListBarsColorManager();
            // Which footer the controller receives depends on the island bottom bar and flex NTP
            // flags checked in accessTabFolderFooterBinding.
            TabFolderFooterBinding footerBinding = accessTabFolderFooterBinding();
            // This is the same adapter instance given to the tutorial holder, because
            // cacheTabsFolderAdapter caches it.
            TabsFolderAdapter adapter1 = cacheTabsFolderAdapter();
            FaviconImageLoader loader = activityComponent.cacheFaviconImageLoader();
            TabFolderBottomSheet bottomSheet1 = (TabFolderBottomSheet) this.getMetricaUidProvider;
            TabFolderBottomsheetController$NewTabOpener overlayHolder = (TabFolderBottomsheetController$NewTabOpener) this.passportAuthFacadeProvider;
            TabFolderReporter reporter1 = new TabFolderReporter();
            PopupWindowsTracker tracker = activityComponent.cachePopupWindowsTracker();
            Slab.SlabLifecycleOwner lifecycleOwner1 = (Slab.SlabLifecycleOwner) this.passportActivityContract;
            if (lifecycleOwner1 == null) {
                lifecycleOwner1 = new Slab.SlabLifecycleOwner();
                this.passportActivityContract = lifecycleOwner1;
            }
            TabFolderController controller = new TabFolderController(activity, manager, booksButton, update,
                    gestureHandler, barrier, userActionListener, parser, folderHelper, binding3, resolver2,
                    manager1, footerBinding, adapter1, loader, bottomSheet1, overlayHolder, reporter1,
                    behavior, tracker, lifecycleOwner1);
            this.baseDeps = controller;
            return controller;
        }
        return folderController;
    }

    /**
     * Pushes the current state of the PasswordDetailViewState to one observer. It only works in
     * variant 3, where getMetricaReporterProvider holds that state.
     */
    public void notifyObserverWithCurrentViewState(PasswordDetailViewState$Observer observer) {
        observer.onChanged(((PasswordDetailViewState) getMetricaReporterProvider).mCurrentState);
    }

    /**
     * Returns Optional.Empty unless accessibility and the grid tab manager are both enabled.
     * Otherwise it wraps a controller built once and cached in
     * providePollingOptions$core_network_releaseProvider for classId 1, or in
     * getCoroutineDispatchersProvider for other values.
     */
    public Optional optOfTabGridAccessibilityController() {
        switch (classId) {
            case 1:
                {
                    Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) this.getStoreConfigProvider;
                    boolean accessibilityEnabled = appComponent.mCompositeConditionsIsAccessibilityEnabled;
                    boolean tabGroupsEnabled = appComponent.mFeaturesTAB_GROUPS_isEnabled;
                    // optional is first used as the empty value for the controller's optional
                    // arguments, and later as the return value.
                    Optional optional = Optional.Empty;
                    if (accessibilityEnabled) {
                        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
                        boolean gridEnabled = activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled;
                        if (gridEnabled) {
                            TabGridAccessibilityController controller = (TabGridAccessibilityController) providePollingOptions$core_network_releaseProvider;
                            if (controller == null) {
                                Yatagan$PilotServiceComponent$ProviderImpl impl = new Yatagan$PilotServiceComponent$ProviderImpl(this,
                                        0, 23);
                                Optional folderProvider;
                                // With the grid tab manager, tab folders and tab groups all on,
                                // classId 1 passes two providers. With any flag off, both are
                                // Empty; for example grid on, folders on and groups off gives
                                // TabGridAccessibilityController(impl, Empty, Empty).
                                if (gridEnabled
                                        && activityComponent.featuresTAB_FOLDERS_isEnabled()
                                        && tabGroupsEnabled) {
                                    Yatagan$PilotServiceComponent$ProviderImpl impl1 = new Yatagan$PilotServiceComponent$ProviderImpl(this,
                                            4, 23);
                                    folderProvider = new Optional(impl1);
                                } else {
                                    folderProvider = optional;
                                }
                                if (gridEnabled
                                        && activityComponent.featuresTAB_FOLDERS_isEnabled()
                                        && tabGroupsEnabled) {
                                    Yatagan$PilotServiceComponent$ProviderImpl impl1 = new Yatagan$PilotServiceComponent$ProviderImpl(this,
                                            3, 23);
                                    optional = new Optional(impl1);
                                }
                                controller = new TabGridAccessibilityController(impl, folderProvider, optional);
                                providePollingOptions$core_network_releaseProvider = controller;
                            }
                            // A new Optional is created on every call, even when the controller
                            // came from the cache.
                            optional = new Optional(controller);
                        }
                    }
                    return optional;
                }
            default:
                {
                    Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) this.getStoreConfigProvider;
                    boolean accessibilityEnabled = appComponent.mCompositeConditionsIsAccessibilityEnabled;
                    Optional optional = Optional.Empty;
                    if (accessibilityEnabled) {
                        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
                        boolean gridEnabled = activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled;
                        if (gridEnabled) {
                            TabGridAccessibilityController controller = (TabGridAccessibilityController) this.getCoroutineDispatchersProvider;
                            if (controller == null) {
                                Yatagan$PilotServiceComponent$ProviderImpl impl = new SdkComponentProviderImpl(this,
                                        0, 24);
                                Optional folderProvider;
                                if (gridEnabled
                                        && activityComponent.featuresTAB_FOLDERS_isEnabled()
                                        && appComponent.mFeaturesTAB_GROUPS_isEnabled) {
                                    Yatagan$PilotServiceComponent$ProviderImpl impl1 = new SdkComponentProviderImpl(this,
                                            4, 24);
                                    folderProvider = new Optional(impl1);
                                } else {
                                    folderProvider = optional;
                                }
                                // Unlike the classId 1 branch, the third argument here is always
                                // Empty, because optional has not been reassigned at this point.
                                controller = new TabGridAccessibilityController(impl, folderProvider, optional);
                                this.getCoroutineDispatchersProvider = controller;
                            }
                            optional = new Optional(controller);
                        }
                    }
                    return optional;
                }
        }
    }

    /**
     * Configures the DialogSession of the password detail variant with an id provider, the string
     * bro_personal_data_password_detail_delete_text and the key "DETAIL_DIALOG_SHOWN". It casts
     * baseDeps to Activity and paymentSessionFacadeProvider to DialogSession, so it only works in
     * variant 3.
     */
    public void setupDialog() {
        // Created on the first call only; later calls reuse the same reporter.
        if ((SplitInstallReporter) this.webViewFacadeProvider == null) {
            this.webViewFacadeProvider = new SplitInstallReporter(this, 23);
        }
        DialogSession dialogSession = (DialogSession) this.paymentSessionFacadeProvider;
        SplitInstallReporter dialogIdProvider = (SplitInstallReporter) this.webViewFacadeProvider;
        Object tabGroupSyncUiDelegate = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
        Config.isBrowser();
        String string = ((Activity) baseDeps).getString(R.string.bro_personal_data_password_detail_delete_text);
        dialogSession.dialogIdProvider = dialogIdProvider;
        dialogSession.onSilentModeChangedObserver = string;
        dialogSession.preferences = "DETAIL_DIALOG_SHOWN";
    }

    /**
     * Dispatches by selector. 0 returns the tab grid adapter, 1 a new drag-and-drop popup factory,
     * 2 the list or grid view controller, 3 a list of controllers, and 4 the folders grid adapter.
     * Any other value makes one static call and returns null.
     */
    public Object switch$$access(int i) {
        Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) this.webViewFacadeProvider;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            return cacheTabsGridWithFoldersAdapter();
                        }
                        vc$$ExternalSyntheticLambda0.m$1();
                        return null;
                    }
                    // Capacity is 4 but three items are added. The two grid checks are
                    // complementary, so exactly one view controller joins the thumbnail controller
                    // and the touch listener; with the grid off the list is
                    // [StubThumbnailController, TabListItemTouchListener, TabListViewController].
                    ArrayList<Object> list = new ArrayList<>(4);
                    list.add(cacheStubThumbnailController());
                    list.add(cacheTabListItemTouchListener());
                    if (!activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled) {
                        list.add(cacheTabListViewController());
                    }
                    if (activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled) {
                        list.add(cacheTabGridViewController());
                    }
                    return list;
                }
                // Selector 2 follows only the grid tab manager flag, and either controller comes
                // from its own cache.
                if (!activityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled) {
                    return cacheTabListViewController();
                }
                return cacheTabGridViewController();
            }
            // Selector 1 builds a new factory on every call. Only the activity-component pieces it
            // receives are cached; the tab model adapter and restriction inside it are new each
            // time.
            return new TabGridDragAndDropPopupFactoryImpl(new AliceModule(0),
                    activityComponent.cacheCommonPopupFactoryImpl(),
                    new TabGridDragAndDropPopupRestriction(activityComponent.cacheActiveTabGroupController(),
                    new TabModelAdapter(new PilotActivityProviderImpl(activityComponent, 80, 12),
                    new PilotActivityProviderImpl(activityComponent, 47, 12),
                    activityComponent.accessTabOrder()), activityComponent.cacheOrientationController()),
                    activityComponent.cacheCommandLineRestriction(),
                    activityComponent.cachePopupWindowRestriction());
        }
        // Selector 0 goes through the same flag checks as any other caller of
        // accessTabsGridAdapterAny.
        return accessTabsGridAdapterAny();
    }
}
