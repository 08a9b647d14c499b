/*
 * Runs one of 29 unrelated actions on a single captured object, chosen by the integer id fixed at
 * construction. Most actions refresh an omnibar menu item from its controller's current state:
 * enabled flag, title, icon or navigation mode. Others notify observer lists, build and post the
 * master password reset dialog, show a toast or popup, or finish a pending card-saved callback.
 * The object is kept as Object and each case casts it to the type that case expects, so the id and
 * the object's runtime type must match or run throws ClassCastException. Every read happens when
 * run executes, so a queued instance sees the state current at that moment.
 */
package com.yandex.browser.passman;

import J.N;

import android.app.Activity;
import android.content.res.Resources;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.inside.view.InsideView2;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.api.state.model.DefaultStateResult;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuController;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.omnibar.menu.items.DefaultFindInPageMenuItemController;
import com.yandex.browser.omnibar.menu.items.DefaultPrintMenuItemController;
import com.yandex.browser.omnibar.menu.items.DefaultShareMenuItemController;
import com.yandex.browser.omnibar.menu.items.ExitMenuItemController;
import com.yandex.browser.omnibar.menu.items.ExtensionsMenuItemController;
import com.yandex.browser.omnibar.menu.items.ExternalAppMenuItemController;
import com.yandex.browser.omnibar.menu.items.ForwardMenuController;
import com.yandex.browser.omnibar.menu.items.FullSiteMenuItemController;
import com.yandex.browser.omnibar.menu.items.NtpNewTabMenuItemController;
import com.yandex.browser.omnibar.menu.items.ProtectMenuItemController;
import com.yandex.browser.omnibar.menu.items.ReadabilityModeMenuItemController;
import com.yandex.browser.omnibar.menu.items.SetDefaultMenuItemController;
import com.yandex.browser.omnibar.menu.items.SiteDarkModeItemController;
import com.yandex.browser.omnibar.menu.items.TabMoveMenuItemController;
import com.yandex.browser.omnibar.menu.items.TurboAppShowcaseMenuItemController;
import com.yandex.browser.omnibar.menu.items.YazekaFindInPageMenuItemController;
import com.yandex.browser.omnibar.menu.items.YazekaPrintMenuItemController;
import com.yandex.browser.omnibar.menu.items.YazekaShareLinkMenuItemController;
import com.yandex.browser.omnibar.menu.items.YtpMenuItemController;
import com.yandex.browser.omnibar.menu.widgets.ProfileLoginFacade;
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel;
import com.yandex.browser.passman.cardman.CancellableSaveCardCallback;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade;
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade$Observer;
import com.yandex.browser.passman.cardman.popup.CardSavedToBrowserSuccessViewController;
import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBarController;
import com.yandex.browser.passman.password.detail.EditViewWithPlaceholder;
import com.yandex.browser.passman.reset.ResetDialogController;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.protect.managers.YtpResourceManager;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.theme.dark.ForceDarkModeOnSitesController;
import com.yandex.browser.utils.Toast;
import com.yandex.browser.ytp.YtpController$State;
import com.yandex.chatlist.UtilsKt;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.items.MutableOmnibarMenuItem;
import com.yandex.yazeka.R;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.content_public.browser.WebContents;

public final class PassmanFragmentController$$ExternalSyntheticLambda0 implements Runnable {
    /**
     * Selects the branch taken in run; ids 0 to 28 have their own cases and any other value falls
     * to the default case.
     */
    public final int $r8$classId;
    /**
     * The only captured object; every case reads its state through this field after casting it.
     */
    public final Object f$0;

    /**
     * Always uses id 22; the storage controller argument is not stored, only the activity holder
     * that case 22 reads.
     */
    public PassmanFragmentController$$ExternalSyntheticLambda0(MasterPasswordStorageController masterPasswordStorageController, ActivityHolder activityHolder) {
        this.$r8$classId = 22;
        this.f$0 = activityHolder;
    }

    /**
     * General form: the caller must pair the object with the id whose case expects that type, for
     * example a ForwardMenuController with 7.
     */
    public PassmanFragmentController$$ExternalSyntheticLambda0(Object obj, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Starts true so case 8 only has to clear it; cases 12 and 14 overwrite it on both
        // branches.
        boolean enabled = true;
        switch (this.$r8$classId) {
            case 0:
                ((PassmanFragmentController) this.f$0).mAuthFailListener.onMasterPasswordAuthFailed();
                return;
            case 1:
                final DefaultFindInPageMenuItemController findInPageController = (DefaultFindInPageMenuItemController) this.f$0;
                ((MutableOmnibarMenuItem) findInPageController.get()).setEnabled(findInPageController.findInPageMenuItem.mFindInPageMenuItemDelegate.shouldBeShown());
                return;
            case 2:
                final DefaultPrintMenuItemController printController = (DefaultPrintMenuItemController) this.f$0;
                ((MutableOmnibarMenuItem) printController.get()).setEnabled(printController.mPagePrinter.canBePrinted(printController.mMenuTabProvider.getActiveTab()));
                return;
            case 3:
                final DefaultShareMenuItemController shareController = (DefaultShareMenuItemController) this.f$0;
                ((MutableOmnibarMenuItem) shareController.get()).setEnabled(shareController.shareMenuItem.mShareMenuItemDelegate.shouldBeShown());
                return;
            case 4:
                final ExitMenuItemController exitController = (ExitMenuItemController) this.f$0;
                // Only the common mobile menu variant gets its icon replaced; in the other variant
                // the item is left untouched.
                if (exitController.mIsCommonMobileMenu) {
                    ((MutableOmnibarMenuItem) exitController.get()).setIcon(exitController.mResourceProvider.getDrawable(15));
                    return;
                }
                return;
            case 5:
                final ExtensionsMenuItemController extensionsController = (ExtensionsMenuItemController) this.f$0;
                BaseOmnibarMenuItem item = (BaseOmnibarMenuItem) extensionsController.get();
                // Whether a submenu exists under key 1 decides if the item behaves as a navigation
                // entry.
                boolean hasSubMenu = ((MenuController) extensionsController.mMenuController.get()).hasSubMenu(1);
                final MutableOmnibarMenuItem mutableItem = (MutableOmnibarMenuItem) item;
                // setNavigation and notifyChanged are called only when the value actually changes,
                // so repeated runs with an unchanged submenu state send no change notification.
                if (mutableItem.isNavigation() != hasSubMenu) {
                    mutableItem.setNavigation(hasSubMenu);
                    mutableItem.notifyChanged();
                    return;
                }
                return;
            case 6:
                final ExternalAppMenuItemController externalAppController = (ExternalAppMenuItemController) this.f$0;
                final BrowserMenuTabController tab = externalAppController.mMenuTabProvider.getActiveTabForMenu();
                final MutableOmnibarMenuItem mutableItem2 = (MutableOmnibarMenuItem) externalAppController.get();
                // With no active tab, or a turbo app tab, the item is disabled and no background
                // work is started.
                if (tab == null || tab.isTurboApp()) {
                    mutableItem2.setEnabled(false);
                    return;
                }
                final ChromiumTab chromiumTab = tab.getChromiumTab();
                final String url = tab.getUrl();
                // A tab without a Chromium tab or without a URL is treated like a missing tab and
                // disables the item.
                if (chromiumTab == null || url == null) {
                    mutableItem2.setEnabled(false);
                    return;
                } else {
                    externalAppController.mExecutorsProvider.getClass();
                    // The remaining work for this item is handed to the serial executor together
                    // with the controller, item and URL, so run returns before that work finishes
                    // and leaves the enabled flag unchanged on this path.
                    YaExecutor.SERIAL_EXECUTOR.execute(new DebugUtils$$ExternalSyntheticLambda9(25, externalAppController, mutableItem2, url));
                    return;
                }
            case 7:
                final ForwardMenuController forwardController = (ForwardMenuController) this.f$0;
                ((MutableOmnibarMenuItem) forwardController.get()).setEnabled(((Navigator) forwardController.mNavigator).canGoForward());
                return;
            case 8:
                final FullSiteMenuItemController fullSiteController = (FullSiteMenuItemController) this.f$0;
                final OmnibarMenuResourceProvider resourceProvider = fullSiteController.mResourceProvider;
                final BrowserMenuTabController activeTab = ((MenuTabProvider) fullSiteController.mMenuTabProvider).getActiveTabForMenu();
                final MutableOmnibarMenuItem mutableItem3 = (MutableOmnibarMenuItem) fullSiteController.get();
                // Enabled only when a tab exists and offers a desktop version; for example a null
                // tab gives false.
                if (activeTab == null || !activeTab.isDesktopVersionAvailable()) {
                    enabled = false;
                }
                mutableItem3.setEnabled(enabled);
                String str;
                int string;
                int drawable;
                // The title, icon and stat string are chosen as one set by whether the tab is
                // already in desktop mode; a null tab takes the second set, the same as a tab in
                // mobile mode.
                if (activeTab != null && activeTab.isDesktopVersion()) {
                    string = 66;
                    drawable = 21;
                    str = "full site off";
                } else {
                    string = 40;
                    drawable = 22;
                    str = "full site on";
                }
                mutableItem3.setTitle(resourceProvider.getString(string));
                mutableItem3.setIcon(resourceProvider.getDrawable(drawable));
                // The stat string is set together with the title and icon, so all three always
                // come from the same branch.
                mutableItem3.setStatString(str);
                return;
            case 9:
                ((NtpNewTabMenuItemController) this.f$0).updateMenuItem();
                return;
            case 10:
                ((ProtectMenuItemController) this.f$0).updateMenuItem();
                return;
            case 11:
                final ReadabilityModeMenuItemController readabilityController = (ReadabilityModeMenuItemController) this.f$0;
                final MutableOmnibarMenuItem mutableItem4 = (MutableOmnibarMenuItem) readabilityController.get();
                // Uses the availability flag already cached on the controller; no check against
                // the page is made here.
                mutableItem4.setEnabled(readabilityController.mReadabilityModeAvailable);
                mutableItem4.setTitle(readabilityController.getTitle());
                return;
            case 12:
                final SetDefaultMenuItemController setDefaultController = (SetDefaultMenuItemController) this.f$0;
                final MutableOmnibarMenuItem mutableItem5 = (MutableOmnibarMenuItem) setDefaultController.get();
                // Relies on the cached result only; while no result is cached the item stays
                // disabled instead of waiting for a check.
                final DefaultStateResult cachedDefaultStateResult = ((DefaultStateController) setDefaultController.mDefaultStateProvider.get()).mCachedDefaultStateResult;
                if (cachedDefaultStateResult != null) {
                    enabled = ((DefaultStateChecker) setDefaultController.mDefaultStateChecker.get()).needToMakeDefault(cachedDefaultStateResult);
                } else {
                    enabled = false;
                }
                mutableItem5.setEnabled(enabled);
                return;
            case 13:
                final SiteDarkModeItemController darkModeController = (SiteDarkModeItemController) this.f$0;
                final MutableOmnibarMenuItem mutableItem6 = (MutableOmnibarMenuItem) darkModeController.get();
                final WebContents webContents = darkModeController.getWebContents();
                boolean switchingDisabled;
                // Switching is disabled when there are no web contents. Otherwise it is disabled
                // only when the "disable_switching" parameter (default false) is on and not all
                // three hold: global dark mode is enabled, the page lacks its own dark scheme, and
                // N.MjtliaXs returns false. For example, with the parameter off, switching stays
                // allowed whatever the page does.
                if (webContents == null) {
                    switchingDisabled = true;
                } else {
                    final ForceSpotterOff forceDarkModeFeature = Features.FORCE_DARK_MODE_ON_SITES;
                    switchingDisabled = ConfigCore.getParam_gJ3kvFI(forceDarkModeFeature, "disable_switching", false)
                            && !(((ForceDarkModeOnSitesController) darkModeController.mForceDarkModeOnSitesController.get()).getDarkModeEnabled()
                                    && !webContents.supportsDarkColorScheme()
                                    && !N.MjtliaXs(webContents));
                }
                if (switchingDisabled) {
                    mutableItem6.setEnabled(false);
                    return;
                }
                // Fetches the web contents a second time instead of reusing the value checked
                // above.
                final boolean darkModeOnSiteEnabled = SvgDecoder.darkModeOnSiteEnabled(darkModeController.getWebContents());
                mutableItem6.setEnabled(true);
                final OmnibarMenuResourceProvider resourceProvider2 = darkModeController.mResourceProvider;
                String text;
                // The title picks one of two resource strings by whether per-site dark mode is
                // currently on.
                if (darkModeOnSiteEnabled) {
                    text = resourceProvider2.getString(1115);
                } else {
                    text = resourceProvider2.getString(1114);
                }
                mutableItem6.setTitle(text);
                return;
            case 14:
                final TabMoveMenuItemController tabMoveController = (TabMoveMenuItemController) this.f$0;
                final TabController currentTab = tabMoveController.moveItemToGroupMenuItemProvider.getCurrentTab();
                final MutableOmnibarMenuItem mutableItem7 = (MutableOmnibarMenuItem) tabMoveController.get();
                // Without a current tab the item is disabled; otherwise the static movability
                // check on that tab decides.
                if (currentTab != null) {
                    enabled = TabMoveMenuItemController.isMovableBetweenGroupTab(currentTab);
                } else {
                    enabled = false;
                }
                mutableItem7.setEnabled(enabled);
                return;
            case 15:
                final TurboAppShowcaseMenuItemController showcaseController = (TurboAppShowcaseMenuItemController) this.f$0;
                ((MutableOmnibarMenuItem) showcaseController.get()).setEnabled(!showcaseController.mIncognitoStateHelper.isIncognito());
                return;
            case 16:
                final YazekaFindInPageMenuItemController yazekaFindInPageController = (YazekaFindInPageMenuItemController) this.f$0;
                ((MutableOmnibarMenuItem) yazekaFindInPageController.get()).setEnabled(yazekaFindInPageController.findInPageMenuItem.mFindInPageMenuItemDelegate.shouldBeShown());
                return;
            case 17:
                final YazekaPrintMenuItemController yazekaPrintController = (YazekaPrintMenuItemController) this.f$0;
                ((MutableOmnibarMenuItem) yazekaPrintController.get()).setEnabled(yazekaPrintController.mPagePrinter.canBePrinted(yazekaPrintController.mMenuTabProvider.getActiveTab()));
                return;
            case 18:
                final YazekaShareLinkMenuItemController yazekaShareController = (YazekaShareLinkMenuItemController) this.f$0;
                ((MutableOmnibarMenuItem) yazekaShareController.get()).setEnabled(yazekaShareController.shareMenuItem.mShareMenuItemDelegate.shouldBeShown());
                return;
            case 19:
                final YtpMenuItemController ytpController = (YtpMenuItemController) this.f$0;
                // Until the controller has created its item, nothing happens.
                if (ytpController.mItem != null) {
                    final YtpController$State state = (YtpController$State) ytpController.mState.getValue();
                    // The item is enabled only when a state exists and is not vertical; a null
                    // state and a vertical state both disable it.
                    if (state != null && !state.isVertical) {
                        ytpController.mItem.setEnabled(true);
                        final MutableOmnibarMenuItem mItem = ytpController.mItem;
                        final YtpResourceManager mResourceManager = ytpController.mResourceManager;
                        final boolean isProtectionEnabled = state.isProtectionEnabled;
                        final Resources mResources = mResourceManager.mResources;
                        int iconId;
                        // The icon shows whether protection is enabled; the drawable is loaded
                        // with a null theme.
                        if (isProtectionEnabled) {
                            iconId = R.drawable.bro_tray_icon_ytp;
                        } else {
                            iconId = R.drawable.bro_tray_icon_ytp_disabled;
                        }
                        mItem.setIcon(mResources.getDrawable(iconId, null));
                        return;
                    }
                    ytpController.mItem.setEnabled(false);
                    return;
                }
                return;
            case 20:
                ((ProfileLoginFacade) this.f$0).updateLoginInfo();
                return;
            case 21:
                // Calls every registered Function0 with no arguments, in the iterator's order.
                final Iterator headerObserverIterator = ((MobileMenuHeaderWidgetModel) this.f$0).observers.iterator();
                while (((ObserverList$ObserverListIterator) headerObserverIterator).hasNext()) {
                    ((Function0) ((ObserverList$ObserverListIterator) headerObserverIterator).next()).invoke();
                }
                return;
            case 22:
                // When the holder currently has no activity, the reset dialog is not built.
                final Activity activity = ((ActivityHolder) this.f$0).getActivity();
                if (activity != null) {
                    // The assertion message names the activity class, and the cast on the next
                    // line needs the same type check to hold.
                    UtilsKt.assertTrue("Unsupported activity " + activity.getClass(), activity instanceof MasterPasswordStorageController$Dependencies$Holder);
                    final ResetDialogController resetDialogController = ((MasterPasswordStorageController$Dependencies$Holder)activity).getMasterPasswordStorageControllerDependencies().getResetDialogController();
                    resetDialogController.getClass();
                    // The dialog model's state is set before the popup is built: 1 when the
                    // recovery key presence status is 1, otherwise 0.
                    if (RecoveryKeyController.get().mKeyPresenceStatus == 1) {
                        resetDialogController.mResetDialogModel.setState(1);
                    }
                    else {
                        resetDialogController.mResetDialogModel.setState(0);
                    }
                    // A new popup is created on every run and replaces any earlier one on the
                    // controller. Width and height -2 are WRAP_CONTENT in Android layout params,
                    // and the background is dimmed by half.
                    final PopupWindow popupWindow = resetDialogController.mPopupWindowFactory.create();
                    popupWindow.mReinflateOnHeightChanges = false;
                    popupWindow.mDimBackground = true;
                    popupWindow.mDimAmount = 0.5f;
                    popupWindow.mContentLayout = R.layout.bro_password_manager_reset_dialog;
                    popupWindow.mWidth = -2;
                    popupWindow.mHeight = -2;
                    // Both listeners are bound to the same reset dialog controller, which handles
                    // inflation and dismissal.
                    popupWindow.mOnInflaterListener = new InsideView2(resetDialogController, 24);
                    popupWindow.mOnDismissListener = new SplitInstallReporter(resetDialogController, 25);
                    // The popup is stored on the controller before the show is posted, so the
                    // posted runnable can reach it.
                    resetDialogController.mPopupWindow = popupWindow;
                    // Showing is deferred to the activity handler instead of happening inside this
                    // run.
                    resetDialogController.mActivityHandler.post(new PassmanFragmentController$ShowResetDialogRunnable(resetDialogController));
                    return;
                }
                return;
            case 23:
                // The toast text comes from a string resource shown with the application context,
                // so no activity is needed.
                Toast.makeText(((MasterPasswordStorageController) this.f$0).mApplication, R.string.bro_passman_master_password_reset_description, 1).show();
                return;
            case 24:
                ((PassManDeleteDialogController) this.f$0).mPopupWindow.showAtCenter();
                return;
            case 25:
                // Notifies each personal-data observer in turn that the data changed.
                final Iterator dataObserverIterator = ((PersonalDataManagerFacade) this.f$0).mObservers.iterator();
                while (((ObserverList$ObserverListIterator) dataObserverIterator).hasNext()) {
                    ((PersonalDataManagerFacade$Observer) ((ObserverList$ObserverListIterator) dataObserverIterator).next()).onPersonalDataChanged();
                }
                return;
            case 26:
                final CardSavedToBrowserSuccessViewController cardSavedController = (CardSavedToBrowserSuccessViewController) this.f$0;
                // Any pending hide task has its runnable detached and its reference dropped before
                // the callback is finished.
                final CancelableRunnable mHideTask = cardSavedController.mHideTask;
                if (mHideTask != null) {
                    mHideTask.mRunnable = null;
                    cardSavedController.mHideTask = null;
                }
                final CancellableSaveCardCallback mSaveCardCallback = cardSavedController.mSaveCardCallback;
                // The callback is cleared right after it is called, so a second run finds null and
                // does not finish the save twice.
                if (mSaveCardCallback != null) {
                    mSaveCardCallback.onSaveCardFinished();
                    cardSavedController.mSaveCardCallback = null;
                    return;
                }
                return;
            case 27:
                ((SavePasswordSnackInfoBarController) this.f$0).mRedirected = false;
                return;
            case 28:
                ((EditViewWithPlaceholder) this.f$0).mEditText.setFocusable(false);
                return;
            // Any id outside 0–28 treats the target as InsideView2.
            default:
                // The default branch assumes an InsideView2 target and forwards to its delete
                // handler.
                InsideView2 deleteListener = (InsideView2) this.f$0;
                deleteListener.onDeleteClicked();
                return;
        }
    }
}
