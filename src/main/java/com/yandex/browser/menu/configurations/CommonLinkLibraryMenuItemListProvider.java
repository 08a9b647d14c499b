/*
 * Puts together the ordered entry list for the tab-list menu from nine injected sources. Four
 * sources always add an entry. The other five are Optional values wrapping a Lazy and add an entry
 * only when present. Nothing is read when the provider is built; all sources are read in get.
 */
package com.yandex.browser.menu.configurations;

import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;

import javax.inject.Provider;

public final class CommonLinkLibraryMenuItemListProvider implements Provider {
    /**
     * Each Optional field holds a Lazy when present, which get unwraps before calling it; a Lazy
     * field is called directly.
     */
    public final Optional optionalItem0;
    public final Lazy itemProvider1;
    public final Optional optionalItem2;
    public final Lazy itemProvider3;
    public final Optional optionalItem4;
    public final Optional optionalItem5;
    public final Optional mPowerModeMenuItem;
    public final Lazy mPowerModeWidget;
    public final Lazy mHistoryWidget;

    public CommonLinkLibraryMenuItemListProvider(Optional optionalItem0, Lazy itemProvider1, Optional optionalItem2, Lazy itemProvider3, Optional optionalItem4, Optional optionalItem5, Optional mPowerModeMenuItem, Lazy mPowerModeWidget, Lazy historyWidgetProvider) {
        this.optionalItem0 = optionalItem0;
        this.itemProvider1 = itemProvider1;
        this.optionalItem2 = optionalItem2;
        this.itemProvider3 = itemProvider3;
        this.optionalItem4 = optionalItem4;
        this.optionalItem5 = optionalItem5;
        this.mPowerModeMenuItem = mPowerModeMenuItem;
        this.mPowerModeWidget = mPowerModeWidget;
        this.mHistoryWidget = historyWidgetProvider;
    }

    @Override
    public final Object get() {
        // The entries are added in a fixed order, so this order is the order in the menu; moving a
        // block moves that menu entry.
        ArrayList list = new ArrayList();
        // An absent Optional is skipped with no gap, so later entries move up. For example, with
        // only optionalItem2 present the list holds five entries: itemProvider1, optionalItem2,
        // itemProvider3, the power-mode widget and the history widget.
        if (this.optionalItem0.isPresent()) {
            list.add(((Lazy) this.optionalItem0.get()).get());
        }
        list.add(this.itemProvider1.get());
        if (this.optionalItem2.isPresent()) {
            list.add(((Lazy) this.optionalItem2.get()).get());
        }
        list.add(this.itemProvider3.get());
        if (this.optionalItem4.isPresent()) {
            list.add(((Lazy) this.optionalItem4.get()).get());
        }
        if (this.optionalItem5.isPresent()) {
            list.add(((Lazy) this.optionalItem5.get()).get());
        }
        if (this.mPowerModeMenuItem.isPresent()) {
            list.add(((Lazy) this.mPowerModeMenuItem.get()).get());
        }

        // The two widgets are always added and always come last, so the list has between four and
        // nine entries.
        list.add(this.mPowerModeWidget.get());
        list.add(this.mHistoryWidget.get());
        return list;
    }
}
