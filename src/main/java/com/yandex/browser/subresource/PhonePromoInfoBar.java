/*
 * Shows a snackbar-style infobar whose behaviour is fixed by which constructor built it, recorded
 * in mVariant. The context constructor (variant 0) shows a fixed promo string with no button and
 * is tied to an AdHideWithAntishockPromoController listener. The other constructor (variant 1)
 * takes its own title and action text and two offline snack listeners. Each override switches on
 * mVariant: checkIsActive decides whether the bar may show for the current set of active
 * environment features, createContent adjusts the built layout, and onButtonClicked reaches the
 * owning controller through mListener.
 */
package com.yandex.browser.subresource;

import J.N;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.base.menu.MenuControllerEvents;
import com.yandex.browser.jetweb.YandexPrerenderProvider;
import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.offline.snackinfobar.OfflineSnackInfoBarControllerBase;
import com.yandex.browser.offline.snackinfobar.OfflineSnackInfoBarDismissListener;
import com.yandex.browser.omnibar.bars.address.tray.TrayView;
import com.yandex.browser.omnibar.bars.address.tray.TrayViewControl;
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.protect.icons.SimpleProtectIcon;
import com.yandex.browser.tabs.ChromiumTabBridge;
import com.yandex.yazeka.R;

import java.util.Collection;

import org.chromium.chrome.browser.infobar.SnackbarInfoBar;
import org.chromium.components.infobars.IInfoBarLayout;
import org.chromium.components.infobars.InfoBar;
import org.chromium.components.infobars.InfoBarListeners$Dismiss;

public final class PhonePromoInfoBar extends SnackbarInfoBar {
    // 0: ad hiding promo infobar, 1: offline snack infobar.
    public final int mVariant;
    /**
     * Variant 0 stores the same listener that super receives. Variant 1 stores the button
     * listener, not the dismiss listener. onButtonClicked casts this field back to the type that
     * matches mVariant, so the constructor that sets both fields must keep them paired.
     */
    @NonNull public final InfoBarListeners$Dismiss mListener;
    /**
     * Variant 0 uses this as the image resource for the info icon. Variant 1 returns it as the
     * infobar identifier.
     */
    public final int mIconId;

    public PhonePromoInfoBar(@NonNull String title,
                      @Nullable String actionText,
                      int iconId,
                      @NonNull OfflineSnackInfoBarDismissListener dismissListener,
                      @NonNull OfflineSnackInfoBarDismissListener buttonListener) {
        // The dismiss listener goes to the superclass, while mListener keeps the separate button
        // listener, so dismissal and button clicks can reach different objects.
        super(dismissListener, title, actionText);
        mVariant = 1;
        mIconId = iconId;
        mListener = buttonListener;
    }

    public PhonePromoInfoBar(@NonNull Context context, @NonNull AdHideWithAntishockPromoController$InfoBarDismissListener listener,
                      int iconId) {
        // Passing null as the action text gives this variant no button text.
        super(listener, context.getString(R.string.bro_antiad_infobar_text_v2), null);
        mVariant = 0;
        mListener = listener;
        mIconId = iconId;
    }

    @Override // org.chromium.chrome.browser.infobar.SnackbarInfoBar
    public final boolean checkIsActive(@NonNull Collection activeFeatures) {
        // Variant 0 shows only when nothing else is active, or when SNACKBAR_SHOWN is the single
        // active feature. For example, {SNACKBAR_SHOWN} gives true, but {SNACKBAR_SHOWN, KEYBOARD}
        // gives false. Variant 1 is blocked by any of FLOWVIEW, KEYBOARD, SPEECH, TABPANEL or
        // SUGGEST and ignores every other feature.
        switch (mVariant) {
            case 0:
                return (activeFeatures.size() == 1 && activeFeatures.contains(YandexEnvironmentOptions.SNACKBAR_SHOWN)) ||
                        activeFeatures.isEmpty();
            default:
                return !activeFeatures.contains(YandexEnvironmentOptions.FLOWVIEW) && !activeFeatures.contains(YandexEnvironmentOptions.KEYBOARD) &&
                       !activeFeatures.contains(YandexEnvironmentOptions.SPEECH) && !activeFeatures.contains(YandexEnvironmentOptions.TABPANEL) &&
                       !activeFeatures.contains(YandexEnvironmentOptions.SUGGEST);
        }
    }

    @Override // org.chromium.chrome.browser.infobar.SnackbarInfoBar
    public final void createContent(@NonNull IInfoBarLayout layout) {
        switch (mVariant) {
            case 0:
                super.createContent(layout);
                ((ImageView) layout.asView().findViewById(R.id.bro_infobar_info_icon)).setImageResource(mIconId);
                return;
            default: {
                super.createContent(layout);
                Context context = layout.asView().getContext();
                // Without a button, mirror the left padding on the right side of the message.
                if (TextUtils.isEmpty(mButtonText)) {
                    TextView v = layout.getMessageTextView();
                    if (v != null) {
                        // For example, with padding left 24, the right padding becomes 24 while
                        // top and bottom stay as they were, so the message stays centred without a
                        // button beside it.
                        int sidePadding = v.getPaddingLeft();
                        v.setPadding(sidePadding, v.getPaddingTop(), sidePadding, v.getPaddingBottom());
                    }
                }
                return;
            }
        }
    }

    @Override // org.chromium.chrome.browser.infobar.SnackbarInfoBar
    public final int getInfoBarIdentifier() {
        switch (mVariant) {
            case 0:
                // Variant 0 always reports this fixed identifier. Variant 1 reports its icon id,
                // so bars with different icons get different identifiers.
                return 8241;
            default:
                return mIconId;
        }
    }

    @Override // org.chromium.chrome.browser.infobar.SnackbarInfoBar
    public final void onButtonClicked(boolean actionClicked) {
        switch (mVariant) {
            case 0: {
                // The controller is the listener's this$0 field. This cast holds only because the
                // variant-0 constructor stored an
                // AdHideWithAntishockPromoController$InfoBarDismissListener in mListener.
                AdHideWithAntishockPromoController controller =
                        (AdHideWithAntishockPromoController) ((AdHideWithAntishockPromoController$InfoBarDismissListener) mListener).this$0;
                Lazy menuControllerProvider = controller.mMenuController;
                // The menu and page-info observers are removed and then nulled, so a second click
                // does not try to remove them again.
                if (controller.mMenuObserver != null) {
                    MenuControllerEvents menuControllerEvents =
                            ((DefaultMenuController) menuControllerProvider.get()).mMenuControllerEvents;
                    AdHideWithAntishockPromoController$2 menuObserver = controller.mMenuObserver;
                    menuControllerEvents.mObservers.removeObserver(menuObserver);
                    controller.mMenuObserver = null;
                }
                if (controller.mPageInfoObserver != null) {
                    PageInfoController pageInfoController = (PageInfoController) controller.mPageInfoController.get();
                    AdHideWithAntishockPromoController$1 pageInfoObserver = controller.mPageInfoObserver;
                    pageInfoController.mListeners.removeObserver(pageInfoObserver);
                    controller.mPageInfoObserver = null;
                }
                // With the counter enabled and no visible counter icon, the menu is highlighted
                // and then opened. With a counter icon, that tray icon is clicked instead. With
                // the counter disabled, the menu is opened directly.
                if (controller.mCounterEnabled) {
                    if (controller.mVisibleIconWithCounter == null) {
                        controller.highlightMenu();
                        DefaultMenuController menuController = (DefaultMenuController) menuControllerProvider.get();
                        View visibleButton = menuController.mConfigurationDispatcher.getVisibleButton();
                        if (visibleButton != null) {
                            // The menu opens only when the configuration dispatcher reports a
                            // visible button to anchor it to. Otherwise nothing is shown.
                            menuController.showMenu(1, visibleButton);
                        }
                    } else {
                        OmnibarTrayIconsController trayIconsController =
                                (OmnibarTrayIconsController) controller.mTrayIconsController.get();
                        SimpleProtectIcon visibleIconWithCounter = controller.mVisibleIconWithCounter;
                        YandexPrerenderProvider visibilityUpdater = trayIconsController.mVisibilityUpdater;
                        // The tray view is read from mActiveTabGroupId. The icon is clicked only
                        // when that view and the compositor view group are both present and the
                        // tray reports the icon as visible.
                        if ((TrayView) visibilityUpdater.mActiveTabGroupId != null) {
                            ViewGroup trayViewGroup = (ViewGroup) visibilityUpdater.mCompositorView;
                            if (trayViewGroup != null
                                    && ((TrayViewControl) trayViewGroup).isVisible(visibleIconWithCounter)) {
                                visibleIconWithCounter.onClick(1, (TrayView) visibilityUpdater.mActiveTabGroupId);
                            }
                        }
                    }
                } else {
                    DefaultMenuController menuController = (DefaultMenuController) menuControllerProvider.get();
                    View visibleButton = menuController.mConfigurationDispatcher.getVisibleButton();
                    if (visibleButton != null) {
                        menuController.showMenu(1, visibleButton);
                    }
                }
                // In every variant-0 path, the controller's infobar is dismissed after the action,
                // provided the controller still holds one.
                InfoBar infoBar = controller.mInfoBar;
                if (infoBar != null) {
                    infoBar.dismissJavaOnlyInfoBar();
                }
                return;
            }
            default: {
                OfflineSnackInfoBarControllerBase base =
                        ((OfflineSnackInfoBarDismissListener) mListener).base;
                // Only a click on the action does anything here. It hides the snackbar first and
                // then passes the tab's valid native pointer and the tab itself to N.McAIBxW$.
                if (actionClicked) {
                    base.maybeHideSnackBar();
                    ChromiumTabBridge chromiumTab = base.mChromiumTab;
                    N.McAIBxW$(chromiumTab.getValidNativePtr(), chromiumTab);
                }
                return;
            }
        }
    }

}
