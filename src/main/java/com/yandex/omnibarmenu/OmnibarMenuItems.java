/*
 * Holds the menu's item list, its adapter and the current layout state, which starts in collapsed
 * portrait. The six state objects are built here with kinds 0 to 5 and move state among themselves
 * on collapse, expand and rotation events. onShowMenu rebinds every item and refreshes the
 * adapter, and theme changes are forwarded to the adapter's item colors.
 */
package com.yandex.omnibarmenu;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem;
import com.yandex.omnibarmenu.theme.OmnibarMenuColorTheme;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OmnibarMenuItems implements ThemeChangedObserver {
    public final MenuItemsAdapter menuAdapter;
    public final OmnibarMenuItems$ChangeListener changeListener;
    /**
     * Starts empty, so calling onShowMenu before items are set only refreshes the adapter. Every
     * element must be a BaseOmnibarMenuItem, or the loop in onShowMenu throws ClassCastException.
     */
    public List items;
    public OmnibarMenuItems$State state;
    public final OmnibarMenuItems$ExpandedOpenFlat expandedOpenFlatState;
    public final OmnibarMenuItems$ExpandedOpenFlat collapsedLandscapeState;
    public final OmnibarMenuItems$ExpandedOpenFlat collapsedOpenFlatState;
    public final OmnibarMenuItems$ExpandedOpenFlat collapsedPortraitState;
    public final OmnibarMenuItems$ExpandedOpenFlat expandedLandscapeState;
    public final OmnibarMenuItems$ExpandedOpenFlat expandedPortraitState;

    public OmnibarMenuItems(MenuItemsAdapter menuItemsAdapter) {
        this.menuAdapter = menuItemsAdapter;
        this.changeListener = new OmnibarMenuItems$ChangeListener(this);
        this.items = CollectionsKt.emptyList();
        this.collapsedPortraitState = new OmnibarMenuItems$ExpandedOpenFlat(this, 3);
        this.collapsedLandscapeState = new OmnibarMenuItems$ExpandedOpenFlat(this, 1);
        this.collapsedOpenFlatState = new OmnibarMenuItems$ExpandedOpenFlat(this, 2);
        this.expandedPortraitState = new OmnibarMenuItems$ExpandedOpenFlat(this, 5);
        this.expandedLandscapeState = new OmnibarMenuItems$ExpandedOpenFlat(this, 4);
        this.expandedOpenFlatState = new OmnibarMenuItems$ExpandedOpenFlat(this, 0);
        // Assigned after all six states exist, since any of them may set state to another.
        this.state = this.collapsedPortraitState;
    }

    public final void onShowMenu() {
        for (BaseOmnibarMenuItem baseOmnibarMenuItem : (List<BaseOmnibarMenuItem>) this.items) {
            baseOmnibarMenuItem.onBind();
        }
        ((RecyclerView.Adapter) this.menuAdapter).notifyDataSetChanged();
    }

    @Override
    public final void onThemeChanged(OmnibarMenuColorTheme omnibarMenuColorTheme) {
        this.menuAdapter.updateItemsColor(omnibarMenuColorTheme);
    }
}
