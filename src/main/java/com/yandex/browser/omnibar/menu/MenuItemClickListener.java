/*
 * Dispatches an omnibar menu click to the controller it was created for. One listener class serves
 * every item: the kind integer fixed at construction selects which cast and which action
 * onItemClicked runs on target. Kinds 0 through 28 each expect one specific target type. Any other
 * kind falls into the site dark-mode branch, so a target whose type does not match its kind throws
 * ClassCastException on the first click. Each branch reads the controller's state at click time,
 * so the action follows the current tab, page and settings.
 */
package com.yandex.browser.omnibar.menu;

import android.net.Uri;

import com.yandex.alice.reminders.sync.PayloadRetriever;
import com.yandex.browser.accessibility.utils.AccessibilityManagerHelper;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.config.Config;
import com.yandex.browser.favorites.FavoritesHelper;
import com.yandex.browser.favorites.NewFavoritesFacade;
import com.yandex.browser.gallery.WebGalleryHelper;
import com.yandex.browser.lib.alice.cheaper.menu.presentation.CheaperMenuItemViewModel;
import com.yandex.browser.lib.messenger.MessengerLauncherWrapper;
import com.yandex.browser.lib.messenger.MessengerWebSdkWrapper;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuController;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.items.bookmark.BookmarkMenuClickHandler;
import com.yandex.browser.menu.items.dashboard.DashboardEditor;
import com.yandex.browser.menu.items.download.DownloadsMenuItem;
import com.yandex.browser.menu.items.exit.ApplicationExitController;
import com.yandex.browser.menu.items.newtab.NewIncognitoTabMenuItem;
import com.yandex.browser.menu.items.newtab.NewTabMenuItem;
import com.yandex.browser.navigation.Navigator;
import com.yandex.browser.newfavorites.NewFavoritesUIService;
import com.yandex.browser.newfavorites.UrlRunnable;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.omnibar.bars.address.phone.buttons.VoiceSearchButtonClickHandler;
import com.yandex.browser.omnibar.bars.address.tray.icons.AliceReaderIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.DesktopModeIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.SimpleTrayIcon;
import com.yandex.browser.omnibar.menu.items.AddFavoriteMenuItemController;
import com.yandex.browser.omnibar.menu.items.AliceCheaperMenuItemController;
import com.yandex.browser.omnibar.menu.items.AliceReaderMenuItemController;
import com.yandex.browser.omnibar.menu.items.AntiAdMenuItemController;
import com.yandex.browser.omnibar.menu.items.BookmarkMenuItemController;
import com.yandex.browser.omnibar.menu.items.CloseAllTabsMenuItemController;
import com.yandex.browser.omnibar.menu.items.ComplainMenuItemController;
import com.yandex.browser.omnibar.menu.items.DashboardMenuItemController;
import com.yandex.browser.omnibar.menu.items.DefaultFindInPageMenuItemController;
import com.yandex.browser.omnibar.menu.items.DefaultPrintMenuItemController;
import com.yandex.browser.omnibar.menu.items.DefaultTranslatorMenuItemController;
import com.yandex.browser.omnibar.menu.items.ExitMenuItemController;
import com.yandex.browser.omnibar.menu.items.ExtensionsMenuItemController;
import com.yandex.browser.omnibar.menu.items.ExternalAppMenuItemController;
import com.yandex.browser.omnibar.menu.items.FullSiteMenuItemController;
import com.yandex.browser.omnibar.menu.items.GoToMainMenuItemController;
import com.yandex.browser.omnibar.menu.items.NtpNewTabMenuItemController;
import com.yandex.browser.omnibar.menu.items.OpenInBrowserMenuItemControllerImpl;
import com.yandex.browser.omnibar.menu.items.PersonalDataMenuItemController;
import com.yandex.browser.omnibar.menu.items.ProtectMenuItemController;
import com.yandex.browser.omnibar.menu.items.ReadabilityModeMenuItemController;
import com.yandex.browser.omnibar.menu.items.SetDefaultMenuItemController;
import com.yandex.browser.omnibar.menu.items.SiteDarkModeItemController;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.preferences.fragments.AntiAdSettingsFragment;
import com.yandex.browser.setdefault.popup.SetDefaultDeferredShowPopup;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.tabs.alicereader.AliceReaderController;
import com.yandex.browser.tabs.fab.translator.ShowFabRule;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.browser.tabs.readability.ReadabilityController;
import com.yandex.browser.tabs.tablist.CloseAllTabsDialogResolver;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.utils.LinkOpener;
import com.yandex.io.FavoriteRestoreAction;
import com.yandex.omnibarmenu.items.OmnibarMenuItem$ClickListener;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.utils.Device;

public final class MenuItemClickListener implements OmnibarMenuItem$ClickListener {
   /**
    * Object the click acts on; its required runtime type is fixed by kind.
    */
   private final Object target;
   /**
    * Selects the branch in onItemClicked. Kinds 0 to 28 have their own case, and any other value
    * goes to the site dark-mode branch.
    */
   private final int kind;

   public MenuItemClickListener( Object target,  int kind) {
      this.kind = kind;
      this.target=target;
   }

   @Override
public void onItemClicked() {
        // Every case ends in a return, so exactly one action runs per click and no case falls
        // through into the next.
        switch (this.kind) {
            case 0: {

                ((NewIncognitoTabMenuItem) this.target).onItemClick();
            }
            return;
            case 1:
                ((NewTabMenuItem) this.target).onItemClick();
            return;
            case 2:  {

                ((DownloadsMenuItem) this.target).onItemClick();
             }
                return;


            case 3: {

    AddFavoriteMenuItemController controller = (AddFavoriteMenuItemController) target;
    PayloadRetriever favoritesClickHandler = controller.mFavoritesClickHandler;
    boolean mIsInFavorites = controller.mIsInFavorites;
    // The favorite is taken from the title that is active at click time, not from the title shown
    // when the menu was built.
    ITitle title = ((TitleHolder) favoritesClickHandler.vinsDirectiveKind).mActiveTitle;
    FavoritesHelper favoritesHelper =
            (FavoritesHelper) ((Lazy) favoritesClickHandler.logger).get();
    String url = title.getUrl();
    String text = title.getText();


    // An empty url does nothing, and so does a missing favorites facade; neither case reports an
    // error.
    if (url.length() != 0) {
        Object facadeLazy = favoritesHelper.favoritesFacade.value;
        if (facadeLazy != null) {
            NewFavoritesFacade facade = (NewFavoritesFacade) ((Lazy) facadeLazy).get();
            FavoriteRestoreAction action = new FavoriteRestoreAction(facade, url, text, 17, 4);

            // When the page is already in favorites, the restore action is parked on the facade's
            // restore helper and a UrlRunnable for the url is queued until native init. Otherwise
            // the action runs immediately.
            if (mIsInFavorites) {
                facade.restoreBookmarkHelper.restoreAction = action;
                NewFavoritesUIService newFavoritesUIService = facade.newFavoritesUIService;
                UrlRunnable runnable = new UrlRunnable(url);

                newFavoritesUIService.runAfterNativeInit(runnable);
            } else {
                action.run();
            }
        }
    }
    return;

            }
            case 4: {


                // The view model is read at click time; if it has become null since the menu was
                // built, the click does nothing.
                CheaperMenuItemViewModel cheaperMenuItemViewModel = ((AliceCheaperMenuItemController) target).activeViewModel;
                if (cheaperMenuItemViewModel != null) {
                    cheaperMenuItemViewModel.onClick.invoke();
                }

            }
             return;

            case 5: {

                 VoiceSearchButtonClickHandler handler =
                         (VoiceSearchButtonClickHandler) target;
                  // The tap is reported before the voice-search screen is opened.
                  handler.mBottomBarReporter.onVoiceButtonTap();
                 handler.mVoiceReport.logMicrophoneTap("inactive omni");

                    Barrier voiceSearchUtils = handler.mVoiceSearchUtils;
                    boolean isOpened = ((TabPageFacade) voiceSearchUtils.mBarriers).isNtpOpened$1();
                    // The first argument to openVoiceSearch depends on the page: 4 when
                    // isNtpOpened$1 is true, otherwise 10 when the active title is a Yandex search
                    // and 9 for any other page.
                    int i = !isOpened ?
                            (((TitleHolder) voiceSearchUtils.mOnBarrierStateChangedListener).mActiveTitle.isYandexSearch() ?
                                    10 : 9) : 4;
                    handler.mVoiceSearchController.openVoiceSearch(i,
                            new WebViewLambda5(handler, 5));
            }
             return;


            case 6: {


    AliceReaderMenuItemController controller = (AliceReaderMenuItemController) target;
    PipVideoOverlayHolderImpl$1 delegate = controller.mDelegate;
    // Nothing happens without a delegate. With one, the reader state gets the click first, and
    // then the tray icon's priority is raised for the active menu tab, but only when both the icon
    // and the tab exist.
    if (delegate != null) {
        AliceReaderController readerController = (AliceReaderController) delegate.this$0;
        readerController.mState.click();

        Object trayIconValue = controller.mTrayIcon.value;
        if (trayIconValue != null) {
            SimpleTrayIcon trayIcon = (AliceReaderIcon) trayIconValue;

            BrowserMenuTabController menuTabController = controller.mMenuTabProvider.getActiveTabForMenu();

            if (menuTabController != null) {
                trayIcon.upPriority(menuTabController.getChromiumTab());
            }
        }
    }

}
return;
            case 7: {

                 AntiAdMenuItemController antiAd = (AntiAdMenuItemController) target;
               // When the anti-ad submenu should be shown, the menu navigates there and the method
               // returns. Otherwise the anti-ad settings fragment opens directly from the menu.
               if (antiAd.mAntiAdMenuItemShowingController.shouldBeShown()) {
                   ((MenuController) antiAd.mMenuController.get()).navigateMenu(3);
                   return;
               }

                SettingsOpenHelper.openSettings(0, 1,
                        antiAd.mActivity, "menu",
                        AntiAdSettingsFragment.class.getName());

                  return;

            }


            case 8: {

                 BookmarkMenuItemController controller = (BookmarkMenuItemController) target;
                  // The bookmark click handler is resolved lazily through get at click time.
                  Object obj = controller.mBookmarkMenuClickHandler.get();
                  ((BookmarkMenuClickHandler) obj).onClick();
            }
               return;

            case 9: {

                ((WebGalleryHelper) ((DashboardMenuItemController) this.target).mDashboardEditor).openWebGallery();
            }

               return;

            case 10: {

             CloseAllTabsMenuItemController controller = (CloseAllTabsMenuItemController) target;

                Optional closeAllTabsDialog = controller.mCloseAllTabsDialogResolver;

                // With a dialog resolver and at least one tab, closing is left to the dialog and
                // nothing is closed here. With no resolver, or with zero tabs, the code below
                // closes tabs at once.
                if (closeAllTabsDialog.isPresent()) {

                   CloseAllTabsDialogResolver dialogResolver = (CloseAllTabsDialogResolver) ((Lazy) closeAllTabsDialog.get()).get();

                      if (dialogResolver.getTabsCount() > 0) {

                         dialogResolver.show("menu");

                          return;


                      }
                }

              Config.isBrowser();
              TabManager tabManager = (TabManager) controller.mTabsController.get();

              // isIncognito is called on this value directly, so the active tab group id must be
              // non-null.
              TabGroupId tabGroupId = tabManager.mActiveTabGroupId.getValue();


            // An incognito group closes all incognito tabs; any other group closes that group's
            // usual tabs.
            if (tabGroupId.isIncognito()) {
                tabManager.closeIncognitoTabs();
               } else {

                tabManager.closeUsualTabs(tabGroupId, "menu");
            }

            }
                return;

            case 11: {

                ComplainMenuItemController controller = (ComplainMenuItemController ) this.target;
                controller.mFeedbackHelper.sendFeedback(0);
            }

               return;

            case 12: {

                DashboardEditor editor = (DashboardEditor) this.target;
                // Toggles dashboard membership for the title that is active at click time.
                editor.addOrRemoveTabToDashboard(editor.mTitleHolder.mActiveTitle);
            }
              return;


            case 13: {

                ((DefaultFindInPageMenuItemController) target).findInPageMenuItem.onItemClick();
            }
                return;

            case 14: {

    DefaultPrintMenuItemController controller = (DefaultPrintMenuItemController) target;
    // Prints whatever tab is active when the item is clicked.
    controller.mPagePrinter.print(controller.mMenuTabProvider.getActiveTab());

            }

            return;

            case 15: {

             DefaultTranslatorMenuItemController controller = (DefaultTranslatorMenuItemController) this.target;

Optional fabrule = controller.mShowFabRule;

     BrowserMenuTabController browserMenuTabController =  controller.mMenuTabProvider.getActiveTabForMenu();

    // Acts only when there is an active menu tab that also has web contents.
    if (browserMenuTabController != null && browserMenuTabController.getWebContents() != null) {

              TranslatorController translatorController = browserMenuTabController.getTranslatorController();

            // The fab rule's persistent counter is reset only when the rule is injected and the
            // tab is not yet in translator mode. switchTranslatorMode(0) then runs in either case.
            if (fabrule.isPresent() && !translatorController.isInTranslatorMode()) {
                Object rule = fabrule.get();
                ((ShowFabRule) rule).resetPersistentCounter();
            }
            translatorController.switchTranslatorMode(0);
    }
            }

               return;

            case 16: {

    ExitMenuItemController controller = (ExitMenuItemController) this.target;
    Object obj = controller.mApplicationExitController.get();

    ((ApplicationExitController) obj).exit();


            }
                return;

            case 17: {


           ExtensionsMenuItemController controller =  (ExtensionsMenuItemController) target;

    Object obj = controller.mMenuController.get();

    // When navigateMenu(1) returns false, the tune page URI is opened in a new tab instead.
    if (!((MenuController) obj).navigateMenu(1)) {
        LinkOpener linkOpener = controller.mLinkOpener;
        LoadUriParams params = new LoadUriParams(Uri.parse("browser://tune/"));
        params.setOpenInNewTab();
        linkOpener.openLink(params, 4);
    }


            }

                return;


            case 18: {

    ExternalAppMenuItemController controller = (ExternalAppMenuItemController) this.target;
    BrowserMenuTabController menuTabController = controller.mMenuTabProvider.getActiveTabForMenu();
    if (menuTabController != null) {
        ChromiumTab chromiumTab = menuTabController.getChromiumTab();
        String url = menuTabController.getUrl();

        // The chooser is opened only when the tab has both a Chromium tab and a url; only the url
        // is passed on.
        if (chromiumTab != null && url != null) {
            controller.mExternalAppDelegate.openChooserForExternalApp(url);
        }
    }




            }

               return;

            case 19: {

                ((Navigator) this.target).goForward();
            }
               return;

            case 20: {


                Object mTabProvider = ((FullSiteMenuItemController) target).mMenuTabProvider;
                  BrowserMenuTabController menuTabController = ((MenuTabProvider) mTabProvider).getActiveTabForMenu();
                 // Without an active menu tab the click does nothing. With one, the tab switches
                 // its desktop version and the desktop-mode icon, if present, gains priority for
                 // that tab.
                 if (menuTabController != null) {
                    menuTabController.switchDesktopVersion();
                      Object obj2 = ((Optional)((FullSiteMenuItemController) target).mDesktopModeIcon).value;
                       if (obj2 != null) {
                            ((DesktopModeIcon) obj2).upPriority(menuTabController.getChromiumTab());
                        }
                        return;
                  }


            }
             return;

            case 21: {




                ((GoToMainMenuItemController) target).mActivator.activate(ActivationEntry.NEW_TAB_TURBOAPP_MENU, null);

            }
               return;

            case 22: {
                MessengerWebSdkWrapper wrapper =
                        ((MessengerLauncherWrapper) ((FullSiteMenuItemController) target).mMenuTabProvider).webSdk;
                // Opens the messenger only when the web SDK wrapper exists.
                if (wrapper != null) {
                   wrapper.openMessenger();
                }

            }
            return;

            case 23: {


                        NtpNewTabMenuItemController controller = (NtpNewTabMenuItemController) this.target;
                        controller.mCurrentImplementation.onClick();

            }
                return;

            case 24: {

                        OpenInBrowserMenuItemControllerImpl controller = (OpenInBrowserMenuItemControllerImpl) this.target;
                        BrowserMenuTabController activeTab = controller.activeTabProvider.getActiveTab();
                        String url = null;
                        if (activeTab != null) {
                           url = activeTab.getUrl();
                        }

                        // The url is opened externally only when there is an active tab and it
                        // reports a url.
                        if  (  url != null) {

                            Device.openLinkExternal(controller.activity, url);

                        }
            return;
            }

            case 25: {

                 PersonalDataMenuItemController controller = (PersonalDataMenuItemController) target;
                  SettingsOpenHelper.openPersonalDataManager(controller.mActivity, 0, "menu");
                  Object obj = controller.mAccessibilityManagerHelper.value;

                  // After the personal data manager is opened, the string with id 1007 is
                  // announced, but only when an accessibility helper is present.
                  if (obj != null) {

                      String string11 = controller.mResourceProvider.getString(1007);
                       AccessibilityManagerHelper  helper = (AccessibilityManagerHelper) obj;
                      helper.sendMessage(string11);

                  }
            }
               return;

            case 26: {

                       ((ProtectMenuItemController) this.target).
                               mProtectMenuClickDelegate.
                               mProtectClickListener.onProtectInfoClick(2);


            }
              return;

            case 27: {

                      ReadabilityModeMenuItemController controller = (ReadabilityModeMenuItemController) this.target;
                      ReadabilityController readabilityController = controller.mReadabilityController;
                      if (readabilityController != null) {

                              boolean readabilityMode = controller.mReadabilityMode;

                              // Passes the negation of the current mode, so each click toggles it:
                              // a true mReadabilityMode sends false, and a false one sends true.
                              readabilityController.switchReadabilityMode(3, readabilityMode != false ? false : true);
                          }
            }
              return;

            case 28: {
                  SetDefaultMenuItemController controller = (SetDefaultMenuItemController) this.target;
                  // The popup's availability delegate is told the popup was dismissed before
                  // makeDefault is called on the default setter.
                  Object obj = controller.mPopupController.get();
                  ((SetDefaultDeferredShowPopup) obj).mAvailabilityDelegate.
                          onPopupDismissed();
                  Object obj2 = controller.mDefaultSetter.get();
                  ((DefaultSetter ) obj2).makeDefault();
              }
               return;
            default: {
                // Every kind outside 0 to 28 lands here, so target must be a
                // SiteDarkModeItemController. The preference state flips first, and then the
                // single-time close observer is registered on the menu event dispatcher.
                SiteDarkModeItemController controller = (SiteDarkModeItemController) this.target;
                controller.switchForceDarkModeOnSitePreferenceState();
                controller.mMenuEventDispatcher.addObserver(controller.mSingleTimeMenuCloseObserver);
            }

            }
        }



}
