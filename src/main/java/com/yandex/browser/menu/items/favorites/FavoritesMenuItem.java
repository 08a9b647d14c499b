/*
 * Drives the menu item that adds the current page to favorites or removes it. updateItem resets
 * the view, then, when a page URL and the favorites facade are both available, queues a lookup of
 * that URL after native init with a callback tied to this item. setupView turns a state code into
 * visibility, the in-favorites flag, and the matching icon and text. That flag then decides both
 * the statistics key and which action a click takes: adding the page at once, or, for an existing
 * favorite, storing the add action for restoring and queueing work on the URL.
 */
package com.yandex.browser.menu.items.favorites;

import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.favorites.FavoritesHelper;
import com.yandex.browser.favorites.NewFavoritesFacade;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.MenuTabProvider;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutController;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.newfavorites.NewFavoritesUIService;
import com.yandex.browser.newfavorites.NewFavoritesUIService$$ExternalSyntheticLambda1;
import com.yandex.browser.newfavorites.NewFavoritesUIService$$ExternalSyntheticLambda2;
import com.yandex.browser.tabs.ITitle;
import com.yandex.io.JniAliceCapability$$ExternalSyntheticLambda11;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import org.chromium.base.Promise$$ExternalSyntheticLambda1;

public final class FavoritesMenuItem extends BaseMenuItem {
    public final FavoritesHelper mFavoritesHelper;
    public final Lazy mTabProvider;
    public final SplitInstallReporter mViewUpdater;
    /**
     * Starts false, so the item stays hidden until setupView is called with a state other than -1.
     */
    public boolean mEnabled;
    /**
     * Last state passed to setupView; getStatString and onItemClick both read it, so they follow
     * the latest view setup rather than a fresh lookup.
     */
    public boolean mIsInFavorites;

    public FavoritesMenuItem(final MenuItemLayoutControllerFactory layoutControllerFactory,
                             final SplitInstallReporter viewUpdater,
                             final Lazy tabProvider,
                             final FavoritesHelper favoritesHelper) {
        super(layoutControllerFactory.createRegularController(R.id.bro_menu_item_add_favorites_item));
        mViewUpdater = viewUpdater;
        mTabProvider = tabProvider;
        mFavoritesHelper = favoritesHelper;
    }

    /**
     * Reports removal when the last setupView marked the page as a favorite, otherwise addition.
     */
    public String getStatString() {
        return this.mIsInFavorites ? "favorites delete" : "favorites on";
    }

    public void onItemClick() {
        BrowserMenuTabController tab = ((MenuTabProvider) mTabProvider.get()).getActiveTabForMenu();
        ITitle title = tab != null ? tab.getTitle() : null;
        final String url = tab != null ? tab.getUrl() : null;
        // Nothing happens when there is no active tab or the tab has no URL. The bookmark itself
        // uses the title's URL and text, not this tab URL.
        if (url != null) {
            boolean isInFavorites = mIsInFavorites;
            String titleUrl = title.getUrl();
            String text = title.getText();
            // An empty title URL, or a favorites facade that holds no value, also makes the click
            // a no-op.
            if (titleUrl.length() != 0) {
                Object facadeValue = mFavoritesHelper.favoritesFacade.value;
                if (facadeValue != null) {
                    NewFavoritesFacade facade = (NewFavoritesFacade) ((Lazy) facadeValue).get();
                    JniAliceCapability$$ExternalSyntheticLambda11 addToFavorites =
                            new JniAliceCapability$$ExternalSyntheticLambda11(facade, titleUrl, text, 16, 4);
                    // Already in favorites: the URL is passed to the UI service to run after
                    // native init, and the early return keeps the add below from running.
                    if (isInFavorites) {
                        // Keep the add action so the removed bookmark can be restored.
                        facade.restoreBookmarkHelper.restoreAction = addToFavorites;
                        NewFavoritesUIService newFavoritesUIService = facade.newFavoritesUIService;
                        newFavoritesUIService.runAfterNativeInit(
                                new NewFavoritesUIService$$ExternalSyntheticLambda1(titleUrl));
                        return;
                    }
                    // Not yet a favorite: the add runs straight away with the title URL and text.
                    addToFavorites.run();
                }
            }
        }
    }

    // -1 hides the item, 1 means the page is already in favorites.
    public void setupView(int state) {
        // Any state other than -1 enables the item, and anything but 1 means not in favorites. For
        // example, 2 enables the item with the not-in-favorites icon and text. A -1 leaves
        // mIsInFavorites and the layout as they were.
        if (state == -1) {
            mEnabled = false;
        } else {
            mEnabled = true;
            mIsInFavorites = (state == 1);
            MenuItemLayoutController layoutController = mLayoutController;
            MenuResourceProvider resourceProvider = (MenuResourceProvider) mViewUpdater.reporter;
            if (mIsInFavorites) {
                layoutController.setIconStart(resourceProvider.getDrawableId(45));
                layoutController.setText(resourceProvider.getStringId(91));
            } else {
                layoutController.setIconStart(resourceProvider.getDrawableId(44));
                layoutController.setText(resourceProvider.getStringId(90));
            }
        }
    }

    /**
     * Visibility follows mEnabled, which only setupView changes.
     */
    public boolean shouldBeShown() {
        return mEnabled;
    }

    /**
     * Refreshes the item: after the base refresh it reads the current tab URL, resets the view,
     * and asks for that URL's favorites state asynchronously.
     */
    public void updateItem() {
        super.updateItem();
        BrowserMenuTabController tab = ((MenuTabProvider) mTabProvider.get()).getActiveTabForMenu();
        final String currentUrl = tab != null ? tab.getUrl() : null;

        // State 2 is neither -1 nor 1, so the item is shown in its add form before any lookup. It
        // stays that way here when there is no URL or no facade.
        setupView(2);
        if (currentUrl != null) {
            MainReporterInstance$$ExternalSyntheticLambda0 stateCallback =
                    new MainReporterInstance$$ExternalSyntheticLambda0(this, 26);
            // The lookup is only queued when the facade holds a value. The UI service runs it
            // after native init and passes its result to the callback that wraps this item's
            // callback and the URL.
            Object facadeValue = mFavoritesHelper.favoritesFacade.value;
            if (facadeValue != null) {
                NewFavoritesUIService newFavoritesUIService =
                        ((NewFavoritesFacade) ((Lazy) facadeValue).get()).newFavoritesUIService;
                Promise$$ExternalSyntheticLambda1 resultCallback =
                        new Promise$$ExternalSyntheticLambda1(7, stateCallback, currentUrl);
                newFavoritesUIService.runAfterNativeInit(
                        new NewFavoritesUIService$$ExternalSyntheticLambda2(newFavoritesUIService, currentUrl,
                                resultCallback));
            }
        }
    }
}
