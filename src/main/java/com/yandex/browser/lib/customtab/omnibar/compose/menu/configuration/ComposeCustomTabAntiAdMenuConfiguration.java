/*
 * Holds a fixed list of menu items, taken from the cues of the given PgsSubtitle, and routes their
 * clicks to one outer listener. setListener stores that listener and then binds every item to the
 * same ComposeMenuItemClickListener. ComposeBaseMenuItem.onClick later reads this object's
 * listener field through that binding.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration;

import com.google.android.exoplayer2.text.pgs.PgsSubtitle;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItem;
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItemClickListener;

import java.util.Iterator;
import java.util.List;

public final class ComposeCustomTabAntiAdMenuConfiguration implements ComposeMenuConfiguration {
    public final List items;
    /**
     * Null until setListener runs, and clicks are dropped while it is null.
     */
    public CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 listener;
    /**
     * Built with this object and id 16. For id 16, ComposeBaseMenuItem.onClick casts f$0 back to
     * this class, so the id and the owner type must stay paired.
     */
    public final ComposeMenuItemClickListener itemListener =
            new ComposeMenuItemClickListener(this, 16);

    public ComposeCustomTabAntiAdMenuConfiguration(PgsSubtitle pgsSubtitle) {
        this.items = pgsSubtitle.cues;
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final String getStatSource() {
        return "custom tab";
    }

    @Override
    public final void setListener(CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 listener) {
        this.listener = listener;
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((ComposeMenuItem) it.next()).setListener(this.itemListener);
        }
    }
}
