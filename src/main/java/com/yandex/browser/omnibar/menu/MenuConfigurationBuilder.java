/*
 * Turns a menu configuration string into the list of omnibar menu items, reading one character per
 * item code. build walks the string in order and drops codes that the current state hides:
 * incognito mode, a choice-screen country, the extensions tab, the page's own dark-mode support,
 * or an empty cheaper state. It then looks each remaining code up in a code-to-modifier map and
 * lets that modifier append to the shared result list. The map is filled on the first build call.
 * Each entry is built with a reference to this builder and an index. The controllers held as
 * fields are injected once through the constructor. Codes that have no map entry are reported
 * through RedirLogReporter and then skipped.
 */
package com.yandex.browser.omnibar.menu;

import J.N;

import com.yandex.browser.choicescreen.SearchAppChoiceScreenFlagOverrides;
import com.yandex.browser.config.Config;
import com.yandex.browser.incognito.IncognitoGuardImpl;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.alice.cheaper.menu.presentation.CheaperMenuItemViewModel;
import com.yandex.browser.menu.items.newtab.NewIncognitoTabMenuItem;
import com.yandex.browser.menu.items.newtab.NewTabMenuItem;
import com.yandex.browser.omnibar.menu.items.AliceCheaperMenuItemController;
import com.yandex.browser.omnibar.menu.items.ExitMenuItemController;
import com.yandex.browser.omnibar.menu.items.ForwardMenuController;
import com.yandex.browser.omnibar.menu.items.FullSiteMenuItemController;
import com.yandex.browser.omnibar.menu.items.HistoryMenuItemController;
import com.yandex.browser.omnibar.menu.items.NtpNewTabMenuItemController;
import com.yandex.browser.omnibar.menu.items.ReadabilityModeMenuItemController;
import com.yandex.browser.omnibar.menu.items.SettingsMenuItemController;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.extensions.ExtensionsTabStateHelper;
import com.yandex.browser.theme.dark.ForceDarkModeOnSitesController;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.omnibarmenu.items.OmnibarMenuItem$ClickListener;
import com.yandex.omnibarmenu.items.OmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.StaticOmnibarMenuItem;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.chromium.content_public.browser.WebContents;

import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;

public final class MenuConfigurationBuilder {
    /**
     * Code-to-modifier table, empty until the first getMap call fills it; build reads it only
     * through getMap. Keys are one-character strings. An index can appear under both modifier
     * types, for example "C" is primary 11 and "i" is secondary 11, so the key and the modifier
     * type together pick the entry.
     */
    public final HashMap<String, MenuItemsListModifier> mMapping = new HashMap<>();
    public final ForwardMenuController mForwardMenuController;
    public final NewTabMenuItem mNewTabMenuItem;
    public final NewIncognitoTabMenuItem mNewIncognitoTabMenuItem;
    public final Optional mBugMenuItemController;
    public final DoubleCheckProvider mDashboardMenuItemController;
    public final Optional mShareMenuItemController;
    public final ForwardMenuController mShortcutMenuItemController;
    public final Optional mExtensionsMenuItemController;
    public final Optional mTranslatorMenuItemController;
    public final Optional mTabMoveMenuItemController;
    public final Optional mFindInPageMenuItemController;
    public final Optional mAliceReaderMenuItemController;
    public final FullSiteMenuItemController mFullSiteMenuItemController;
    public final Optional mDownloadsMenuItem;
    public final Optional mPrintMenuItemController;
    public final SettingsMenuItemController mSettingsMenuItemController;
    public final ExitMenuItemController mExitMenuItemController;
    public final Optional mAddFavoriteMenuItemController;
    public final Optional mBookmarkMenuItemController;
    public final Optional mAntiAdMenuItemController;
    public final Optional mYtpMenuItemController;
    public final HistoryMenuItemController mFavoritesMenuItemController;
    public final Optional mNewFavorites;
    public final HistoryMenuItemController mHistoryMenuItemController;
    public final Optional mAliceMenuItemController;
    public final FullSiteMenuItemController mMessengerMenuItemController;
    public final Optional mCardsListMenuItemController;
    public final DoubleCheckProvider mChangeBackgroundMenuItemController;
    public final Optional mImageSearchMenuItemController;
    public final DoubleCheckProvider mSetDefaultMenuItemController;
    public final Optional mProtectMenuItemController;
    public final OmnibarMenuResourceProvider mResourceProvider;
    public final SettingsMenuItemController mDarkThemeMenuItemController;
    public final NtpNewTabMenuItemController mNtpNewTabMenuItemController;

    public final Optional mExternalAppMenuItemController;
    public final Optional mReloadMenuItemController;
    public final Optional mCopyLinkMenuItemController;

    public final Optional mOpenInBrowserMenuItemController;

    public final Optional mPersonalDataMenuItemController;

    /**
     * Holds the state that build checks before adding a code. Its host, captiveUrl,
     * quasarCloudUrl, quasarUrl, iotBaseUrl and deepLinkScheme fields are cast in build to the
     * incognito helper, the choice-screen overrides, the optional dark-mode controller, the active
     * web contents, the extensions tab helper and the optional cheaper controller.
     */
    public final MenuItemCodeFilter mMenuItemCodeFilter;

    public final Optional mTurboAppShowcaseMenuItemController;
    public final Optional mGoToMainMenuItemController;
    public final Optional mComplainMenuItemController;
    public final Optional mCloseAllTabsMenuItemController;
    public final Optional mBooksMenuItemController;
    public final Optional mScreenshotMenuItemController;
    public final Optional mWhoCallsMenuItemController = Optional.Empty;
    public final Optional mSiteDarkModeItemController;
    public final ReadabilityModeMenuItemController mReadabilityModeMenuItemController;
    public final Optional mSummarizationMenuItemController;
    public final IncognitoGuardImpl mIncognitoGuard;
    public final IncognitoStateHelperImpl mIncognitoStateHelper;
    public final Optional mUserBooksInfoProvider;
    public final Optional mAliceCheaperMenuItemController;

    /** Adds the items for one menu item code to the menu list. */
    public interface MenuItemsListModifier {
        /**
         * Appends to the list that build passes in, which is the list build returns. Items
         * therefore appear in the order their codes occur in the configuration string.
         */
        void addMenuItemToList(ArrayList list);
    }

    /**
     * Appends the provider's item unconditionally; getMenuItem is called directly, so the provider
     * must not be null.
     */
    public static void addMenuItem(List list, OmnibarMenuItemProvider provider) {
        list.add(provider.getMenuItem());
    }

    /**
     * Variant for injected Optionals. An absent controller adds nothing, so a code tied to an
     * unavailable feature produces no item instead of failing. A present value is cast to
     * OmnibarMenuItemProvider, so it must be one or the cast throws ClassCastException.
     */
    public static void addMenuItem(List list, Optional optional) {
        if (optional.isPresent()) {
            list.add(((OmnibarMenuItemProvider) optional.get()).getMenuItem());
        }
    }

    /**
     * Only stores the injected dependencies and reads none of them. The mapping stays empty here
     * and is first populated when build calls getMap.
     */
    public MenuConfigurationBuilder(OmnibarMenuResourceProvider resourceProvider,
            Optional bugMenuItemController,
            ForwardMenuController forwardMenuController,
            NewTabMenuItem newTabMenuItem,
            NewIncognitoTabMenuItem newIncognitoTabMenuItem,
            DoubleCheckProvider dashboardMenuItemController,
            Optional shareMenuItemController,
            ForwardMenuController shortcutMenuItemController,
            Optional whoCallsMenuItemController,
            Optional extensionsMenuItemController,
            Optional translatorMenuItemController,
            Optional tabMoveMenuItemController,
            Optional findInPageMenuItemController,
            Optional aliceReaderMenuItemController,
            FullSiteMenuItemController fullSiteMenuItemController,
            Optional downloadsMenuItem,
            Optional printMenuItemController,
            SettingsMenuItemController settingsMenuItemController,
            ExitMenuItemController exitMenuItemController,
            Optional addFavoriteMenuItemController,
            Optional bookmarkMenuItemController,
            Optional antiAdMenuItemController,
            Optional ytpMenuItemController,
            HistoryMenuItemController favoritesMenuItemController,
            HistoryMenuItemController historyMenuItemController,
            Optional aliceMenuItemController,
            FullSiteMenuItemController messengerMenuItemController,
            Optional cardsListMenuItemController,
            DoubleCheckProvider changeBackgroundMenuItemController,
            Optional imageSearchMenuItemController,
            DoubleCheckProvider setDefaultMenuItemController,
            Optional protectMenuItemController,
            SettingsMenuItemController darkThemeMenuItemController,
            NtpNewTabMenuItemController ntpNewTabMenuItemController,
            Optional personalDataMenuItemController,
            Optional externalAppMenuItemController,
            Optional reloadMenuItemController,
            Optional copyLinkMenuItemController,
            Optional openInBrowserMenuItemController,
            MenuItemCodeFilter menuItemCodeFilter,
            Optional turboAppShowcaseMenuItemController,
            Optional goToMainMenuItemController,
            Optional complainMenuItemController,
            Optional closeAllTabsMenuItemController,
            Optional booksMenuItemController,
            Optional screenshotMenuItemController,
            Optional newFavorites,
            Optional siteDarkModeMenuItemController,
            ReadabilityModeMenuItemController readabilityModeMenuItemController,
            Optional summarizationMenuItemController,
            IncognitoGuardImpl incognitoGuard,
            IncognitoStateHelperImpl incognitoStateHelper,
            Optional userBooksInfoProvider,
            Optional aliceCheaperMenuItemController) {

        mResourceProvider = resourceProvider;
        mForwardMenuController = forwardMenuController;
        mNewTabMenuItem = newTabMenuItem;
        mNewIncognitoTabMenuItem = newIncognitoTabMenuItem;
        mBugMenuItemController = bugMenuItemController;
        mDashboardMenuItemController = dashboardMenuItemController;
        mShareMenuItemController = shareMenuItemController;
        mShortcutMenuItemController = shortcutMenuItemController;
        mExtensionsMenuItemController = extensionsMenuItemController;
        mTranslatorMenuItemController = translatorMenuItemController;
        mTabMoveMenuItemController = tabMoveMenuItemController;
        mFindInPageMenuItemController = findInPageMenuItemController;
        mAliceReaderMenuItemController = aliceReaderMenuItemController;
        mFullSiteMenuItemController = fullSiteMenuItemController;
        mDownloadsMenuItem = downloadsMenuItem;
        mPrintMenuItemController = printMenuItemController;
        mSettingsMenuItemController = settingsMenuItemController;
        mExitMenuItemController = exitMenuItemController;
        mAddFavoriteMenuItemController = addFavoriteMenuItemController;
        mBookmarkMenuItemController = bookmarkMenuItemController;
        mAntiAdMenuItemController = antiAdMenuItemController;
        mYtpMenuItemController = ytpMenuItemController;
        mFavoritesMenuItemController = favoritesMenuItemController;
        mNewFavorites = newFavorites;
        mHistoryMenuItemController = historyMenuItemController;
        mAliceMenuItemController = aliceMenuItemController;
        mMessengerMenuItemController = messengerMenuItemController;
        mCardsListMenuItemController = cardsListMenuItemController;
        mChangeBackgroundMenuItemController = changeBackgroundMenuItemController;
        mImageSearchMenuItemController = imageSearchMenuItemController;
        mSetDefaultMenuItemController = setDefaultMenuItemController;
        mProtectMenuItemController = protectMenuItemController;
        mDarkThemeMenuItemController = darkThemeMenuItemController;
        mNtpNewTabMenuItemController = ntpNewTabMenuItemController;
        mExternalAppMenuItemController = externalAppMenuItemController;
        mReloadMenuItemController = reloadMenuItemController;
        mCopyLinkMenuItemController = copyLinkMenuItemController;
        mOpenInBrowserMenuItemController = openInBrowserMenuItemController;
        mMenuItemCodeFilter = menuItemCodeFilter;
        mPersonalDataMenuItemController = personalDataMenuItemController;
        mTurboAppShowcaseMenuItemController = turboAppShowcaseMenuItemController;
        mGoToMainMenuItemController = goToMainMenuItemController;
        mComplainMenuItemController = complainMenuItemController;
        mCloseAllTabsMenuItemController = closeAllTabsMenuItemController;
        mBooksMenuItemController = booksMenuItemController;
        mScreenshotMenuItemController = screenshotMenuItemController;
        mSiteDarkModeItemController = siteDarkModeMenuItemController;
        mReadabilityModeMenuItemController = readabilityModeMenuItemController;
        mSummarizationMenuItemController = summarizationMenuItemController;
        mIncognitoGuard = incognitoGuard;
        mIncognitoStateHelper = incognitoStateHelper;
        mUserBooksInfoProvider = userBooksInfoProvider;
        mAliceCheaperMenuItemController = aliceCheaperMenuItemController;
    }

    /**
     * Builds a StaticOmnibarMenuItem from resource ids. titleId and iconId are resolved through
     * mResourceProvider at call time. name, listener, flag and infoTextId pass through unchanged,
     * and the trailing constant is passed as given.
     */
    public final void addMenuItem(ArrayList list, int iconId, int titleId, String name,
            OmnibarMenuItem$ClickListener listener, boolean flag, Integer infoTextId) {
        OmnibarMenuResourceProvider resourceProvider = mResourceProvider;
        list.add(new StaticOmnibarMenuItem(resourceProvider.getString(titleId),
                resourceProvider.getDrawable(iconId), name, listener, flag, infoTextId, 448));
    }

    /**
     * Each character is one item code, handled left to right, so the string fixes the item order.
     * For example, "ab" yields the items for "a" followed by those for "b", unless a filter below
     * drops one. An empty string returns an empty list. A repeated character is processed each
     * time it occurs, so it adds its items again.
     */
    public final ArrayList build(CharSequence menuConfiguration) {

        ArrayList menuItems = new ArrayList<>();

        for (int i = 0; i < menuConfiguration.length(); i++) {
            char menuItemCode = menuConfiguration.charAt(i);
            String filterCode = Character.toString(menuItemCode);
            MenuItemCodeFilter menuItemCodeFilter = mMenuItemCodeFilter;
            // Only the "i" and "s" checks below use these overrides. The get on
            // choiceScreenFlagOverrides runs only after the code comparison succeeds, because &&
            // short-circuits.
            SearchAppChoiceScreenFlagOverrides choiceScreenOverrides =
                    (SearchAppChoiceScreenFlagOverrides) menuItemCodeFilter.captiveUrl;

            // Skip the codes that are hidden in the current state.
            if (("x".equals(filterCode) || "2".equals(filterCode)) &&
                    ((IncognitoStateHelperImpl) menuItemCodeFilter.host).isIncognito()) {
                continue;
            }
            // Code "R" is kept only when five conditions hold: a dark-mode controller is injected,
            // active web contents exist (even if hidden), the controller reports dark mode
            // enabled, the page does not support a dark color scheme itself, and the N.MjtliaXs
            // check on the contents returns false. If any one of these fails, the code is dropped.
            if ("R".equals(filterCode)) {
                Optional forceDarkModeController = (Optional) menuItemCodeFilter.quasarCloudUrl;
                if (!forceDarkModeController.isPresent()) {
                    continue;
                }
                WebContents webContents = ((ActiveWebContents) menuItemCodeFilter.quasarUrl)
                        .getActiveWebContentsEvenIfHidden();
                // The null test comes first, so supportsDarkColorScheme and N.MjtliaXs are never
                // called with null web contents.
                if (webContents == null
                        || !((ForceDarkModeOnSitesController) ((Lazy) forceDarkModeController.get()).get())
                        .getDarkModeEnabled()
                        || webContents.supportsDarkColorScheme()
                        || N.MjtliaXs(webContents)) {
                    continue;
                }
            }
            // Code "i" is hidden in a choice-screen country. Code "s" below is hidden there as
            // well, and also whenever the extensions tab is active.
            if ("i".equals(filterCode) &&
                    ((ChoiceScreenFlagOverrides) choiceScreenOverrides.choiceScreenFlagOverrides.get())
                            .isChoiceScreenCountry()) {
                continue;
            }
            if ("s".equals(filterCode)
                    && (((ChoiceScreenFlagOverrides) choiceScreenOverrides.choiceScreenFlagOverrides.get())
                    .isChoiceScreenCountry()
                    || ((ExtensionsTabStateHelper) menuItemCodeFilter.iotBaseUrl).isExtensionsTab())) {
                continue;
            }
            // Code "T" needs an injected cheaper controller whose state flow exists and currently
            // holds a view model; a null flow or a null value drops the code. The value is read
            // once, during build, so a later state change does not alter a list that was already
            // built.
            if ("T".equals(filterCode)) {
                Optional cheaperMenuItemController = (Optional) menuItemCodeFilter.deepLinkScheme;
                if (!cheaperMenuItemController.isPresent()) {
                    continue;
                }
                MutableStateFlow state =
                        ((AliceCheaperMenuItemController) ((Lazy) cheaperMenuItemController.get()).get())
                                .getState();
                if ((state != null ? (CheaperMenuItemViewModel) state.getValue() : null) == null) {
                    continue;
                }
            }
            String menuItemCodeString = Character.toString(menuItemCode);
            // The first build call triggers getMap's one-time fill of the table; later calls reuse
            // the same modifiers.
            final MenuItemsListModifier menuItemsListModifier = getMap().get(menuItemCodeString);
            // An unmapped code is logged and skipped instead of aborting the loop, so the rest of
            // the configuration still builds. For example, with "aZ" the items for "a" are added
            // and "Z" is only reported, since "Z" has no entry.
            if (menuItemsListModifier == null) {
                RedirLogReporter.logServiceError(
                        "bottom_menu",
                        "unknown_bottom_menu_item_code",
                        "Unknown menu item code: " + menuItemCodeString);
            }
            if (menuItemsListModifier != null) {
                menuItemsListModifier.addMenuItemToList(menuItems);
            }
        }
        return menuItems;
    }

    /**
     * The empty check decides when to fill the map: the first call puts every entry, and later
     * calls return the filled map unchanged. Primary and secondary modifiers each take this
     * builder and an index. The index alone does not identify an entry, since primary 0 ("a") and
     * secondary 0 ("O") both exist.
     */
    private HashMap<String, MenuItemsListModifier> getMap() {
        if (mMapping.isEmpty()) {
            mMapping.put("a", new PrimaryMenuItemsListModifier(this, 0));
            mMapping.put("b", new PrimaryMenuItemsListModifier(this, 1));
            mMapping.put("3", new PrimaryMenuItemsListModifier(this, 13));
            mMapping.put("c", new PrimaryMenuItemsListModifier(this, 25));
            mMapping.put("d", new SecondaryMenuItemsListModifier(this, 6));
            mMapping.put("e", new SecondaryMenuItemsListModifier(this, 7));
            mMapping.put("f", new SecondaryMenuItemsListModifier(this, 8));
            mMapping.put("g", new SecondaryMenuItemsListModifier(this, 9));
            mMapping.put("h", new SecondaryMenuItemsListModifier(this, 10));
            mMapping.put("i", new SecondaryMenuItemsListModifier(this, 11));
            mMapping.put("C", new PrimaryMenuItemsListModifier(this, 11));
            mMapping.put("j", new PrimaryMenuItemsListModifier(this, 22));
            mMapping.put("O", new SecondaryMenuItemsListModifier(this, 0));
            mMapping.put("k", new SecondaryMenuItemsListModifier(this, 12));
            mMapping.put("l", new SecondaryMenuItemsListModifier(this, 13));
            mMapping.put("m", new SecondaryMenuItemsListModifier(this, 14));
            Config.isBrowser();
            mMapping.put("n", new SecondaryMenuItemsListModifier(this, 15));
            mMapping.put("o", new SecondaryMenuItemsListModifier(this, 16));
            mMapping.put("p", new SecondaryMenuItemsListModifier(this, 17));
            mMapping.put("q", new PrimaryMenuItemsListModifier(this, 2));
            mMapping.put("r", new PrimaryMenuItemsListModifier(this, 3));
            mMapping.put("H", new PrimaryMenuItemsListModifier(this, 4));
            mMapping.put("s", new PrimaryMenuItemsListModifier(this, 5));
            mMapping.put("t", new PrimaryMenuItemsListModifier(this, 6));
            mMapping.put("u", new PrimaryMenuItemsListModifier(this, 7));
            mMapping.put("v", new PrimaryMenuItemsListModifier(this, 8));
            mMapping.put("w", new PrimaryMenuItemsListModifier(this, 9));
            mMapping.put("x", new PrimaryMenuItemsListModifier(this, 10));
            mMapping.put("y", new PrimaryMenuItemsListModifier(this, 12));
            mMapping.put("z", new PrimaryMenuItemsListModifier(this, 14));
            // Entry for "R", which build keeps only under the dark-mode conditions checked there.
            mMapping.put("R", new PrimaryMenuItemsListModifier(this, 15));
            mMapping.put("1", new PrimaryMenuItemsListModifier(this, 16));
            // "2" and "x" (primary 10 above) are the codes build skips while incognito.
            mMapping.put("2", new PrimaryMenuItemsListModifier(this, 17));
            mMapping.put("4", new PrimaryMenuItemsListModifier(this, 18));
            mMapping.put("6", new PrimaryMenuItemsListModifier(this, 19));
            mMapping.put("7", new PrimaryMenuItemsListModifier(this, 20));
            mMapping.put("8", new PrimaryMenuItemsListModifier(this, 21));
            mMapping.put("9", new PrimaryMenuItemsListModifier(this, 23));
            mMapping.put("A", new PrimaryMenuItemsListModifier(this, 24));
            mMapping.put("B", new PrimaryMenuItemsListModifier(this, 26));
            mMapping.put("G", new PrimaryMenuItemsListModifier(this, 27));
            mMapping.put("J", new PrimaryMenuItemsListModifier(this, 28));
            mMapping.put("L", new PrimaryMenuItemsListModifier(this, 29));
            mMapping.put("N", new SecondaryMenuItemsListModifier(this, 1));
            mMapping.put("P", new SecondaryMenuItemsListModifier(this, 2));
            mMapping.put("Q", new SecondaryMenuItemsListModifier(this, 3));
            mMapping.put("S", new SecondaryMenuItemsListModifier(this, 4));
            // Entry for "T", which build keeps only while the cheaper state currently holds a view
            // model.
            mMapping.put("T", new SecondaryMenuItemsListModifier(this, 5));
        }
        return mMapping;
    }
}
