/*
 * Reacts to changes in observed values for several unrelated owners, picking the handler from
 * classId. Depending on that id it pauses or resumes bottom-sheet notifications from the menu
 * state, notifies a restriction's observers, shows or hides a bottom-sheet menu or a fading
 * full-screen menu, applies a padding value to a view, or calls into native code for the current
 * tab's web contents. The owner object is cast to the type each branch expects, so the id and the
 * owner passed together to the constructor must match.
 */
package com.yandex.omnibarmenu;

import J.N;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.SafeObserver;

import com.galraro.cookies.CommonKt;
import com.google.zxing.aztec.AztecDetectorResult;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.config.Features;
import com.yandex.browser.notifications.NotificationsSuspender;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.onboarding.restrictions.BottomMenuRestriction;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.ui.NavigationBarManagerImpl;


import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.common.util.Views;
import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetMenuController;
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetPlayerViewHolder;
import ru.yandex.searchplugin.menu.sheet.view.FullScreenMenuController$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.menu.sheet.view.FullScreenViewHolder;
import ru.yandex.searchplugin.tabs.BottomSheetInitializerProxy;

import yads.bl0$$ExternalSyntheticLambda0;

// Shared observer; classId selects which owner's handler runs.
public final class DivMenuNotificationSuspender$observer$1 extends SafeObserver {
    /**
     * Chooses the branch of onValueChanged; ids 0 to 4 have their own cases and any other value
     * runs the web-contents branch.
     */
    public final int classId;
    /**
     * Owner whose state the chosen branch reads and changes; it is cast per branch, so a
     * mismatched owner fails with ClassCastException on the first change.
     */
    public final Object outer;

    public DivMenuNotificationSuspender$observer$1(Object obj, int i) {
        super();
        this.classId = i;
        this.outer = obj;
    }

    @Override
    public void onValueChanged(Object obj) {
        // Only the full-screen branch reads this local; the bottom-sheet branch names the same
        // constant directly.
        InaccessibilitySource inaccessibilitySource = InaccessibilitySource.BOTTOM_SHEET_MENU;
        switch (this.classId) {
            case 0:
                ShowMenuAccess.ShowMenuState showMenuState = (ShowMenuAccess.ShowMenuState) obj;
                NotificationsSuspender notificationsSuspender = ((DivMenuNotificationSuspender) this.outer).notificationSuspender;
                // Ordinals 0, 3 and 4 pause, 1 and 2 change nothing, 5 may resume, and any other
                // ordinal goes to bl0$$ExternalSyntheticLambda0.m().
                switch (showMenuState.ordinal()) {
                    case 0:
                    case 3:
                    case 4:
                        notificationsSuspender.pause(YandexEnvironmentOptions.MENU_BOTTOM_SHEET);
                        return;
                    case 1:
                    case 2:
                        return;
                    case 5:
                        // Resumes only when the option is in mEnvironmentSet, so reaching ordinal
                        // 5 without an earlier pause leaves the suspender untouched.
                        if (notificationsSuspender.mEnvironmentSet.contains(YandexEnvironmentOptions.MENU_BOTTOM_SHEET)) {
                            notificationsSuspender.resume(YandexEnvironmentOptions.MENU_BOTTOM_SHEET);
                            return;
                        }
                        return;
                    default:
                        bl0$$ExternalSyntheticLambda0.m();
                        return;
                }
            case 1:
                ((BottomMenuRestriction) this.outer).notifyObservers$17();
                return;
            case 2:
                boolean shown = ((Boolean) obj).booleanValue();
                FullScreenViewHolder fullScreenViewHolder = (FullScreenViewHolder) this.outer;
                BottomSheetMenuController bottomSheetMenuController = (BottomSheetMenuController) fullScreenViewHolder.fullScreenController;
                BottomSheetPlayerViewHolder bottomSheetPlayerViewHolder = fullScreenViewHolder.bottomSheetPlayerViewHolder;
                // Showing and hiding are paired: the dark-theme observer is added or removed and
                // other views are made inaccessible or restored, with the player holder notified
                // first on show and last on hide.
                if (shown) {
                    bottomSheetPlayerViewHolder.onShow();
                    bottomSheetMenuController.darkTheme.addObserver(bottomSheetMenuController.darkThemeObserver);
                    View view = bottomSheetMenuController.bottomSheetMenu;
                    view.setVisibility(0);
                    // Brings the menu above its siblings so it draws over the page.
                    view.bringToFront();
                    bottomSheetMenuController.accessibilityManagerController.makeInaccessibleAllVisibleView(InaccessibilitySource.BOTTOM_SHEET_MENU);
                    bottomSheetMenuController.adjustSizes();
                    bottomSheetMenuController.setBottomSheetState(3);
                    // requestApplyInsets only schedules a new insets pass, so when the controller
                    // handles insets itself the current root insets are read and applied at once;
                    // they are null while the view is not attached, and then padding is left as it
                    // was.
                    if (Features.EDGE_2_EDGE_FLEX_NTP.isEnabled()) {
                        view.requestApplyInsets();
                        if (bottomSheetMenuController.bottomSheetEdge2EdgeConditionsProvider.shouldHandleInsetsItself()) {
                            WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(view);
                            if (rootWindowInsets != null) {
                                bottomSheetMenuController.updateContentPadding(rootWindowInsets);
                            }
                        }
                    }
                } else {
                    bottomSheetMenuController.darkTheme.removeObserver(bottomSheetMenuController.darkThemeObserver);
                    bottomSheetMenuController.accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.BOTTOM_SHEET_MENU);
                    bottomSheetMenuController.hideKeyboard();
                    bottomSheetMenuController.setBottomSheetState(5);
                    bottomSheetPlayerViewHolder.onHide();
                }
                return;
            case 3:
                boolean fullScreenShown = ((Boolean) obj).booleanValue();
                FullScreenViewHolder fullScreenViewHolder2 = (FullScreenViewHolder) this.outer;
                InstallManager installManager = (InstallManager) fullScreenViewHolder2.fullScreenController;
                BottomSheetPlayerViewHolder bottomSheetPlayerViewHolder2 = fullScreenViewHolder2.bottomSheetPlayerViewHolder;
                // Show fades the menu in from alpha 0 to 1 over 300 ms after making it visible;
                // hide fades to 0 over 300 ms, and each animation ends with the same lambda type,
                // given 0 on show and 1 on hide.
                if (fullScreenShown) {
                    bottomSheetPlayerViewHolder2.onShow();
                    // The InstallManager fields mAppContext, mClidManager, mExecutor and
                    // mBarSplashConfig are cast to the menu view, status bar manager, navigation
                    // bar manager and accessibility controller.
                    ViewGroup viewGroup = (ViewGroup) installManager.mAppContext;
                    viewGroup.setVisibility(0);
                    viewGroup.bringToFront();
                    StatusBarManager statusBarManager = (StatusBarManager) installManager.mClidManager;
                    // Both overrides use color 0, which is fully transparent in Android ARGB, and
                    // derive the icon-contrast flag from !CommonKt.isDarkColor(0).
                    StatusBarColorOverride statusBarColorOverride = new StatusBarColorOverride(0, !CommonKt.isDarkColor(0), 0.0f, false, Color.BLACK, null, false);
                    statusBarManager.putOverride(0, StatusBarColorSource.BOTTOMS_SHEET_MENU, statusBarColorOverride);
                    NavigationBarManagerImpl navigationBarManagerImpl = (NavigationBarManagerImpl) installManager.mExecutor;
                    NavigationBarColorOverride navigationBarColorOverride = new NavigationBarColorOverride(0, !CommonKt.isDarkColor(0), null, false);
                    navigationBarManagerImpl.putOverride(0, NavigationBarColorSource.BOTTOM_SHEET_MENU, navigationBarColorOverride);
                    ((AccessibilityManagerController) installManager.mBarSplashConfig).makeInaccessibleAllVisibleView(inaccessibilitySource);
                    viewGroup.setAlpha(0.0f);
                    viewGroup.animate().alpha(1.0f).setDuration(300L).withEndAction(new FullScreenMenuController$$ExternalSyntheticLambda0(installManager, 0)).start();
                } else {
                    ((AccessibilityManagerController) installManager.mBarSplashConfig).restorePreviouslyAccessibleVisibleViews(inaccessibilitySource);
                    ViewGroup viewGroup2 = (ViewGroup) installManager.mAppContext;
                    viewGroup2.animate().alpha(0.0f).setDuration(300L).withEndAction(new FullScreenMenuController$$ExternalSyntheticLambda0(installManager, 1)).start();
                    bottomSheetPlayerViewHolder2.onHide();
                }
                return;
            case 4:
                // The incoming padding is taken as an int from any Number and applied through
                // Views.setPaddingPixelSize to the ViewGroup held in the owner's bits field.
                int padding = ((Number) obj).intValue();
                Views.setPaddingPixelSize((ViewGroup) ((AztecDetectorResult) this.outer).bits, padding, 1);
                return;
            default:
                // Acts only on true; on false, or when there is no current tab, nothing happens.
                if (((Boolean) obj).booleanValue()) {
                    BottomSheetInitializerProxy bottomSheetInitializerProxy = (BottomSheetInitializerProxy) this.outer;
                    ChromiumTab currentTab = bottomSheetInitializerProxy.activeTabProvider.getCurrentTab();
                    if (currentTab != null) {
                        WebContents webContents = currentTab.getWebContents();
                        WebContentsImpl webContentsImpl = webContents instanceof WebContentsImpl ? (WebContentsImpl) webContents : null;
                        // The native handle is passed to N.MDK_KK0z only for WebContentsImpl
                        // instances that are not destroyed; other WebContents types are skipped.
                        if (webContentsImpl != null && !webContentsImpl.isDestroyed()) {
                            N.MDK_KK0z(webContentsImpl.mNativeWebContentsAndroid);
                        }
                    }
                }
                return;
        }
    }
}
