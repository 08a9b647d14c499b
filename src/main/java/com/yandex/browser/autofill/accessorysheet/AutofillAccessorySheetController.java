/*
 * Shows and hides the autofill accessory sheet, a panel that takes the place of the soft keyboard
 * and lists saved passwords, cards or personal data. switchToSheet sizes the container to the
 * saved keyboard height, hides the keyboard and shows the container. It also builds a controller
 * for the requested type the first time that type is asked for, and caches it in the map held by
 * sheetsController until dismiss clears it. Every visibility change goes through setShowing, which
 * also updates the navigation bar color override and FLAG_SECURE and then notifies observers.
 * Keyboard animation callbacks and configuration changes, both registered in the constructor, hide
 * or resize the sheet so it follows the keyboard.
 */
package com.yandex.browser.autofill.accessorysheet;

import kotlinx.coroutines.flow.MutableStateFlow;
import J.N;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.platform.ComposeView;

import coil.disk.DiskLruCache$Editor;

import com.airbnb.lottie.L;
import com.evraro.slab.SlabSlot$$ExternalSyntheticLambda0;
import com.galraro.cookies.CommonKt;
import com.yandex.browser.theme.dark.DarkThemeUtilsKt;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryResourcesProvider;
import com.yandex.browser.autofill.AutofillShortcutHandler;
import com.yandex.browser.autofill.accessorysheet.cards.view.CardsAccessorySheetController;
import com.yandex.browser.autofill.accessorysheet.cards.view.CardsAccessorySheetControllerFactory;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel;
import com.yandex.browser.autofill.accessorysheet.content.AccessorySheetType;
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel;
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetVisibilityState$Hidden;
import com.yandex.browser.autofill.accessorysheet.passwords.view.PasswordsAccessorySheetControllerFactory;
import com.yandex.browser.autofill.accessorysheet.passwords.viewmodel.PasswordsAccessorySheetViewModel;
import com.yandex.browser.autofill.accessorysheet.personaldata.view.PersonalDataAccessorySheetControllerFactory;
import com.yandex.browser.autofill.accessorysheet.personaldata.viewmodel.PersonalDataAccessorySheetViewModel;
import com.yandex.browser.autofill.accessorysheet.view.AccessorySheetViewProvider;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.KeyboardController$KeyboardAnimationListener;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.newfavorites.WebView$$ExternalSyntheticLambda5;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl;
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ConfigurationChange;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;


import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.autofill.PersonalDataManager;
import org.chromium.content_public.browser.WebContents;

import yads.FeedbackFormComponent;

/**
 * Acts as the Observable for AutofillAccessorySheetObserver instances, and listens for keyboard
 * animations and activity configuration changes so the sheet can react to them.
 */
public final class AutofillAccessorySheetController implements Observable, KeyboardController$KeyboardAnimationListener, ConfigurationChange {
    /**
     * When true, dismiss leaves the container's visibility as it is instead of hiding it, and then
     * resets this flag to false.
     */
    public boolean isPendingKeyboardAccessoryShow;
    public boolean isShowDisallowed;
    public boolean isShowRequestInProgress;
    // Holds the sheet controllers by type (cachedDiffer), the sheet container (layoutNode),
    // the per-type factories (current, head, buffer) and the page data (innerCoordinator, outerCoordinator).
    public NodeChain sheetsController;
    public final Activity activity;
    public final AccessorySheetViewProvider viewProvider;
    public final KeyboardController keyboardController;
    public final PassmanReportManager reportManager;
    public final Lazy accessoryResourcesProvider;
    public final Lazy navigationBarManager;
    public final Lazy cardsSheetFactory;
    public final Lazy passwordsSheetFactory;
    public final Lazy personalDataSheetFactory;
    public final MasterPasswordStorageController masterPasswordStorageController;
    /**
     * Observers are told after each real height change and after each real visibility change,
     * never when the requested value already matches.
     */
    public final ObserverList<AutofillAccessorySheetObserver> observers;

    public final void addObserver(AutofillAccessorySheetObserver autofillAccessorySheetObserver) {
        this.observers.addObserver(autofillAccessorySheetObserver);
    }

    /**
     * Registration in both dispatchers is needed for onActivityConfigurationChanged and
     * onKeyboardAnimationFinished to be called at all. The Lazy providers are only resolved with
     * get() at the moment a sheet is shown or styled.
     */
    public AutofillAccessorySheetController(Activity activity, AccessorySheetViewProvider accessorySheetViewProvider,
                                            BrowserKeyboardController browserKeyboardController, PassmanReportManager passmanReportManager,
                                            Lazy lazyAutofillKeyboardAccessoryResourcesProvider,
                                            Lazy lazyNavigationBarManagerImpl, Lazy lazyCardsAccessorySheetControllerFactory,
                                            Lazy lazyPasswordsAccessorySheetControllerFactory, Lazy lazyPersonalDataAccessorySheetControllerFactory,
                                            MasterPasswordStorageController masterPasswordStorageController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activity = activity;
        this.viewProvider = accessorySheetViewProvider;
        this.keyboardController = browserKeyboardController;
        this.reportManager = passmanReportManager;
        this.accessoryResourcesProvider = lazyAutofillKeyboardAccessoryResourcesProvider;
        this.navigationBarManager = lazyNavigationBarManagerImpl;
        this.cardsSheetFactory = lazyCardsAccessorySheetControllerFactory;
        this.passwordsSheetFactory = lazyPasswordsAccessorySheetControllerFactory;
        this.personalDataSheetFactory = lazyPersonalDataAccessorySheetControllerFactory;
        this.masterPasswordStorageController = masterPasswordStorageController;
        this.observers = new ObserverList<>();
        activityCallbackDispatcher.addListener(this);
        browserKeyboardController.mKeyboardAnimationListeners.addObserver(this);
    }

    /**
     * Untyped Observable entry point; it casts to AutofillAccessorySheetObserver, so any other
     * observer type fails with ClassCastException.
     */
    @Override
    public final void addObserver(Object observer) {
        addObserver((AutofillAccessorySheetObserver) observer);
    }

    /**
     * A hidden or unprepared sheet reports 0. Otherwise an explicit layout height is preferred
     * over the measured one, because a height set by setSheetHeight may not have been laid out
     * yet.
     */
    public final int getSheetHeight() {
        if (!isShowing()) {
            return 0;
        }
        View accessorySheetViewContainer = this.viewProvider.getContainer();
        // Negative layout heights are the MATCH_PARENT (-1) and WRAP_CONTENT (-2) constants, not
        // sizes, so the measured height is used for them. For example, params height 600 returns
        // 600, while -2 returns getHeight().
        if (accessorySheetViewContainer.getLayoutParams().height >= 0) {
            return accessorySheetViewContainer.getLayoutParams().height;
        }
        return accessorySheetViewContainer.getHeight();
    }

    /**
     * isViewPrepared is checked first, so getContainer is not touched before the view exists.
     */
    public final boolean isShowing() {
        return this.viewProvider.isViewPrepared() && this.viewProvider.getContainer().getVisibility() == View.VISIBLE;
    }

    /**
     * Tears down the current session. After this sheetsController is null, so every cached sheet
     * controller and its views are dropped and the next switchToSheet reports false until a new
     * sheetsController is set.
     */
    public final void dismiss() {
        if (!this.isPendingKeyboardAccessoryShow) {
            setShowing(false);
        }
        this.isPendingKeyboardAccessoryShow = false;
        NodeChain sheetsController = this.sheetsController;
        if (sheetsController != null) {
            ((HashMap) sheetsController.cachedDiffer).clear();
            ((ViewGroup) sheetsController.layoutNode).removeAllViews();
        }
        this.sheetsController = null;
    }

    /**
     * Untyped counterpart of the observer registration; it casts the same way as
     * addObserver(Object).
     */
    @Override
    public final void removeObserver(Object observer) {
        this.observers.removeObserver((AutofillAccessorySheetObserver) observer);
    }

    /**
     * Writes the layout params height in place and returns early when the value is unchanged, so
     * observers only hear about real changes. The value may be a pixel size or a negative layout
     * constant such as -1.
     */
    public final void setSheetHeight(int height) {
        if (this.viewProvider.getContainer().getLayoutParams().height == height) {
            return;
        }
        this.viewProvider.getContainer().getLayoutParams().height = height;
        Iterator<AutofillAccessorySheetObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onAccessorySheetHeightChanged();
        }
    }

    /**
     * Idempotent: when the container's current VISIBLE state already equals the request, nothing
     * runs, so the report event, the window flag and the observer calls are not repeated.
     */
    public final void setShowing(boolean showing) {
        if ((this.viewProvider.getContainer().getVisibility() == View.VISIBLE) == showing) {
            return;
        }
        // GONE rather than INVISIBLE, so a hidden sheet takes no space in the layout.
        this.viewProvider.getContainer().setVisibility(showing ? View.VISIBLE : View.GONE);
        if (!showing) {
            // Hiding always lifts the screenshot block added by switchToSheet and removes this
            // sheet's navigation bar color override, whichever sheet type was shown.
            PassmanReportManager.logAccessorySheetEvent("my_data_hide", null, null);
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            ((NavigationBarManagerImpl) this.navigationBarManager.get()).removeOverride(NavigationBarColorSource.AUTOFILL_ACCESSORY_SHEET);
        } else {
            NavigationBarManagerImpl navigationBarManagerImpl = (NavigationBarManagerImpl) this.navigationBarManager.get();
            AutofillKeyboardAccessoryResourcesProvider provider = (AutofillKeyboardAccessoryResourcesProvider) this.accessoryResourcesProvider.get();
            // Same accessory background color that switchToSheet gives the container, resolved
            // against the current day or night theme, so the navigation bar matches the sheet.
            int color = DarkThemeUtilsKt.wrapWithDayNight(provider.activity, provider.darkTheme.isEnabled()).getColor(R.color.color_background_keyboard_accessory_v2);
            // The second argument depends on whether the background color is dark, so the
            // navigation bar override is set up to fit a light or a dark background.
            navigationBarManagerImpl.putOverride(0, NavigationBarColorSource.AUTOFILL_ACCESSORY_SHEET, new NavigationBarColorOverride(color, !CommonKt.isDarkColor(color), null, false));
        }
        Iterator<AutofillAccessorySheetObserver> it = this.observers.iterator();
        while (it.hasNext()) {
            it.next().onAccessorySheetVisibilityChanged();
        }
    }

    /**
     * Only an open sheet is adjusted. With a saved keyboard height the sheet is resized to it; -1
     * means no height is saved, so the keyboard is brought back instead of guessing a size.
     */
    @Override
    public final void onActivityConfigurationChanged(Configuration configuration) {
        if (!isShowing()) {
            return;
        }
        BrowserKeyboardController browserKeyboardController = (BrowserKeyboardController) this.keyboardController;
        if (browserKeyboardController.getSavedKeyboardHeight() != -1) {
            setSheetHeight(browserKeyboardController.getSavedKeyboardHeight());
        } else {
            switchToKeyboard$lib_passman();
        }
    }

    /**
     * Once the keyboard has finished animating open, the sheet is hidden. This completes the
     * hand-over that switchToKeyboard starts while an animation is still running.
     */
    @Override
    public final void onKeyboardAnimationFinished() {
        if (((BrowserKeyboardController) this.keyboardController).isKeyboardOpened()) {
            setShowing(false);
        }
    }

    /**
     * Asks for the keyboard first, then passes every cached sheet controller to L._access$hide.
     */
    public final void switchToKeyboard$lib_passman() {
        BrowserKeyboardController browserKeyboardController = (BrowserKeyboardController) this.keyboardController;
        browserKeyboardController.showKeyboard();
        NodeChain sheetsController = this.sheetsController;
        if (sheetsController != null) {
            L._access$hide((Iterable) ((HashMap) sheetsController.cachedDiffer).values());
        }
        // When the keyboard is already open and no animation is running, no animation-finished
        // callback will follow, so the sheet is hidden here. Otherwise onKeyboardAnimationFinished
        // hides it later.
        if (browserKeyboardController.isKeyboardOpened() && !browserKeyboardController.mIsKeyboardAnimationInProgress) {
            setShowing(false);
        }
    }

    /**
     * Reports the outcome through callback: FALSE without any change when no sheetsController is
     * set, TRUE after the requested sheet has been shown.
     */
    public final void switchToSheet(AccessorySheetType accessorySheetType, SlabSlot$$ExternalSyntheticLambda0 callback) {
        NodeChain sheetsController = this.sheetsController;
        if (sheetsController == null) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        AutofillKeyboardAccessoryResourcesProvider provider = (AutofillKeyboardAccessoryResourcesProvider) this.accessoryResourcesProvider.get();
        // Container background uses the same themed color as the navigation bar override in
        // setShowing.
        this.viewProvider.getContainer().setBackgroundColor(DarkThemeUtilsKt.wrapWithDayNight(provider.activity, provider.darkTheme.isEnabled()).getColor(R.color.color_background_keyboard_accessory_v2));
        BrowserKeyboardController browserKeyboardController = (BrowserKeyboardController) this.keyboardController;
        // Makes the sheet exactly as tall as the keyboard it replaces. If no height was saved,
        // getSavedKeyboardHeight gives -1, which as a layout height is MATCH_PARENT.
        setSheetHeight(browserKeyboardController.getSavedKeyboardHeight());
        // The keyboard is only hidden and the container only shown when the sheet is not already
        // open. Switching between tabs of an open sheet leaves both untouched but still logs a
        // show event.
        if (!isShowing()) {
            browserKeyboardController.hideKeyboard(false);
            setShowing(true);
        }
        PassmanReportManager.logAccessorySheetEvent("my_data_show", accessorySheetType.toReportType(), null);
        HashMap sheetControllers = (HashMap) sheetsController.cachedDiffer;
        // Sheet controllers are created lazily and cached per AccessorySheetType, so switching
        // back to a type reuses its controller and view model until dismiss clears the map.
        Object sheetController = sheetControllers.get(accessorySheetType);
        if (sheetController == null) {
            // Ordinals map to factories held by sheetsController: 0 uses current (passwords), 1
            // uses head (cards), 2 uses buffer (personal data). Any other ordinal throws
            // NoWhenBranchMatchedException.
            int ordinal = accessorySheetType.ordinal();
            if (ordinal == 0) {
                PasswordsAccessorySheetControllerFactory factory = (PasswordsAccessorySheetControllerFactory) ((Lazy) sheetsController.current).get();
                WebContents webContents = (WebContents) sheetsController.innerCoordinator;
                FeedbackFormComponent outerCoordinator = (FeedbackFormComponent) sheetsController.outerCoordinator;
                Activity activity = factory.activity;
                ViewGroup container = factory.accessorySheetViewProvider.getContainer();
                DarkTheme darkTheme = factory.darkTheme;
                Application application = factory.application;
                PassmanReportManager reportManager = factory.reportManager;
                PasswordStorageProvider passwordStorageProvider = factory.passwordStorageProvider;
                DatasetBuilder faviconsHolder = factory.faviconsHolder;
                PassmanActiveTabProviderImpl activeTabProvider = factory.activeTabProvider;
                AutofillShortcutHandler autofillShortcutHandler = factory.autofillShortcutHandler;
                AutofillPasswordGeneratorBottomSheetController passwordGenerationViewController = factory.passwordGenerationViewController;
                DiskLruCache$Editor passwordsAccessorySearchController = factory.passwordsAccessorySearchController;
                // The passwords view model takes the page WebContents from innerCoordinator and
                // the outerCoordinator component, and everything else from the factory.
                PasswordsAccessorySheetViewModel model = new PasswordsAccessorySheetViewModel(webContents,
                        application, reportManager, outerCoordinator, passwordStorageProvider, faviconsHolder,
                        activeTabProvider, autofillShortcutHandler, passwordGenerationViewController,
                        passwordsAccessorySearchController);
                // All three types share CardsAccessorySheetController; only the view model and the
                // final int argument (1, 0 or 2) differ between branches.
                sheetController = new CardsAccessorySheetController(activity, container, darkTheme, model, 1);
            } else if (ordinal == 1) {
                CardsAccessorySheetControllerFactory factory = (CardsAccessorySheetControllerFactory) ((Lazy) sheetsController.head).get();
                WebContents webContents = (WebContents) sheetsController.innerCoordinator;
                PersonalDataManagerFacade personalDataManager = factory.personalDataManager;
                // Here the cards factory's webContentsForSettings is resolved, which is a
                // different value from the page WebContents passed to the view model below.
                WebContents webContentsForSettings = (WebContents) ((kotlin.Lazy) factory.webContentsForSettings).getValue();
                // Refresh the trusted cards data before the sheet is built.
                personalDataManager.mIsTrustDataRefreshed = Boolean.FALSE;
                PersonalDataManager manager = PersonalDataManagerFacade.personalDataManager();
                WebView$$ExternalSyntheticLambda5 trustCardsRefreshCallback = personalDataManager.mTrustCardsRefreshCallback;
                N.MY3b4VYC(manager.mPersonalDataManagerAndroid, webContentsForSettings, trustCardsRefreshCallback);
                Activity activity = factory.activity;
                ViewGroup container = factory.accessorySheetViewProvider.getContainer();
                DarkTheme darkTheme = factory.darkTheme;
                Application application = factory.application;
                DisplayInfo displayInfo = factory.displayInfo;
                PassmanReportManager reportManager = factory.reportManager;
                PersonalDataManagerFacade personalDataManagerFacade = factory.personalDataManager;
                AutofillShortcutHandler autofillShortcutHandler = factory.autofillShortcutHandler;
                MapiClientImpl snackbarController = factory.snackbarController;
                CardsAccessorySheetViewModel model = new CardsAccessorySheetViewModel(reportManager,
                        webContents, application, displayInfo, personalDataManagerFacade,
                        autofillShortcutHandler, snackbarController);
                sheetController = new CardsAccessorySheetController(activity, container, darkTheme, model, 0);
            } else if (ordinal == 2) {
                PersonalDataAccessorySheetControllerFactory factory = (PersonalDataAccessorySheetControllerFactory) ((Lazy) sheetsController.buffer).get();
                WebContents webContents = (WebContents) sheetsController.innerCoordinator;
                Activity activity = factory.activity;
                ViewGroup container = factory.accessorySheetViewProvider.getContainer();
                DarkTheme darkTheme = factory.darkTheme;
                PassmanReportManager reportManager = factory.reportManager;
                Application application = factory.application;
                CacheRequestsQueue countryProvider = factory.countryProvider;
                PersonalDataRepositoryWrapper personalDataRepository = factory.personalDataRepository;
                AutofillShortcutHandler autofillShortcutHandler = factory.autofillShortcutHandler;
                PersonalDataAccessorySheetViewModel model = new PersonalDataAccessorySheetViewModel(webContents,
                        reportManager, application, countryProvider, personalDataRepository,
                        autofillShortcutHandler);
                sheetController = new CardsAccessorySheetController(activity, container, darkTheme, model, 2);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // Cached only after successful creation; an exception in a branch leaves the map
            // without an entry for that type.
            sheetControllers.put(accessorySheetType, sheetController);
        }
        CardsAccessorySheetController controller = (CardsAccessorySheetController) sheetController;
        // Collects every cached controller except the selected one, keeping the map's iteration
        // order, and passes them to L._access$hide before the selected sheet's ComposeView is made
        // visible.
        LinkedHashMap otherSheets = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) sheetControllers.entrySet()) {
            if (entry.getKey() != accessorySheetType) {
                otherSheets.put(entry.getKey(), entry.getValue());
            }
        }
        L._access$hide((Iterable) otherSheets.values());
        ((ComposeView) ((kotlin.Lazy) controller.sheet).getValue()).setVisibility(View.VISIBLE);
        AccessorySheetViewModel viewModel = controller.viewModel;
        MutableStateFlow visibilityState = viewModel._visibilityState;
        // The selected sheet's view model visibility state is set to
        // AccessorySheetVisibilityState$Hidden.SECONDARY_INSTANCE each time it is switched to.
        visibilityState.setValue(AccessorySheetVisibilityState$Hidden.SECONDARY_INSTANCE);
        boolean disableScreenshots;
        int ordinal = accessorySheetType.ordinal();
        // Passwords (0) and cards (1) honour the disable_passman_screenshots preference, which
        // defaults to true. Personal data (2) never blocks screenshots.
        if (ordinal == 0 || ordinal == 1) {
            disableScreenshots = CommonPreferences.getBoolean("disable_passman_screenshots", true);
        } else if (ordinal == 2) {
            disableScreenshots = false;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // FLAG_SECURE is added or cleared on every switch, so moving from passwords to personal
        // data lifts a block the earlier sheet had set.
        if (disableScreenshots) {
            this.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            this.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        callback.invoke(Boolean.TRUE);
    }
}
