/*
 * Wraps one position of the MenuAdapter held as parent by the given SwitchModesViewHolder, so a
 * sliding list entry takes its view type and content straight from that adapter at that position.
 */
package com.yandex.omnibarmenu.sliding.adapter;

import com.yandex.imagesearch.SwitchModesViewHolder;
import com.yandex.omnibarmenu.MenuAdapter;
import com.yandex.omnibarmenu.items.AbsItemViewHolder;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;

public final class SlidingMenuItemsProvider$MenuAdapterItem extends AdapterItem {
    public final SwitchModesViewHolder this$0;
    public final int position;

    public SlidingMenuItemsProvider$MenuAdapterItem(SwitchModesViewHolder switchModesViewHolder, int i) {
        this.this$0 = switchModesViewHolder;
        this.position = i;
    }

    @Override
    public final void bind(AbsItemViewHolder absItemViewHolder) {
        // The item and colour theme are read at bind time, so changes to the MenuAdapter's items
        // or theme show on the next bind without new wrappers; position must be a valid index into
        // items.
        MenuAdapter menuAdapter = (MenuAdapter) this.this$0.parent;
        absItemViewHolder.bind((BaseOmnibarMenuItem) menuAdapter.items.get(this.position), (OmnibarMenuColorTheme) menuAdapter.colorTheme);
    }

    @Override
    public final int type() {
        // View types other than 10–13 go to the menu item branch of
        // SlidingMenuWithWidgetsAdapter.onCreateViewHolder.
        return ((MenuAdapter) this.this$0.parent).getItemViewType(this.position);
    }
}
