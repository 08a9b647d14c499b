/*
 * Shows and hides the browser's main popup menu and its navigated sub-menus, and reports each
 * opening. showMenu checks a chain of guards (activation in progress, already shown, external
 * interceptor, native readiness, navigation delay, empty configuration), then prepares items,
 * notifies observers, positions a lazily created popup window and logs the open. hideMenu and
 * dismissMenu close the popup, clear the item views and notify observers; the shown flag is
 * cleared at once or after 200 ms through a posted runnable. Activity callbacks set native
 * readiness, hide the menu on pause and remove the voice observer on destroy.
 */
package com.yandex.browser.menu;

import com.yandex.browser.speech.alice.VoiceStateObserverAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;


import com.yandex.alice.assistant.OverlayActivity$$ExternalSyntheticLambda1;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.ButtonClickAvailability;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.base.menu.MenuControllerEvents;
import com.yandex.browser.base.menu.MenuControllerEvents$Observer;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.menu.configurations.MenuConfiguration;
import com.yandex.browser.menu.items.MenuItem;
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItem;
import com.yandex.browser.menu.navigation.MenuNavigationDelayController;
import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack;
import com.yandex.browser.menu.theme.MenuThemeController;
import com.yandex.browser.menu.views.MenuContainerLayout;
import com.yandex.browser.menu.views.MenuViewCreator;
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonController$$ExternalSyntheticLambda1;
import com.yandex.browser.omnibar.menu.MenuVisibilityController;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda1;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginLogParamsProviderImpl;
import com.yandex.browser.report.MenuReportManager;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.turboapps.TurboAppTabController;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.browser.yazeka.reporters.browsing.BrowsingScenariosReporterImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.Pair;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Registered with the activity callback dispatcher in the constructor, so the activity lifecycle
 * drives native readiness, hiding on pause and cleanup on destroy.
 */
public final class DefaultMenuController implements MenuController, ActivityDestroy, ActivityPauseResumeWithNative {
    public final ButtonClickAvailability mButtonClickAvailability;
    public final Optional mChineseMenuInterceptor;
    public final Optional mCorporatePoliciesApiFacade;
    public final MenuReportManager mReporter;
    public final Optional mProfileLoginProfileStateLogger;
    public final Optional mIncognitoStateHelper;
    public final Optional mBrowsingReporter;
    public MenuContainerLayout mMenuItemsLayout;
    public ViewGroup mMenuWidgetsLayout;
    public final Lazy mMenuCloser;
    public final Lazy mMenuCreator;
    /**
     * Cleared at the start of each successful show; the open report below falls back to the
     * "false" stat id when it is still null at that point.
     */
    public MenuItem mPendingHighlightMenuItem;
    public final AliceActivityOrVoiceStateDispatcher mVoiceSearchState;
    public final VoiceStateObserverAdapter mVoiceSearchStateObserver;
    // Menu entities
    public final MenuControllerEvents mMenuControllerEvents;
    /**
     * Set only after the popup is shown and cleared by dismissMenu, possibly late; while true,
     * showMenu refuses every request.
     */
    public boolean mIsMenuShown;
    /**
     * Holds the configuration of the last successful show; it is not cleared on dismissal, so
     * isMenuItemShown also checks the shown flag.
     */
    public MenuConfiguration mShownMenuConfiguration;
    /**
     * Created once by getPopupWindow and then reused for every show, so its listeners and
     * background are fixed at creation.
     */
    public PopupWindow mPopupWindow;
    // Native state
    public boolean mIsNativeReady;
    // Other controllers
    public final MenuNavigationDelayController mMenuNavigationDelayController;
    public final Activator mActivator;
    public final MenuConfigurationProvider mConfigurationDispatcher;
    // Tab provider
    public final MenuTabProvider mActiveTabProvider;
    // PopupWindow factory
    public final PopupWindowFactory mPopupWindowFactory;

    public final PortalAccountFacadeImpl mPortalAccountProvider;
    public final MenuNavigationHistoryStack mMenuNavigationHistoryStack = new MenuNavigationHistoryStack(0);
    public final MenuThemeController mMenuThemeController;

    public final KeyboardController mKeyboardController;
    public final AssertionDialog mMenuPopupAppearanceHelper;
    public final DefaultMenuController$MenuButtonClickListener mMenuButtonOnClickListener;
    /**
     * The button the menu was opened from; it holds a layout change listener that hideMenu removes
     * whether or not the menu is still shown.
     */
    public View mMenuAnchorView;
    public final DefaultMenuController$MenuLayoutChangeListener mMenuLayoutChangeListener;
    /**
     * Handler bound to the thread that created the controller; the delayed shown-flag reset is
     * posted here.
     */
    public final Handler mHandler = new Handler();
    /**
     * Keyed by the value that the configuration provider returns for each registered button; only
     * buttons registered with a deinitializer get an entry.
     */
    public final HashMap mHighlightDelegates = new HashMap();
    public final ArrayList mHighlightRequests = new ArrayList();

    /**
     * Corporate policies are always set to an empty optional here; the voice observer and the
     * lifecycle listener are registered before the constructor returns and are matched by
     * onActivityDestroy.
     */
    public DefaultMenuController(MenuControllerEvents menuEvents, Activator activator, MenuConfigurationProvider configurationDispatcher, MenuReportManager reporter, MenuTabProvider activeTabProvider, Lazy menuCreator, Lazy menuCloser, Optional chineseMenuInterceptor, MenuNavigationDelayController menuNavigationDelayController, AliceActivityOrVoiceStateDispatcher voiceSearchState, PopupWindowFactory popupWindowFactory, ActivityCallbackDispatcher activityCallbackDispatcher, PortalAccountFacadeImpl portalAccountProvider, MenuThemeController menuThemeController, BrowserKeyboardController keyboardController, ButtonClickAvailability buttonClickAvailability, AssertionDialog menuPopupAppearanceHelper, Optional profileLoginProfileStateLogger, Optional browsingReporter, Optional incognitoStateHelper) {
        mCorporatePoliciesApiFacade = Optional.Empty;
        mMenuButtonOnClickListener = new DefaultMenuController$MenuButtonClickListener(this);
        mMenuLayoutChangeListener = new DefaultMenuController$MenuLayoutChangeListener(this);
        mVoiceSearchStateObserver = new VoiceStateObserverAdapter(this, 4);
        mMenuControllerEvents = menuEvents;
        mActivator = activator;
        mConfigurationDispatcher = configurationDispatcher;
        mReporter = reporter;
        mActiveTabProvider = activeTabProvider;
        mMenuCloser = menuCloser;
        mPopupWindowFactory = popupWindowFactory;
        mPortalAccountProvider = portalAccountProvider;
        mMenuThemeController = menuThemeController;
        mKeyboardController = keyboardController;
        mButtonClickAvailability = buttonClickAvailability;
        mChineseMenuInterceptor = chineseMenuInterceptor;
        mMenuPopupAppearanceHelper = menuPopupAppearanceHelper;
        mMenuCreator = menuCreator;
        mMenuNavigationDelayController = menuNavigationDelayController;
        mVoiceSearchState = voiceSearchState;
        mProfileLoginProfileStateLogger = profileLoginProfileStateLogger;
        mVoiceSearchState.addObserver(mVoiceSearchStateObserver);
        mBrowsingReporter = browsingReporter;
        mIncognitoStateHelper = incognitoStateHelper;
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Entry point for the main menu: the tab-kind check ends in break on every path, so this
     * always requests the main configuration for the given anchor and shows it with navigation id
     * 0.
     */
    public final boolean showMenu(int requestType, View testInjectionMenuAnchors) {
        BrowserMenuTabController activeTabForMenu = mActiveTabProvider.getActiveTabForMenu();
        if (activeTabForMenu != null) {
            switch (activeTabForMenu.mTabKind) {
                case 0:
                    BaseTabController baseTabController = (BaseTabController) activeTabForMenu.mBaseTabController;
                    if (!(baseTabController instanceof TurboAppTabController) || Features.COMMON_MOBILE_MENU.isEnabled()) {
                        break;
                    }
                    ((TurboAppTabController) baseTabController).mTurboAppWrapper.getClass();
                    break;
                default:
                    break;
            }
        }
        MenuConfiguration configuration = mConfigurationDispatcher.getMainMenuConfiguration(testInjectionMenuAnchors);
        return showMenu(configuration, 0, requestType);
    }

    /**
     * Returns true only when the popup was actually shown; every early exit returns false,
     * including the case where the interceptor shows its own menu or the show is deferred.
     */
    public final boolean showMenu(MenuConfiguration configuration, int navigationId, int requestType) {
        // A menu that is open, or closed within the last 200 ms with a delayed reset, blocks a new
        // show here.
        if (mActivator.isInProgress() || mIsMenuShown) {
            return false;
        }
        boolean isDefaultRequest = requestType == 0;
        String statSource = configuration.getStatSource();
        mReporter.getClass();
        // The request is logged before the interceptor, native and delay checks, so refused
        // requests after this point are still counted.
        MenuReportManager.logPageMenuRequest(statSource, isDefaultRequest);
        if (mChineseMenuInterceptor.isPresent()
                && ((MenuVisibilityController) ((Lazy) mChineseMenuInterceptor.get()).get())
                        .tryShowMenu(configuration, requestType)) {
            return false;
        }
        if (!mIsNativeReady) {
            return false;
        }
        // When navigation must wait, the same arguments are captured and showMenu is retried once
        // the delay controller is ready; this call reports false.
        if (mMenuNavigationDelayController.isNeedToDelayNavigation()) {
            mMenuNavigationDelayController.delayUntilReady(() -> showMenu(configuration, navigationId, requestType));
            return false;
        }
        BrowserMenuTabController activeTabForMenu = mActiveTabProvider.getActiveTabForMenu();
        // Items are prepared for the active tab first; a configuration that yields no items is not
        // shown at all.
        configuration.prepare(activeTabForMenu);
        if (configuration.getItems().length == 0) {
            return false;
        }
        mShownMenuConfiguration = configuration;
        mPendingHighlightMenuItem = null;
        Iterator beforeShowObservers = mMenuControllerEvents.mObservers.iterator();
        while (beforeShowObservers.hasNext()) {
            ((MenuControllerEvents$Observer) beforeShowObservers.next()).onBeforeMenuShow();
        }
        ((BrowserKeyboardController) mKeyboardController).hideKeyboard(false);
        View visibleButton = mConfigurationDispatcher.getVisibleButton();
        mMenuAnchorView = visibleButton;
        // The layout listener is attached only when a visible button exists; without one the menu
        // still opens, positioned with the default values from getMenuPosition.
        if (visibleButton != null) {
            visibleButton.addOnLayoutChangeListener(mMenuLayoutChangeListener);
        }
        mShownMenuConfiguration.setListener(new CardsAccessorySheetViewModel$$ExternalSyntheticLambda2(19, this, activeTabForMenu));
        // The view creator receives the configuration before each item is updated, so items and
        // views are built from the same configuration.
        MenuItem[] items = (((MenuViewCreator) mMenuCreator.get()).mConfiguration = mShownMenuConfiguration).getItems();
        for (MenuItem item : items) {
            item.updateItem();
        }
        ((MenuCloser) mMenuCloser.get()).setMenuController(this);
        // Position is computed before the popup is fetched, and the animation style is assigned
        // before showAtLocation so that it applies to this opening.
        MenuPosition menuPosition = getMenuPosition();
        PopupWindow popupWindow = getPopupWindow();
        popupWindow.mAnimationStyle = menuPosition.animationStyle;
        popupWindow.showAtLocation(menuPosition.gravity, menuPosition.x, menuPosition.y);
        if (mMenuNavigationHistoryStack != null) {
            mMenuNavigationHistoryStack.onNavigateMenu(navigationId);
        }
        Iterator showObservers = mMenuControllerEvents.mObservers.iterator();
        while (showObservers.hasNext()) {
            ((MenuControllerEvents$Observer) showObservers.next()).onMenuShow();
        }
        // The flag is set only after showing and notifying, so an observer calling showMenu from
        // onMenuShow is not blocked by this flag.
        mIsMenuShown = true;
        boolean isDefaultOpen = requestType == 0;
        // The browsing report needs both the optional reporter and an active tab; a null URL is
        // logged as an empty string, and incognito counts as false when the helper is absent.
        if (mBrowsingReporter.isPresent() && mActiveTabProvider.getActiveTab() != null) {
            String url = mActiveTabProvider.getActiveTab().getUrl() != null
                    ? mActiveTabProvider.getActiveTab().getUrl() : "";
            boolean isIncognito = mIncognitoStateHelper.isPresent()
                    ? ((IncognitoStateHelperImpl) ((Lazy) mIncognitoStateHelper.get()).get()).isIncognito()
                    : false;
            BrowsingScenariosReporterImpl browsingReporter = (BrowsingScenariosReporterImpl) mBrowsingReporter.get();
            BrowsingScenariosReporterImpl.logBrowsingPopupItemClick(1, url, isIncognito);
        }
        MenuItem pendingHighlightMenuItem = mPendingHighlightMenuItem;
        String highlightStatId = pendingHighlightMenuItem == null ? "false"
                : pendingHighlightMenuItem.getHighlightStatId();
        String shownStatSource = mShownMenuConfiguration.getStatSource();
        // Login state is "in" or "out" only when the one-login item is shown; otherwise null is
        // logged.
        String loginState = isMenuItemShown() ? mPortalAccountProvider.isLoggedIn() ? "in" : "out" : null;
        BrowserMenuTabController tabForReport = mActiveTabProvider.getActiveTabForMenu();
        Pair profileState = mProfileLoginProfileStateLogger.isPresent() && isMenuItemShown()
                ? ((ProfileLoginLogParamsProviderImpl) mProfileLoginProfileStateLogger.get())
                        .getProfileStateParamValue()
                : null;
        mReporter.logMenuOpen(shownStatSource, highlightStatId, isDefaultOpen, loginState, tabForReport, profileState);
        return true;
    }

    /**
     * With delayed true, the shown flag stays set for 200 ms through a posted runnable, so a quick
     * second button press hides nothing and shows nothing.
     */
    public final void dismissMenu(int cancellationReason, boolean delayed) {
        if (delayed) {
            Handler handler = mHandler;
            DefaultMenuController$$ExternalSyntheticLambda2 resetShownState = new DefaultMenuController$$ExternalSyntheticLambda2(this, 0);
            handler.postDelayed(resetShownState, 200L);
        } else {
            mIsMenuShown = false;
        }
        MenuContainerLayout menu = mMenuItemsLayout;
        // Item views are removed and the container's highlight and separator state reset, so the
        // next show starts from an empty layout.
        if (!(menu == null)) {
            menu.mInnerContainer.removeAllViews();
            menu.mFirstFullyHighlightedChild = null;
            menu.mHasSeparator = false;
            mMenuItemsLayout = null;
        }
        if (!(mMenuWidgetsLayout == null)) {
            mMenuWidgetsLayout.removeAllViews();
            mMenuWidgetsLayout = null;
        }
        ((MenuViewCreator) mMenuCreator.get()).mConfiguration = null;
        Iterator observer = mMenuControllerEvents.mObservers.iterator();
        while (observer.hasNext()) {
            MenuControllerEvents$Observer nextObserver = (MenuControllerEvents$Observer) observer.next();
            nextObserver.onMenuHide(cancellationReason);
        }
    }

    @Override
    public final MenuControllerEvents events() {
        return this.mMenuControllerEvents;
    }

    /**
     * Defaults are a bottom animation, gravity 81 and a zero offset, which are returned unchanged
     * when no button is visible.
     */
    public final MenuPosition getMenuPosition() {
        AssertionDialog appearanceHelper = mMenuPopupAppearanceHelper;
        appearanceHelper.getClass();
        MenuPosition location = new MenuPosition();
        location.animationStyle = R.style.CustoMenuBottomPopupAnimation;
        location.gravity = 81;
        location.x = 0;
        location.y = 0;
        View visibleButton = ((MenuConfigurationProvider) appearanceHelper.callbacks).getVisibleButton();
        if (visibleButton != null) {
            DisplayInfo displayInfo = (DisplayInfo) appearanceHelper.dialog;
            int[] arr = new int[2];
            visibleButton.getLocationOnScreen(arr);
            int buttonY = arr[1];
            Integer obj = (Integer) ((LinkedHashMap) appearanceHelper.viewHolder).get(visibleButton);
            int buttonPosition;
            if (obj != null) {
                // Position 5 picks the side with more room: a button at y 1800 and 100 px high on
                // a 2000 px screen has 1800 above and 100 below, so position 2 is chosen.
                if (obj.intValue() == 5) {
                    // Pick the side of the button with more free space
                    if (buttonY >= displayInfo.getHeight() - buttonY - visibleButton.getHeight()) {
                        buttonPosition = 2;
                    } else {
                        buttonPosition = 3;
                    }
                } else {
                    buttonPosition = obj;
                }
            } else {
                buttonPosition = 0;
            }
            int screenHeight = displayInfo.getHeight();
            int screenWidth = displayInfo.getWidth();
            int buttonX = arr[0];
            // The animation follows the screen quadrant of the button's top-left corner; for
            // example x 960 on a 1080 px wide screen counts as the right half.
            int horizontalHalfScreen = buttonX > screenWidth / 2 ? 1 : 0;
            int verticalHalfScreen;
            if (buttonY > screenHeight / 2) {
                verticalHalfScreen = 1;
            } else {
                verticalHalfScreen = 0;
            }
            if (horizontalHalfScreen != 0) {
                int res;
                if (verticalHalfScreen != 0) {
                    res = R.style.CustoMenuBottomRightPopupAnimation;
                } else {
                    res = R.style.CustoMenuTopRightPopupAnimation;
                }
                location.animationStyle = res;
            } else {
                int res;
                if (verticalHalfScreen != 0) {
                    res = R.style.CustoMenuBottomLeftPopupAnimation;
                } else {
                    res = R.style.CustoMenuTopLeftPopupAnimation;
                }
                location.animationStyle = res;
            }
            // Position 0, which registerMenuButton stores for every new button, uses gravity 85
            // with zero offsets; a position not handled below keeps the defaults apart from the
            // animation style.
            if (buttonPosition != 0) {
                if (buttonPosition == 1) {
                    // Offsets are measured from the right and bottom screen edges: x is the gap to
                    // the button's right edge, y the distance from the button's top to the screen
                    // bottom.
                    location.x = screenWidth - buttonX - visibleButton.getWidth();
                    location.y = screenHeight - buttonY;
                    location.gravity = 85;
                    return location;
                }
                if (buttonPosition == 2) {
                    // Same x as position 1, but y is the gap below the button; for example 2000 -
                    // 1800 - 100 gives 100.
                    location.x = screenWidth - buttonX - visibleButton.getWidth();
                    location.y = screenHeight - buttonY - visibleButton.getHeight();
                    location.gravity = 85;
                    return location;
                }
                if (buttonPosition == 3) {
                    // x is the gap from the button's horizontal centre to the right edge, and y is
                    // the button's vertical centre from the top.
                    location.x = screenWidth - buttonX - visibleButton.getWidth() / 2;
                    location.y = visibleButton.getHeight() / 2 + buttonY;
                    location.gravity = 53;
                    return location;
                }
                if (buttonPosition == 4) {
                    location.x = 0;
                    location.y = buttonY;
                    location.gravity = 53;
                    return location;
                }
                if (buttonPosition == 6) {
                    location.x = 0;
                    location.y = 0;
                    location.gravity = 53;
                    return location;
                }
                if (buttonPosition == 7) {
                    // y is the button's bottom edge measured from the top, so the menu starts just
                    // below the button.
                    location.x = screenWidth - buttonX - visibleButton.getWidth();
                    location.y = visibleButton.getHeight() + buttonY;
                    location.gravity = 53;
                    return location;
                }
            } else {
                location.x = 0;
                location.y = 0;
                location.gravity = 85;
            }
        }
        return location;
    }

    /**
     * Creates and configures the popup on first use only; a feature flag that changes later does
     * not alter the background of an already cached popup.
     */
    public final PopupWindow getPopupWindow() {
        int i;
        PopupWindow popupWindow = mPopupWindow;
        if (!(popupWindow == null)) {
            return popupWindow;
        }
        popupWindow = mPopupWindowFactory.create();
        // Menu key
        PopupWindow$$ExternalSyntheticLambda1 menuKeyListener = new PopupWindow$$ExternalSyntheticLambda1(this, 1);
        // Key code 82 is the menu key; presses reach the listener created with this controller.
        popupWindow.mOnKeyEventListeners.put(82, menuKeyListener);
        mMenuPopupAppearanceHelper.getClass();
        Config.isBrowser();
        if (Features.OMNIBOX_REDESIGN_2024.isEnabled()) {
            i = R.drawable.bro_redesign_2024_menu_background;
        } else {
            Config.isBrowser();
            i = R.drawable.bro_custo_menu_background;
        }
        popupWindow.mBackgroundDrawable = popupWindow.mActivity.getResources().getDrawable(i);
        Config.isBrowser();
        popupWindow.mContentLayout = R.layout.bro_menu;
        i = R.dimen.bro_custo_menu_elevation;
        popupWindow.mElevationRes = i;
        popupWindow.mWidth = -2;
        popupWindow.mHeight = -2;
        // The dismiss and inflate listeners and the back key listener all hold this controller, so
        // closing the popup by any route can reach controller state.
        popupWindow.mOnDismissListener = new DefaultMenuController$$ExternalSyntheticLambda1(this);
        popupWindow.mOnInflaterListener = new DataUsageStorage(this);
        // Back key
        DefaultMenuController$BackKeyPressListener backKeyPressListener = new DefaultMenuController$BackKeyPressListener(this);
        popupWindow.mOnKeyEventPreImeListeners.put(4, backKeyPressListener);
        mPopupWindow = popupWindow;
        return popupWindow;
    }

    @Override
    public final boolean hasSubMenu(int navigationId) {
        MenuConfiguration configuration = mConfigurationDispatcher.getNavigationConfiguration(navigationId, mMenuAnchorView);
        if (configuration != null) {
            configuration.prepare(mActiveTabProvider.getActiveTabForMenu());
            if (configuration.getItems().length > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when a shown popup was dismissed; removing the anchor listener happens
     * even when the result is false.
     */
    public final boolean hideMenu(int cancellationReason, boolean delayed) {
        if (!(mMenuAnchorView == null)) {
            mMenuAnchorView.removeOnLayoutChangeListener(mMenuLayoutChangeListener);
            mMenuAnchorView = null;
        }
        if (mIsMenuShown) {
            // mIsMenuShown is set only after getPopupWindow ran in showMenu, so this call returns
            // the cached popup rather than creating one.
            PopupWindow popupWindow = getPopupWindow();
            if (popupWindow.isShowing()) {
                popupWindow.dismiss(false);
                dismissMenu(cancellationReason, delayed);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hideMenuImmediately() {
        // Cancellation reason 1 and no delay, so the shown flag is cleared at once and a following
        // showMenu is not refused by it.
        return hideMenu(1, false);
    }

    /**
     * Only the first item whose class is exactly OneLoginMenuItem is checked; subclasses do not
     * match, and a hidden or absent menu yields false.
     */
    public final boolean isMenuItemShown() {
        if (mShownMenuConfiguration != null && mIsMenuShown) {
            for (MenuItem item : mShownMenuConfiguration.getItems()) {
                if (OneLoginMenuItem.class.equals(item.getClass())) {
                    return item.shouldBeShown();
                }
            }
        }
        return false;
    }

    @Override
    public final boolean navigateMenu(int navigationId) {
        hideMenuImmediately();
        MenuConfiguration configuration = mConfigurationDispatcher.getNavigationConfiguration(navigationId, null);
        // Hides immediately, then shows the target configuration with request type 2; an unknown
        // navigation id leaves the menu closed and returns false.
        return configuration != null && showMenu(configuration, navigationId, 2);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle instance) {
        // Marks native as ready; until this runs, showMenu refuses every request.
        this.mIsNativeReady = true;
    }

    @Override
    public final void onActivityDestroy() {
        // Removes the observer added in the constructor; the corporate policies step that follows
        // runs only when that optional holds a value.
        if (mVoiceSearchState != null) {
            mVoiceSearchState.removeObserver(mVoiceSearchStateObserver);
        }
        if (mCorporatePoliciesApiFacade.value == null) {
            return;
        }
        mx$$ExternalSyntheticLambda0.m$1();
    }

    @Override
    public final void onActivityPauseWithNative() {
        // The delay controller is cleaned before hiding, and the hide uses the delayed flag reset.
        mMenuNavigationDelayController.clean();
        hideMenu(1, true);
    }

    @Override
    public final void onActivityResumeWithNative() {
    }

    @Override
    public final boolean onHardwareButtonPress() {
        // Handled only in the browser build and while voice search is not open; otherwise false is
        // returned so the press can be handled elsewhere.
        if (SuperAppFeatureHelperKt.isBrowser) {
            if (mVoiceSearchState == null || !mVoiceSearchState.mOpened) {
                // Acts as a toggle: an open menu is hidden, otherwise the main menu is requested;
                // both cases report the press as handled even if showMenu refused.
                if (mIsMenuShown) {
                    hideMenu(1, true);
                    return true;
                }
                showMenu(0, null);
                return true;
            }
        }
        return false;
    }

    public final void registerMenuButton(View view, Lazy tabProvider, MenuButtonController$$ExternalSyntheticLambda1 menuDeinitializer, DefaultMenuController$$ExternalSyntheticLambda2 menuReporter) {
        ((LinkedHashMap) mMenuPopupAppearanceHelper.viewHolder).put(view, 0);
        // Without a reporter the shared click listener is used; with one, a separate listener is
        // created that holds both this controller and the reporter.
        if (menuReporter == null) {
            view.setOnClickListener(mMenuButtonOnClickListener);
        } else {
            view.setOnClickListener(new OverlayActivity$$ExternalSyntheticLambda1(27, this, menuReporter));
        }
        Lazy buttonClickLazy = mConfigurationDispatcher.registerMenuButton(view, tabProvider);
        // The deinitializer is stored only when given, keyed by the value the configuration
        // provider returned for this button.
        if (!(menuDeinitializer == null)) {
            mHighlightDelegates.put(buttonClickLazy, menuDeinitializer);
        }
    }

    @Override
    public final boolean showMainMenu() {
        return showMenu(3, null);
    }
}
