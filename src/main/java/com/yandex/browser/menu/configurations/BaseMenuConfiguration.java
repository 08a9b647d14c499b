/*
 * Base for menu configurations whose items come from a list that subclasses supply through
 * getItemList, which getItems turns once into a cached array. setListener stores the menu listener
 * and hands every item the shared mItemListener, building the array first if needed. Widgets are
 * fixed at construction and prepare is an empty final method, so the item set never changes per
 * tab.
 */
package com.yandex.browser.menu.configurations;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.MenuListener;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.items.MenuItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class BaseMenuConfiguration implements MenuConfiguration {
    public final List mWidgets;
    public MenuListener mListener;
    public MenuItem[] mItems;
    public final TabSyncerReporter mItemListener = new TabSyncerReporter(this);

    public BaseMenuConfiguration() {
        this(Collections.emptyList());
    }

    public BaseMenuConfiguration(List widgets) {
        mWidgets = Collections.unmodifiableList(widgets);
    }

    @Override
    public final List getWidgets() {
        return mWidgets;
    }

    @Override
    public final void prepare(BrowserMenuTabController menuTabController) {
    }

    public abstract List getItemList();

    @Override
    public final void setListener(MenuListener listener) {
        mListener = listener;

        for (MenuItem item : getItems()) {
            item.setListener(mItemListener);
        }
    }

    @Override
    public final MenuItem[] getItems() {
        // Built on the first call only; later calls, including the one inside setListener, return
        // the same array, so getItemList runs once per instance. Each list element must be a
        // MenuItem, or the cast below throws ClassCastException.
        if (mItems == null) {
            List itms = getItemList();
            MenuItem[] itemArray = new MenuItem[itms.size()];
            int i = 0;
            for (Iterator it = itms.iterator(); it.hasNext(); ) {
                itemArray[i] = (MenuItem) it.next();
                i++;
            }
            mItems = itemArray;
        }
        return mItems;
    }
}
