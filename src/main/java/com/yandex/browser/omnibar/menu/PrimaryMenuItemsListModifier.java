/*
 * Appends one kind of omnibar menu item to a list for MenuConfigurationBuilder.build. The kind is
 * chosen when getMap creates the modifier, and addMenuItemToList switches on it. Most cases pass a
 * controller from the builder to its static addMenuItem. Some cases first check the app mode,
 * incognito state, feature flags, the country or a stored preference, and add nothing when the
 * check fails. Kinds 0 and 1 build fixed items through the builder's instance addMenuItem and
 * attach a MenuItemClickListener.
 */
package com.yandex.browser.omnibar.menu;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.BookReaderFeature;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.menu.items.newtab.NewIncognitoTabMenuItem;
import com.yandex.browser.menu.items.newtab.NewTabMenuItem;
import com.yandex.browser.omnibar.menu.items.CopyLinkMenuItemControllerProvider;
import com.yandex.omnibarmenu.items.OmnibarMenuItem$ClickListener;
import com.yandex.omnibarmenu.items.OmnibarMenuItemProvider;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import yads.EnumValueChecker;
import yads.NullNameChecker;

public final class PrimaryMenuItemsListModifier implements MenuConfigurationBuilder.MenuItemsListModifier {


    /**
     * The case number fixed by getMap. Any value above 28 reaches the default case, which adds the
     * screenshot item.
     */
    private final int kind;
    /**
     * The builder whose controller fields are read each time an item is added.
     */
    private final MenuConfigurationBuilder target;

    public PrimaryMenuItemsListModifier(MenuConfigurationBuilder menuConfigurationBuilder, int i) {
        super();
        this.kind = i;
        this.target = menuConfigurationBuilder;

    }


    @Override
    public final void addMenuItemToList(ArrayList list) {
        switch (this.kind) {

            // The new-tab item is built from fixed resource ids and wired to click kind 1. It is
            // left out only when the build is not the browser and the state is incognito.
            case 0: {
                MenuConfigurationBuilder builder0 = this.target;

                NewTabMenuItem menuItem = builder0.mNewTabMenuItem;

                if (!SuperAppFeatureHelperKt.isBrowser && builder0.mIncognitoStateHelper.isIncognito()) {
                    return;
                }

                OmnibarMenuItem$ClickListener clickListener =
                        new MenuItemClickListener(menuItem, 1);

                builder0.addMenuItem(list, 24,
                        45, "newtab", clickListener,
                        false, Integer.valueOf(R.string.bro_open_info));


            }
            return;
            case 1: {

                MenuConfigurationBuilder builder1 = this.target;
                NewIncognitoTabMenuItem newIncognitoTabMenuItem = builder1.mNewIncognitoTabMenuItem;

                // The incognito-tab item needs incognito support. It is also shown either in the
                // browser build or outside it while already in incognito. For example, a
                // non-browser build in normal mode gets no item.
                if (builder1.mIncognitoGuard.isIncognitoSupported() &&
                        (SuperAppFeatureHelperKt.isBrowser ||
                                builder1.mIncognitoStateHelper.isIncognito())) {

                    builder1.addMenuItem(list, 23, 43, "new incognito tab", new MenuItemClickListener(newIncognitoTabMenuItem, 0), false, Integer.valueOf(R.string.bro_menu_new_incognito_tab_info));
                }


            }
            return;
            case 2: {

                // The messenger item is hidden only when the international app feature is enabled
                // and the current country code is in its "hide_messenger" list.
                ForceSpotterOff internationalApp = Features.INTERNATIONAL_APP;

                if (!internationalApp.isEnabled() ||
                        !internationalApp.countries_FT4LJmA("hide_messenger").contains(ConfigCore.getCountryCode())) {

                    MenuConfigurationBuilder.addMenuItem(list, this.target.mMessengerMenuItemController);
                }

            }
            return;
                case 3: {
                    MenuConfigurationBuilder.addMenuItem(list, this.target.mAntiAdMenuItemController);
                }
                    return;
            case 4: {
              MenuConfigurationBuilder.addMenuItem(list, this.target.mYtpMenuItemController);
            }
            return;
            case 5: {
                MenuConfigurationBuilder.addMenuItem(list, this.target.mExtensionsMenuItemController);
            }
            return;
            case 6: {
            MenuConfigurationBuilder.addMenuItem(list, this.target.mPrintMenuItemController);
            }
            return;
            case 7: {
                 MenuConfigurationBuilder.addMenuItem(list, this.target.mBugMenuItemController);
            }
            return;
            case 8: {
               MenuConfigurationBuilder.addMenuItem(list, this.target.mExitMenuItemController);
            }
            return;
            case 9: {
                MenuConfigurationBuilder.addMenuItem(list, this.target.mAliceMenuItemController);
            }
            return;
            // The change-background provider is resolved through get() on each call and always
            // added; no Optional check applies.
            case 10: {
                MenuConfigurationBuilder.addMenuItem(list,
                        (OmnibarMenuItemProvider) this.target.mChangeBackgroundMenuItemController.get());
            }
            return;

            case 11: {
                MenuConfigurationBuilder.addMenuItem(list,this.target.mTabMoveMenuItemController);
            }
            return;

            case 12: {
                    // Image search is added unless the international app feature hides the smart
                    // camera and image search.
                    if (!
                            Features.INTERNATIONAL_APP.isHideSmartCameraAndImageSearch()) {
                        MenuConfigurationBuilder.addMenuItem(list, this.target.mImageSearchMenuItemController);
                    }
            }
            return;
            case 13: {
                MenuConfigurationBuilder.addMenuItem(list, this.target.mNtpNewTabMenuItemController);
            }
            return;
            case 14: {

                // The set-default item is resolved lazily and added unless the config is an auto
                // build.
                if (!Config.isYandexAuto()) {
                    MenuConfigurationBuilder.addMenuItem(list,
                            (OmnibarMenuItemProvider) this.target.mSetDefaultMenuItemController.get());
                }

            }
            return;
            case 15: {
                Optional mSiteDarkModeItemController = this.target.mSiteDarkModeItemController;
                if (mSiteDarkModeItemController.isPresent()) {
                    list.add(((OmnibarMenuItemProvider) mSiteDarkModeItemController.get()).getMenuItem());
                }
            }
            return;
            case 16:{
                MenuConfigurationBuilder.addMenuItem(list,this.target.mProtectMenuItemController);
                }
            return;
            case 17: {

                MenuConfigurationBuilder.addMenuItem(list,this.target.mDarkThemeMenuItemController);

            }
            return;
            case 18:{
                MenuConfigurationBuilder.addMenuItem(list, this.target.mExternalAppMenuItemController);
            }
            return;

            case 19:{
                MenuConfigurationBuilder.addMenuItem(list, this.target.mReloadMenuItemController);
            }
            return;
            // Copy link goes through a provider: provide() is called each time the item is added,
            // and its result supplies the item.
            case 20: {

                Optional mCopyLinkMenuItemController =
                        this.target.mCopyLinkMenuItemController;
                if (mCopyLinkMenuItemController.isPresent()) {
                    list.add(((CopyLinkMenuItemControllerProvider) mCopyLinkMenuItemController.get()).provide().getMenuItem());
                }


            }
            return;
            case 21:{
                MenuConfigurationBuilder.addMenuItem(list, this.target.mOpenInBrowserMenuItemController);
            }
            return;
            case 22:{
                MenuConfigurationBuilder.addMenuItem(list,this.target.mFindInPageMenuItemController);
            }
            return;

            case 23:{
                // The showcase item is added only while the turbo apps feature says the store
                // should be shown.
                if (Features.TURBO_APPS.shouldShowStore()) {
                    MenuConfigurationBuilder.addMenuItem(list, this.target.mTurboAppShowcaseMenuItemController);
                }
            }
            return;

            case 24:{
                MenuConfigurationBuilder.addMenuItem(list,this.target.mGoToMainMenuItemController);
            }
            return;

            case 25:{
                MenuConfigurationBuilder.addMenuItem(list,this.target.mFavoritesMenuItemController);
            }
            return;

            case 26: {
                MenuConfigurationBuilder.addMenuItem(list,this.target.mComplainMenuItemController);
            }
            return;

            case 27:{
                MenuConfigurationBuilder.addMenuItem(list,this.target.mCloseAllTabsMenuItemController);
            }
            return;

            // Books pass the same country check as messenger, using the "hide_books" list. With
            // the "hide_reader_in_menu_if_no_real_books" parameter off, the item is added whenever
            // its controller is present.
            case 28:{

                ForceSpotterOff internationalApp = Features.INTERNATIONAL_APP;
                if (!internationalApp.isEnabled() || !internationalApp.countries_FT4LJmA("hide_books").contains(ConfigCore.getCountryCode())) {
                    BookReaderFeature bookReaderFeature = Features.BOOK_READER;
                    // 0: state unknown, 1: has real books, 2: no real books.
                    int realBooksState = 0;
                    boolean hideReaderIfNoRealBooks = ConfigCore.getParam_gJ3kvFI(bookReaderFeature,
                            "hide_reader_in_menu_if_no_real_books", false);
                    MenuConfigurationBuilder builder28 = this.target;
                    if (hideReaderIfNoRealBooks) {
                        // With the parameter on, the item is skipped when the user books info
                        // provider is unset.
                        if (builder28.mUserBooksInfoProvider.value == null) {
                            return;
                        }
                        // The stored "real_books_state" string sets the state. "NO_REAL_BOOKS"
                        // gives 2 and hides the item. "HAS_REAL_BOOKS" or a missing value leaves
                        // it shown. Any other string is passed to EnumValueChecker.fail, and if
                        // that call returns the state stays 0 and the item is shown.
                        String storedState = CommonPreferences.getStringImpl("real_books_state", null);
                        if (storedState != null) {
                            if (storedState != null) {
                                if (storedState.equals("HAS_REAL_BOOKS")) {
                                    realBooksState = 1;
                                } else if (storedState.equals("NO_REAL_BOOKS")) {
                                    realBooksState = 2;
                                } else {
                                    EnumValueChecker.fail("No enum constant com.yandex.browser.tabs.books.UserBooksInfoProvider.State."
                                            .concat(storedState));
                                    realBooksState = 0;
                                }
                            } else {
                                NullNameChecker.fail("Name is null");
                                realBooksState = 0;
                            }
                        }
                        if (realBooksState == 2) {
                            return;
                        }
                    }
                    MenuConfigurationBuilder.addMenuItem(list, builder28.mBooksMenuItemController);

                }

            }
            return;

            // Kind 29, and any kind above 28, adds the screenshot item when its controller is
            // present.
            default:
            MenuConfigurationBuilder.addMenuItem(list, this.target.mScreenshotMenuItemController);

        }

    }

}
