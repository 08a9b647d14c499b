/*
 * Feeds the horizontal row of the mobile menu. Each submitted item list is diffed with the shared
 * diff callback. Each position gets a fixed-width horizontal item view, bound to its item with the
 * current color theme. updateItemsColor swaps the theme and rebinds every row. A click reads the
 * holder's boundItem and passes it to the replaceable onMenuItemClicked callback.
 */
package com.yandex.browser.commonmenu.adapter;

import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme$Stub;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.commonmenu.items.MobileMenuHorizontalItemView;
import com.yandex.browser.commonmenu.items.MobileMenuHorizontalItemViewHolder;
import com.yandex.browser.commonmenu.items.MobileMenuItemViewHolderProvider;
import com.yandex.omnibarmenu.MenuItemsAdapter;
import com.yandex.omnibarmenu.items.AbsItemViewHolder;
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobileMenuHorizontalItemsAdapter extends ListAdapter implements MenuItemsAdapter {
    public final AccessibilityManagerController accessibilityManagerController;
    /**
     * Every later bind uses this theme; it starts as the stub theme until updateItemsColor
     * supplies another.
     */
    public OmnibarMenuColorTheme colorTheme;
    public final boolean isEnabled = true;
    public final MobileMenuItemViewHolderProvider menuItemViewHolderProvider;
    /**
     * Public and non-final so the owner can reassign it; the default ignores the item and returns
     * Unit.
     */
    public Function1 onMenuItemClicked;

    public MobileMenuHorizontalItemsAdapter(MobileMenuItemViewHolderProvider menuItemViewHolderProvider, AccessibilityManagerController accessibilityManagerController) {
        super(MobileMenuHorizontalItemsAdapterKt.diffCallback);
        this.menuItemViewHolderProvider = menuItemViewHolderProvider;
        this.accessibilityManagerController = accessibilityManagerController;
        this.colorTheme = OmnibarMenuColorTheme$Stub.INSTANCE;
        this.onMenuItemClicked = item -> Unit.INSTANCE;
    }

    public final void enableLandscapeMode() {
    }

    public final void enablePortraitMode() {
    }

    public final void enableOpenFlatMode() {
    }

    public final void updateItemsColor(OmnibarMenuColorTheme omnibarMenuColorTheme) {
        this.colorTheme = omnibarMenuColorTheme;
        // Colors are applied only in bind, so rows already on screen repaint only after a full
        // notifyDataSetChanged.
        notifyDataSetChanged();
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        MobileMenuItemViewHolderProvider provider = this.menuItemViewHolderProvider;
        MobileMenuHorizontalItemView view = new MobileMenuHorizontalItemView(provider.context, null, 0, 6, null);
        // Width comes from the provider, which picks the grid or the horizontal dimension; -2 is
        // WRAP_CONTENT, so height follows the content.
        view.setLayoutParams(new ViewGroup.LayoutParams(provider.horizontalItemWidth, -2));
        MobileMenuHorizontalItemViewHolder holder = new MobileMenuHorizontalItemViewHolder(view, provider.highlightedMenuItemAnimation);
        // Reads boundItem at click time rather than capturing an item, so a recycled holder
        // reports the item it was last bound to, and a click before the first bind is ignored.
        view.setOnClickListener(v -> {
            BaseOmnibarMenuItem item = holder.boundItem;
            if (item != null) {
                this.onMenuItemClicked.invoke(item);
            }
        });
        return holder;
    }

    /**
     * Every holder must be an AbsItemViewHolder and every list element a BaseOmnibarMenuItem;
     * anything else throws ClassCastException.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((AbsItemViewHolder) viewHolder).bind((BaseOmnibarMenuItem) getCurrentList().get(position), this.colorTheme);
    }

    public final void updateItems(List list) {
        list.isEmpty();
        // ListAdapter computes the diff against the current list off the main thread and applies
        // it when done.
        submitList(list);
    }
}
