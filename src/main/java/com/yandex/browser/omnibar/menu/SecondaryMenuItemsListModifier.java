/*
 * Appends one kind of omnibar menu item for MenuConfigurationBuilder.build, as
 * PrimaryMenuItemsListModifier does, but for a separate set of kind numbers. getMap chooses the
 * kind, and addMenuItemToList switches on it. Most cases read one controller from the builder and
 * add its item only when present. Kind 9 chooses between two controllers. The default case builds
 * a downloads item directly, from resource ids and a MenuItemClickListener of kind 2.
 */
package com.yandex.browser.omnibar.menu;

import com.yandex.browser.menu.items.download.DownloadsMenuItem;
import com.yandex.omnibarmenu.items.OmnibarMenuItemProvider;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;

public final class SecondaryMenuItemsListModifier implements MenuConfigurationBuilder.MenuItemsListModifier {


    /**
     * Set by getMap, from 0 to 17. Kind 17, and any value outside 0 to 16, reaches the default
     * downloads case.
     */
    private final int kind;
    private final MenuConfigurationBuilder target;

    public SecondaryMenuItemsListModifier(MenuConfigurationBuilder menuConfigurationBuilder, int i) {
        super();
        this.kind = i;
        this.target = menuConfigurationBuilder;

    }


    @Override
    public final void addMenuItemToList(ArrayList arrayList) {
        // Kind numbers here are separate from PrimaryMenuItemsListModifier's, so the same number
        // selects a different item in the other class.
        switch (this.kind) {
            case 0:
               MenuConfigurationBuilder.addMenuItem(arrayList, this.target.mAliceReaderMenuItemController);
            return;
            case 1: {

               Optional optional = this.target.mNewFavorites;
               optional.ifPresent(arrayList::add);


            }
            return;
                case 2: {
                         MenuConfigurationBuilder.addMenuItem(arrayList, this.target.mWhoCallsMenuItemController);
                }
                    return;
                case 3: {
                                MenuConfigurationBuilder.addMenuItem(arrayList,this.target.mReadabilityModeMenuItemController);
                        }
                            return;
            case 4: {

                        Optional optional = this.target.mSummarizationMenuItemController;
                        if (optional.isPresent()) {
                            arrayList.add(((OmnibarMenuItemProvider) optional.get()).getMenuItem());
                        }

                    }
                            return;
            case 5: {
          Optional optional = this.target.mAliceCheaperMenuItemController;

          if (optional.isPresent()) {
            arrayList.add(((OmnibarMenuItemProvider) optional.get()).getMenuItem());
          }


        }
        return;
        case 6: {
           MenuConfigurationBuilder.addMenuItem(arrayList,this.target.mHistoryMenuItemController);
        }
        return;
        case 7: {
             // The dashboard provider is resolved through get() on each call and always added.
             MenuConfigurationBuilder.addMenuItem(arrayList,
                     (OmnibarMenuItemProvider) this.target.mDashboardMenuItemController.get());
        }
        return;
        case 8: {

            MenuConfigurationBuilder.addMenuItem(arrayList,this.target.mShortcutMenuItemController);
        }
        return;

        // At most one of the two items is added. The add-favorite controller wins when present,
        // and the bookmark item is used only when it is absent. If neither is present, nothing is
        // added.
        case 9: {
            MenuConfigurationBuilder builder9 = this.target;
            Optional bookmark = builder9.mBookmarkMenuItemController;
            Optional addFavorite = builder9.mAddFavoriteMenuItemController;

            if (addFavorite.isPresent()) {
                arrayList.add(((OmnibarMenuItemProvider) addFavorite.get()).getMenuItem());
            } else if (bookmark.isPresent()) {
                arrayList.add(((OmnibarMenuItemProvider) bookmark.get()).getMenuItem());
            } else {
                builder9.mNewFavorites.getClass();
            }


        }
        return;

        case 10:{
           MenuConfigurationBuilder.addMenuItem(arrayList,this.target.mShareMenuItemController);
        }
        return;
        case 11: {

            MenuConfigurationBuilder.addMenuItem(arrayList,this.target.mTranslatorMenuItemController);
        }
        return;
        case 12:{
                        MenuConfigurationBuilder.addMenuItem(arrayList,this.target.mFullSiteMenuItemController);
         }
         return;
        case 13:{
              MenuConfigurationBuilder.addMenuItem(arrayList,this.target.mSettingsMenuItemController);
         }
         return;
        case 14:{
        MenuConfigurationBuilder.addMenuItem(arrayList,this.target.mForwardMenuController);
          }
       return;

        case 15:{
        MenuConfigurationBuilder.addMenuItem(arrayList,this.target.mPersonalDataMenuItemController);
        }
        return;
        case 16: MenuConfigurationBuilder.addMenuItem(arrayList,this.target.mCardsListMenuItemController);
          return;
        // The downloads item is added only when present. It is built from fixed resource ids with
        // its flag set to true. Its click listener uses kind 2, which calls the same
        // DownloadsMenuItem's onItemClick.
        default: {
        MenuConfigurationBuilder builder17 = this.target;
        Optional downloadsMenuItem = builder17.mDownloadsMenuItem;
        if (downloadsMenuItem.isPresent()) {
            DownloadsMenuItem presentDownloadsMenuItem = (DownloadsMenuItem) downloadsMenuItem.get();
            DownloadsMenuItem clickedDownloadsMenuItem = (DownloadsMenuItem) downloadsMenuItem.get();
            builder17.addMenuItem(
                    arrayList,
                    38,
                    78,
                    "downloads",
                    new MenuItemClickListener(clickedDownloadsMenuItem, 2),
                    true,
                    Integer.valueOf(R.string.bro_menu_downloads_info));
        }


        }

        }
    }
}
