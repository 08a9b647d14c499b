/*
 * Runs one of thirty deferred actions on a single captured object, chosen by the integer passed to
 * the constructor together with that object. The actions span menu state, omnibar tray icons,
 * toolbar layout, keyboard offsets, welcome screens, bookmarks and omnibar menu item refreshes,
 * and each branch casts the captured object to the type it expects. DefaultMenuController posts id
 * 0 with a delay to clear its shown flag after a dismissal. Branch 18 builds the tray control and
 * stores an id 19 instance that tears that control down again, so the two must stay paired.
 */
package com.yandex.browser.menu;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ZenEvictionFeature;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.browser.favorites.RestoreBookmarkHelper;
import com.yandex.browser.jetweb.YandexPrerenderProvider;
import com.yandex.browser.lib.dataimport.data.ImportGoogleDataBinder;
import com.yandex.browser.menu.chinese.MenuBackDispatcher$FocusKeeper;
import com.yandex.browser.menu.items.dashboard.DashboardEditor;
import com.yandex.browser.morda.VerticalsNtpDeactivationAnimationController;
import com.yandex.browser.navigation.intenthandler.BackNavigationIntentHandler;
import com.yandex.browser.navigation.intenthandler.sessionness.SessionRestarter;
import com.yandex.browser.navigation.intenthandler.welcome.ShowWelcomeOnReturnToMorda;
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeScreenDisplayer;
import com.yandex.browser.navigation.intenthandler.welcome.div.WelcomeDivHandlerImpl;
import com.yandex.browser.newfavorites.NewFavoritesSnackbarController;
import com.yandex.browser.nightmode.LightSensor;
import com.yandex.browser.ntp.suggest.BroSuggestViewMessageController;
import com.yandex.browser.offline.snackinfobar.SlowNetNoticeSnackInfoBarController;
import com.yandex.browser.omnibar.PhoneOmnibarKeyboardLayoutController;
import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuContentController;
import com.yandex.browser.omnibar.bars.address.theme.OnPaintListener;
import com.yandex.browser.omnibar.bars.address.theme.PaintControllerCore;
import com.yandex.browser.omnibar.bars.address.theme.PaintData;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.tray.LinearViewTray;
import com.yandex.browser.omnibar.bars.address.tray.RecyclerViewTray;
import com.yandex.browser.omnibar.bars.address.tray.TrayView;
import com.yandex.browser.omnibar.bars.address.tray.TrayViewControl;
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomIconsController;
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController;
import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationIcon$$ExternalSyntheticLambda1;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconPicker;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker;
import com.yandex.browser.omnibar.bars.address.view.OmniboxScrollingLayout;
import com.yandex.browser.omnibar.bars.tool.BottomToolbarMenu;
import com.yandex.browser.omnibar.bars.tool.TopToolbarView;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.omnibar.menu.items.AddFavoriteMenuItemController;
import com.yandex.browser.omnibar.menu.items.AliceMenuItemController;
import com.yandex.browser.omnibar.menu.items.AliceMenuItemController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.menu.items.BookmarkMenuItemController;
import com.yandex.browser.omnibar.menu.items.CloseAllTabsMenuItemController;
import com.yandex.browser.omnibar.menu.items.DashboardMenuItemController;
import com.yandex.browser.omnibar.menu.items.SiteDarkModeItemObserver;
import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda2;
import com.yandex.browser.popup.PopupWindowsTracker;
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController;
import com.yandex.browser.tabs.ITitle;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.pulse.histogram.Metadata;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.chromium.chrome.browser.bookmarks.BookmarkNode;

public final class DefaultMenuController$$ExternalSyntheticLambda2
        implements Runnable {
    /**
     * Fixed at construction and read only by run(), so one instance always performs the same
     * branch; a value above 28 falls to the default branch.
     */
    public final int $r8$classId;
    /**
     * The captured target; every branch casts it, so passing an object that does not match the id
     * fails with a ClassCastException only when run() executes.
     */
    public final Object f$0;

    public DefaultMenuController$$ExternalSyntheticLambda2(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            // Clearing this flag is what makes showMenu accept requests again; when dismissMenu
            // posts this branch 200 ms late, new show requests are refused during that window.
            case 0:
                ((DefaultMenuController) this.f$0).mIsMenuShown = false;
                return;
            case 1:
                ((MenuBackDispatcher$FocusKeeper) this.f$0).tryRestoreFocus();
                return;
            case 2:
                VerticalsNtpDeactivationAnimationController verticalsNtpDeactivationAnimationController =
                        (VerticalsNtpDeactivationAnimationController) this.f$0;
                // The stub view is prepared before it is shown: the tab placeholder gets a static
                // drawable and an insets listener is attached before anything else changes.
                View stubView = verticalsNtpDeactivationAnimationController.stubView;
                View tabStub = stubView.findViewById(R.id.tab_stub);
                ((ImageView) tabStub).setImageResource(R.drawable.vertical_page_stub);
                LibBroAppModule$Companion$$ExternalSyntheticLambda0 listener = new LibBroAppModule$Companion$$ExternalSyntheticLambda0(16);
                ViewCompat.setOnApplyWindowInsetsListener(stubView, listener);
                View omnibarStub = stubView.findViewById(R.id.omnibar_stub);
                // With the island bottom bar the omnibar stub is always made visible; otherwise it
                // is sized after the real omnibar wrapper and shown only for the weather case.
                if (Features.ISLAND_BOTTOM_BAR.isEnabled()) {
                    omnibarStub.setVisibility(0);
                } else {
                    View omnibarWrapper = verticalsNtpDeactivationAnimationController.activity.findViewById(R.id.bro_omnibar_wrapper);
                    // A height of 0 means the wrapper has not been measured yet; copying it would
                    // collapse the stub, so the stub keeps its existing layout params instead.
                    if (omnibarWrapper.getHeight() != 0) {
                        omnibarStub.setLayoutParams(new LinearLayout.LayoutParams(-1, omnibarWrapper.getHeight()));
                    }
                    ZenEvictionFeature zenEvictionFeature = Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE;
                    zenEvictionFeature.getClass();
                    // Both the config parameter and the controller's weather flag must be true; if
                    // either is false the stub keeps whatever visibility its layout gave it.
                    if (ConfigCore.getParam_gJ3kvFI(zenEvictionFeature, "hide_omni_on_sections", false) &&
                            verticalsNtpDeactivationAnimationController.isWeather) {
                        omnibarStub.setVisibility(0);
                    }
                }
                // Requesting insets again makes the listener attached above receive the current
                // window insets now that the stub's views have changed.
                stubView.requestApplyInsets();
                return;
            case 3:
                ((Metadata) this.f$0).removeStubView();
                return;
            case 4:
                ((BackNavigationIntentHandler) this.f$0).abstractBackDispatcher.onBackPressed();
                return;
            case 5:
                ((SessionRestarter) this.f$0).sessionnessObservable.onSessionness();
                return;
            case 6:
                ((WelcomeScreenDisplayer) ((ShowWelcomeOnReturnToMorda) this.f$0).welcomeScreenDisplayer.get())
                        .tryToShow();
                return;
            case 7:
                WelcomeDivHandlerImpl welcomeDivHandlerImpl = (WelcomeDivHandlerImpl) this.f$0;
                ((PopupWindowsTracker) welcomeDivHandlerImpl.popupWindowsTracker.get())
                        .onDismiss(welcomeDivHandlerImpl.tagDivPopup);
                welcomeDivHandlerImpl.welcomeIsShowing.setValue(Boolean.FALSE);
                return;
            case 8:
                RestoreBookmarkHelper restoreBookmarkHelper =
                        ((NewFavoritesSnackbarController) this.f$0).bookmarkHelper;
                Runnable restoreAction =
                        restoreBookmarkHelper.restoreAction;
                // The pending restore action runs at most once: it is cleared afterwards, so a
                // second run of this branch finds null and does nothing.
                if (restoreAction != null) {
                    restoreAction.run();
                }
                restoreBookmarkHelper.restoreAction = null;
                return;
            case 9:
                ((LightSensor) ((Storage) this.f$0).mPreferences).mSensorState.cacheTimeIsOut();
                return;
            case 10:
                ((ViewGroup) this.f$0).setVisibility(4);
                return;
            case 11:
                ((BroSuggestViewMessageController.QueryTooLongInfoBar) this.f$0)
                        .dismissJavaOnlyInfoBar();
                return;
            case 12:
                ((SlowNetNoticeSnackInfoBarController) this.f$0).maybeHideSnackBar();
                return;
            case 13:
                PhoneOmnibarKeyboardLayoutController phoneOmnibarKeyboardLayoutController =
                        (PhoneOmnibarKeyboardLayoutController) this.f$0;
                BrowserKeyboardController browserKeyboardController =
                        (BrowserKeyboardController) phoneOmnibarKeyboardLayoutController.mKeyboardController;
                // Three outcomes: keyboard closed resets both offsets to 0; keyboard open with
                // find-in-page open passes the keyboard height as the first argument; otherwise
                // the second argument is computed below.
                if (browserKeyboardController.isKeyboardOpened()) {
                    int keyboardHeight = browserKeyboardController.getKeyboardHeight();
                    if (phoneOmnibarKeyboardLayoutController.mFindInPageController.isOpen()) {
                        phoneOmnibarKeyboardLayoutController.mHolderViewController
                                .moveForKeyboardIfNeeded(keyboardHeight, 0);
                        return;
                    } else {
                        // Second offset is omnibar height minus keyboard height plus the collapse
                        // offset; for example a 150 px omnibar, 800 px keyboard and offset 0 give
                        // -650.
                        phoneOmnibarKeyboardLayoutController.mHolderViewController
                                .moveForKeyboardIfNeeded(0, phoneOmnibarKeyboardLayoutController
                                        .mOmnibarLayout.getHeightPx() +
                                        (-keyboardHeight) +
                                        phoneOmnibarKeyboardLayoutController.mCollapseController.mOffset);
                        return;
                    }
                }
                phoneOmnibarKeyboardLayoutController.mHolderViewController.moveForKeyboardIfNeeded(0, 0);
                return;
            case 14:
                ((SlidingMenuContentController) this.f$0).reconfigureMenu();
                return;
            case 15:
                PaintControllerCore paintControllerCore = (PaintControllerCore) this.f$0;
                // Paint data is computed once and the same object is handed to every listener,
                // each with that data's own animated flag, so all listeners see one consistent
                // state.
                PaintData actualPaintData = paintControllerCore.getActualPaintData();
                Iterator paintListeners = paintControllerCore.mListeners.iterator();
                while (paintListeners.hasNext()) {
                    ((OnPaintListener) paintListeners.next())
                            .onPaint(actualPaintData, actualPaintData.mAnimated);
                }
                return;
            case 16:
                ((PdfViewerFragment$$ExternalSyntheticLambda2) this.f$0).invoke(Boolean.TRUE);
                return;
            case 17:
                ((SummarizationIcon$$ExternalSyntheticLambda1) this.f$0).invoke();
                return;
            case 18:
                OmnibarTrayIconsController omnibarTrayIconsController =
                        (OmnibarTrayIconsController) this.f$0;
                YandexPrerenderProvider yandexPrerenderProvider =
                        omnibarTrayIconsController.mVisibilityUpdater;
                // The tray control, when one already exists, is updated with the current
                // orientation before the icon list is rebuilt.
                int orientation = omnibarTrayIconsController.mOrientationController.mOrientation;
                ViewGroup compositorView = (ViewGroup) yandexPrerenderProvider.mCompositorView;
                if (compositorView != null) {
                    ((TrayViewControl) compositorView).setDeviceOrientation(orientation);
                }
                ArrayList requestedIcons = omnibarTrayIconsController.mRequestedToBeShownIcons;
                CustomIconsController customIconsController =
                        (CustomIconsController) yandexPrerenderProvider.mNativeWindow;
                TrayView trayView = (TrayView) yandexPrerenderProvider.mActiveTabGroupId;
                // Nothing happens when the provider has no tray view attached; the icon list is
                // picked only once a tray view exists.
                if (trayView != null) {
                    Config.isSearchApp();
                    List icons = ((TrayIconPicker)
                            yandexPrerenderProvider.mLazyYandexPrerender).getIcons(requestedIcons);
                    boolean useLinearTray = false;
                    // A tray control is created lazily, only when there is at least one picked
                    // icon or custom icon; with neither, the branch returns without creating or
                    // showing anything.
                    if ((ViewGroup) yandexPrerenderProvider.mCompositorView == null) {
                        if (!icons.isEmpty() || !customIconsController.isEmpty()) {
                            TrayView trayView2 = (TrayView) yandexPrerenderProvider.mActiveTabGroupId;
                            if (trayView2 != null) {
                                if (Features.OMNIBOX_REDESIGN_2024.isEnabled() ||
                                        Features.ECOM_ALICE_CHEAPER.isEnabled()) {
                                    useLinearTray = true;
                                }
                                TrayViewControl control;
                                ViewGroup group;
                                // The recycler flag wins over the feature flags; the linear tray
                                // is used only when the recycler is off and either redesign or
                                // cheaper-Alice flag is on, otherwise a recycler tray is created.
                                if (trayView2.mUseRecycler) {
                                    RecyclerViewTray recyclerTray = trayView2.createTrayControlAsRecycler();
                                    control = recyclerTray;
                                    group = recyclerTray;
                                } else if (useLinearTray) {
                                    LinearViewTray linearViewTray =
                                            new LinearViewTray(trayView2.getContext(),
                                                    trayView2.mDirection);
                                    control = linearViewTray;
                                    group = linearViewTray;
                                } else {
                                    RecyclerViewTray recyclerTray = trayView2.createTrayControlAsRecycler();
                                    control = recyclerTray;
                                    group = recyclerTray;
                                }
                                View asView = control.asView();
                                // The new control copies the tray view's focus settings before it
                                // is added, so keyboard and accessibility focus behave as they did
                                // on the container.
                                asView.setFocusable(trayView2.getFocusable());
                                asView.setFocusableInTouchMode(trayView2.isFocusableInTouchMode());
                                trayView2.addView(asView);
                                // The same control is stored on both the tray view and the
                                // provider; the provider's reference is what later branches test
                                // to decide whether a control already exists.
                                trayView2.mTrayViewControl = group;
                                yandexPrerenderProvider.mCompositorView = control;
                                control.updateCustomIcons(customIconsController);
                                ((TrayViewControl)
                                        (ViewGroup) yandexPrerenderProvider.mCompositorView)
                                        .initialize((TrayView) yandexPrerenderProvider.mActiveTabGroupId);
                                // Stores an id 19 action that deinitializes this control and
                                // clears the provider's reference, which lets a later run of this
                                // branch build a fresh one.
                                yandexPrerenderProvider.mUaOverrideFactory =
                                        new DefaultMenuController$$ExternalSyntheticLambda2(
                                                yandexPrerenderProvider, 19);
                            }
                        } else {
                            return;
                        }
                    }
                    ViewGroup shownCompositorView = (ViewGroup) yandexPrerenderProvider.mCompositorView;
                    // This also covers the control just created above, so the first icon list is
                    // shown in the same run that built the tray.
                    if (!(shownCompositorView == null)) {
                        TrayViewControl trayViewControl = (TrayViewControl) shownCompositorView;
                        trayViewControl.showIcons(icons,
                                (TrayTransitionsStateTracker) yandexPrerenderProvider.mActivity,
                                (SwitchThemeController) yandexPrerenderProvider.mYandexPrerenderManagerBridgeWrapper);
                        ((TrayViewControl)
                                (ViewGroup) yandexPrerenderProvider.mCompositorView)
                                .asView().invalidate();
                    }
                }
                return;
            case 19:
                YandexPrerenderProvider yandexPrerenderProvider2 =
                        (YandexPrerenderProvider) this.f$0;
                ((TrayViewControl) (ViewGroup) yandexPrerenderProvider2.mCompositorView).deinitialize();
                yandexPrerenderProvider2.mCompositorView = null;
                return;
            case 20:
                OmniboxScrollingLayout.$r8$lambda$l5zwstZP56WTxG2d6us_MZnwwLg(
                        (OmniboxScrollingLayout) this.f$0);
                return;
            case 21:
                Object value = ((Optional) ((BottomToolbarMenu) this.f$0).controller).value;
                // The counter is incremented only when the optional controller holds a value; an
                // empty optional makes this branch a no-op.
                if (value != null) {
                    ((ImportGoogleDataBinder) value).incrementMenuOpenedCounter();
                    return;
                }
                return;
            case 22:
                TopToolbarView topToolbarView = (TopToolbarView) this.f$0;
                ViewGroup.MarginLayoutParams searchViewInitialParams =
                        topToolbarView.mSearchViewInitialParams;
                View backButton = topToolbarView.mBackButton;
                // Value 0 is View.VISIBLE; the search button's placement depends on whether the
                // back button is showing.
                if (backButton.getVisibility() == 0) {
                    View deleteButton = topToolbarView.mDeleteButton;
                    int marginEnd = searchViewInitialParams.getMarginEnd();
                    View searchButton = topToolbarView.mSearchViewButton;
                    // When both search and delete buttons are visible, the end margin also
                    // reserves the delete button's width; for example margin 16 and width 48 give
                    // 64.
                    boolean bothButtonsVisible = searchButton.getVisibility() == 0 && deleteButton.getVisibility() == 0;
                    if (bothButtonsVisible) {
                        topToolbarView.repositionSearchButton(8388613,
                                deleteButton.getWidth() + marginEnd);
                    } else {
                        topToolbarView.repositionSearchButton(8388613, marginEnd);
                    }
                    // Accessibility traversal visits the back button and title before the search
                    // button, matching the visual order set up in this branch.
                    backButton.setAccessibilityTraversalBefore(searchButton.getId());
                    topToolbarView.mTitleView.setAccessibilityTraversalBefore(searchButton.getId());
                } else {
                    // Without a back button the search button is placed with a different first
                    // argument but the same initial end margin, and traversal order is left as it
                    // was.
                    topToolbarView.repositionSearchButton(8388611,
                            searchViewInitialParams.getMarginEnd());
                }
                return;
            case 23:
                ((AccessibilityManagerController) ((SiteDarkModeItemObserver) this.f$0).owner)
                        .restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.OMNIBAR_MENU);
                return;
            case 24:
                ((AddFavoriteMenuItemController) this.f$0).requestCurrentState();
                return;
            case 25:
                AliceMenuItemController aliceMenuItemController =
                        (AliceMenuItemController) this.f$0;
                // The assistant listener is created and registered only once; the null check
                // prevents adding a second observer when this branch runs again.
                if (aliceMenuItemController.mAssistantChangedListener == null) {
                    AliceMenuItemController$$ExternalSyntheticLambda2 assistantChangedListener =
                            new AliceMenuItemController$$ExternalSyntheticLambda2(aliceMenuItemController);
                    aliceMenuItemController.mAssistantChangedListener = assistantChangedListener;
                    aliceMenuItemController.mVoiceAbilitiesDispatcher.addObserver(assistantChangedListener);
                    return;
                }
                return;
            case 26:
                BookmarkMenuItemController bookmarkMenuItemController =
                        (BookmarkMenuItemController) this.f$0;
                BookmarksDataController bookmarksDataController =
                        (BookmarksDataController) bookmarkMenuItemController.mDataController.get();
                ITitle activeTitle = bookmarkMenuItemController.mTitleHolder.mActiveTitle;
                // With no active title or no URL the bookmark lookup is skipped and the item is
                // shown as not bookmarked.
                String url = activeTitle == null ? null : activeTitle.getUrl();
                BookmarkNode bookmarkNode = null;
                if (url == null) {
                    bookmarksDataController.getClass();
                } else {
                    // The URL is IDN-decoded and then percent-decoded before it is matched against
                    // bookmarks under the provider's root folder.
                    bookmarkNode = bookmarksDataController.getBookmarkForFolder(
                            bookmarksDataController.mBookmarksProvider.getRoot(),
                            Uri.decode(PropertyKt.decodeIDN(url)));
                }
                boolean isBookmarked = bookmarkNode != null;
                MutableOmnibarMenuItem mutableOmnibarMenuItem = bookmarkMenuItemController.mMenuItem;
                mutableOmnibarMenuItem.setTitle(
                        isBookmarked ? bookmarkMenuItemController.mBookmarkedText :
                                bookmarkMenuItemController.mNonBookmarkedText);
                mutableOmnibarMenuItem.setIcon(
                        isBookmarked ? bookmarkMenuItemController.mBookmarkedIcon :
                                bookmarkMenuItemController.mNonBookmarkedIcon);
                BrowserMenuTabController activeTabForMenu =
                        ((MenuTabProvider) bookmarkMenuItemController.mTabProvider.get())
                                .getActiveTabForMenu();
                // Enabled only when there is an active menu tab that allows storing dashboard
                // entries and bookmarks; a missing tab disables the item.
                mutableOmnibarMenuItem.setEnabled(activeTabForMenu == null ||
                        !activeTabForMenu.isDashboardAndBookmarksStorable() ? false : true);
                mutableOmnibarMenuItem.setStatString(
                        isBookmarked ? "change bookmark" : "bookmarks on");
                return;
            case 27:
                DashboardMenuItemController dashboardMenuItemController =
                        (DashboardMenuItemController) this.f$0;
                MutableOmnibarMenuItem dashboardItem =
                        dashboardMenuItemController.mMenuItem;
                // Evaluates to enabled unless the activator is active and its tab group is
                // incognito; for example active plus incognito disables the item, inactive leaves
                // it enabled.
                dashboardItem.setEnabled(((Activator)
                        dashboardMenuItemController.mResourceProvider).isActive() &&
                        ((Activator) dashboardMenuItemController.mResourceProvider)
                                .provideActivationInfo().mTabGroupId.isIncognito() ? false : true);
                return;
            case 28:
                CloseAllTabsMenuItemController closeAllTabsMenuItemController =
                        (CloseAllTabsMenuItemController) this.f$0;
                ((MutableOmnibarMenuItem) (BaseOmnibarMenuItem)
                        closeAllTabsMenuItemController.get())
                        .setEnabled(closeAllTabsMenuItemController.hasTabs());
                return;
            default:
                DashboardMenuItemController dashboardMenuItemController2 =
                        (DashboardMenuItemController) this.f$0;
                DashboardEditor dashboardEditor = (DashboardEditor)
                        dashboardMenuItemController2.mDashboardEditor;
                // The editor status and the active tab are read, but the outcome does not depend
                // on them: this branch always sets the full-dashboard title and icon, disables the
                // item and reports "tablo full".
                dashboardEditor.getStatus();
                MutableOmnibarMenuItem tabloItem = dashboardMenuItemController2.mMenuItem;
                tabloItem.setTitle(((OmnibarMenuResourceProvider)
                        dashboardMenuItemController2.mResourceProvider).getString(26));
                tabloItem.setIcon(((OmnibarMenuResourceProvider)
                        dashboardMenuItemController2.mResourceProvider).getDrawable(13));
                Config.isBrowser();
                BrowserMenuTabController activeTabForMenu2 =
                        dashboardEditor.mMenuTabProvider.getActiveTabForMenu();
                if (activeTabForMenu2 != null) {
                    activeTabForMenu2.isDashboardAndBookmarksStorable();
                }
                tabloItem.setEnabled(false);
                tabloItem.setStatString("tablo full");
                return;
        }
    }
}
