/*
 * Turns the menu entries that the launching app put in its intent extras into SimpleMenuItem
 * entries. Each entry fires the app's PendingIntent through
 * CustomTabDataHandler$SendPendingIntentRunnable. The items are built on the first getItems call
 * and cached in mItems, so later calls return the same array and do not reread the intent. Each
 * built item gets mItemListener as its listener. mListener is stored by setListener but is not
 * read in this file.
 */
package com.yandex.browser.customtab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.MenuListener;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.configurations.MenuConfiguration;
import com.yandex.browser.menu.items.MenuItem;
import com.yandex.browser.menu.items.SimpleMenuItem;
import com.yandex.browser.passman.ActivityHolder;

import java.util.ArrayList;

public final class CustomTabUpperMenuConfiguration implements MenuConfiguration {
    public final CustomTabDataHandler mDataHandler;
    /**
     * Null until the first getItems call, then the cached result, which may be empty.
     */
    public MenuItem[] mItems;
    public MenuListener mListener;
    public final ActivityHolder mItemListener = new ActivityHolder(this, 3);

    @Override
    public final void prepare(BrowserMenuTabController browserMenuTabController) {
    }

    @Override
    public final void setListener(MenuListener listener) {
        this.mListener = listener;
    }

    @Override
    public final String getStatSource() {
        return "custom tab";
    }

    public CustomTabUpperMenuConfiguration(CustomTabDataHandler featuresCommon) {
        this.mDataHandler = featuresCommon;
    }

    // Builds the menu items passed by the calling app in the custom tab intent.
    @Override
    public final MenuItem[] getItems() {
        // An empty result is cached as well, so a missing or unreadable extra is not looked up
        // again on later calls.
        if (this.mItems == null) {
            CustomTabDataHandler dataHandler = this.mDataHandler;
            // The intent is taken from the data handler through Storage's mPreferences field and
            // may be null. A null intent yields no items.
            Intent intent = (Intent) ((Storage) dataHandler.mParamOverrideMap).mPreferences;
            ArrayList<Bundle> menuItems;
            if (intent != null) {
                try {
                    // Reading a parcelable list can throw at runtime when the extras fail to
                    // unparcel. That case is treated the same as having no menu items.
                    menuItems = intent.getParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS");
                } catch (RuntimeException e) {
                    menuItems = null;
                }
            } else {
                menuItems = null;
            }
            MenuItem[] menuItemArr;
            if (menuItems == null) {
                menuItemArr = new MenuItem[0];
            } else {
                // The list is sized to the number of bundles, which is an upper bound because
                // incomplete entries are dropped.
                ArrayList arrayList = new ArrayList(menuItems.size());
                for (Bundle bundle : menuItems) {
                    String string = bundle.getString("android.support.customtabs.customaction.MENU_ITEM_TITLE");
                    PendingIntent pendingIntent = (PendingIntent) bundle.getParcelable("android.support.customtabs.customaction.PENDING_INTENT");
                    SimpleMenuItem simpleMenuItem = null;
                    // Entries that lack either a title or a PendingIntent are skipped, and the
                    // rest keep their order. For example, 3 bundles where one has no title give 2
                    // items.
                    if (string != null && pendingIntent != null) {
                        simpleMenuItem = new SimpleMenuItem((Activity) dataHandler.mManager, string, new CustomTabDataHandler$SendPendingIntentRunnable(dataHandler, pendingIntent));
                    }
                    if (simpleMenuItem != null) {
                        arrayList.add(simpleMenuItem);
                    }
                }
                menuItemArr = (MenuItem[]) arrayList.toArray(new MenuItem[arrayList.size()]);
            }
            // The listener is attached only here, once, when the array is first built.
            for (MenuItem menuItem : menuItemArr) {
                menuItem.setListener(this.mItemListener);
            }
            this.mItems = menuItemArr;
        }
        return this.mItems;
    }
}
