/*
 * Menu configuration listing the browser extension actions of the current tab. prepare rebuilds
 * everything: it destroys any previous ExtensionActionsContainer, creates a new one from the tab's
 * WebContents and, when it holds actions, fills the item array with the back item, one
 * ProtectMenuItem per action and the more item, each given mItemListener. getItems only returns
 * what the last prepare built, and the container is also destroyed when the activity is destroyed.
 */
package com.yandex.browser.menu.configurations;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.MenuListener;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.items.MenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.items.antiad.AntiAdBackMenuItem;
import com.yandex.browser.menu.items.print.PrintMenuItem;
import com.yandex.browser.menu.items.protect.ProtectMenuItem;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.chrome.browser.yandex.extensions.ExtensionActionViewBridge;
import org.chromium.chrome.browser.yandex.extensions.ExtensionActionsContainer;
import org.chromium.content_public.browser.WebContents;

public final class ExtensionsMenuConfiguration implements MenuConfiguration, ActivityDestroy {
    public final MenuItemLayoutControllerFactory mLayoutControllerFactory;
    public final AntiAdBackMenuItem mExtensionsBackMenuItem;
    public final PrintMenuItem mExtensionsMoreMenuItem;
    public ExtensionActionsContainer mExtensionActionsContainer;
    public MenuItem[] mItems;
    public MenuListener mListener;
    /**
     * Attached to items only in prepare; setListener just stores the menu listener and does not
     * touch existing items.
     */
    public final KeyboardTeaser mItemListener = new KeyboardTeaser(this);

    public ExtensionsMenuConfiguration(MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, AntiAdBackMenuItem antiAdBackMenuItem, PrintMenuItem printMenuItem, ActivityCallbackDispatcher activityCallbackDispatcher) {
        mLayoutControllerFactory = menuItemLayoutControllerFactory;
        mExtensionsBackMenuItem = antiAdBackMenuItem;
        mExtensionsMoreMenuItem = printMenuItem;
        // Starts empty so getItems does not return null before prepare runs.
        mItems = new MenuItem[0];
        // Registers itself with the dispatcher; onActivityDestroy is the matching callback.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final String getStatSource() {
        return "extensions";
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        ExtensionActionsContainer cont = this.mExtensionActionsContainer;
        if (cont != null) {
            cont.destroy();
        }
    }

    @Override
    public final void setListener(MenuListener listener) {
        mListener = listener;
    }

    @Override
    public final void prepare(BrowserMenuTabController menuTabController) {
        ExtensionActionsContainer cont = this.mExtensionActionsContainer;
        // Tearing down the old container and clearing the items first means a tab without
        // WebContents, or one with an empty action list, leaves an empty item array rather than
        // the previous tab's items.
        if (cont != null) {
            cont.destroy();
            this.mExtensionActionsContainer = null;
            this.mItems = new MenuItem[0];
        }
        // A null controller is accepted and treated like a tab with no WebContents.
        WebContents contents = menuTabController != null ? menuTabController.getWebContents() : null;
        if (contents != null) {
            mExtensionActionsContainer = new ExtensionActionsContainer(contents);
        }
        ExtensionActionsContainer container = this.mExtensionActionsContainer;
        if (container != null) {
            ArrayList actions = container.mActions;
            // Example: three actions give five items: back first, then the three action items,
            // then more last.
            if (!actions.isEmpty()) {
                ArrayList protectItems = new ArrayList();
                protectItems.add(mExtensionsBackMenuItem);
                Iterator it = actions.iterator();
                while (it.hasNext()) {
                    protectItems.add(new ProtectMenuItem(mLayoutControllerFactory, menuTabController, (ExtensionActionViewBridge) it.next()));
                }
                protectItems.add(mExtensionsMoreMenuItem);
                MenuItem[] protectArray = new MenuItem[protectItems.size()];
                protectItems.toArray(protectArray);
                mItems = protectArray;
                MenuItem[] menuArray = this.mItems;
                // New action items are created on each prepare, so the listener has to be attached
                // again every time.
                for (MenuItem item : menuArray) {
                    item.setListener(mItemListener);
                }
            }
        }
    }

    @Override
    public final MenuItem[] getItems() {
        return mItems;
    }
}
