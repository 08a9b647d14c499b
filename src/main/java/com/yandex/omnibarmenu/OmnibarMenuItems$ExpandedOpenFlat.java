/*
 * Implements the menu's state machine: each instance is one of six states fixed by kind, and each
 * event callback replaces the owner's state field with the state that follows. Collapse and expand
 * keep the orientation, while rotations keep collapsed or expanded and also switch the adapter
 * into the new layout mode. Rotations out of an expanded state then call notifyDataSetChanged so
 * every visible item rebinds; collapsed states only switch the mode. Events that do not fit a
 * kind, such as collapsing a collapsed state or rotating to the orientation already shown, hit the
 * default branch and change nothing.
 */
package com.yandex.omnibarmenu;

import androidx.recyclerview.widget.RecyclerView;

public final class OmnibarMenuItems$ExpandedOpenFlat extends OmnibarMenuItems$State {
    // Which menu state this instance represents: 0 expanded open-flat, 1 collapsed landscape,
    // 2 collapsed open-flat, 3 collapsed portrait, 4 expanded landscape, 5 expanded portrait.
    public final int kind;
    /**
     * The owner whose state field is reassigned and whose adapter is switched; all six state
     * objects of one owner point back to it.
     */
    public final OmnibarMenuItems items;

    /**
     * The kind must be 0 to 5; any other value makes every callback a no-op.
     */
    public OmnibarMenuItems$ExpandedOpenFlat(OmnibarMenuItems omnibarMenuItems, int i) {
        this.kind = i;
        this.items = omnibarMenuItems;
    }

    /**
     * Only the expanded kinds 0, 4 and 5 react, moving to the collapsed state of the same
     * orientation; collapsed kinds are ignored.
     */
    @Override
    public void onCollapsed() {
        switch (this.kind) {
            case 0: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.collapsedOpenFlatState;
                return;
            }
            case 4: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.collapsedLandscapeState;
                return;
            }
            case 5: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.collapsedPortraitState;
                return;
            }
            default:
        }
    }

    /**
     * Mirror of onCollapsed: the collapsed kinds 1, 2 and 3 move to the expanded state of the same
     * orientation.
     */
    @Override
    public void onExpanded() {
        switch (this.kind) {
            case 1: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.expandedLandscapeState;
                return;
            }
            case 2: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.expandedOpenFlatState;
                return;
            }
            case 3: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.expandedPortraitState;
                return;
            }
            default:
        }
    }

    /**
     * Kinds 1 and 4 are already landscape and fall to the default branch. Example: kind 5,
     * expanded portrait, becomes expanded landscape, enables landscape mode and refreshes the
     * whole list. Kind 3 becomes collapsed landscape with only the mode switch.
     */
    @Override
    public void onRotateToLandscape() {
        switch (this.kind) {
            case 0: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.expandedLandscapeState;
                MenuItemsAdapter menuItemsAdapter = omnibarMenuItems.menuAdapter;
                menuItemsAdapter.enableLandscapeMode();
                ((RecyclerView.Adapter) menuItemsAdapter).notifyDataSetChanged();
                return;
            }
            case 2: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.collapsedLandscapeState;
                omnibarMenuItems.menuAdapter.enableLandscapeMode();
                return;
            }
            case 3: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.collapsedLandscapeState;
                omnibarMenuItems.menuAdapter.enableLandscapeMode();
                return;
            }
            case 5: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.expandedLandscapeState;
                MenuItemsAdapter menuItemsAdapter = omnibarMenuItems.menuAdapter;
                menuItemsAdapter.enableLandscapeMode();
                ((RecyclerView.Adapter) menuItemsAdapter).notifyDataSetChanged();
                return;
            }
            default:
        }
    }

    /**
     * Kinds 0 and 2 are already open-flat. The others move to the open-flat state of the same
     * collapsed or expanded kind, and only the expanded kinds 4 and 5 refresh the list.
     */
    @Override
    public void onRotateToOpenFlat() {
        switch (this.kind) {
            case 1: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.collapsedOpenFlatState;
                omnibarMenuItems.menuAdapter.enableOpenFlatMode();
                return;
            }
            case 3: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.collapsedOpenFlatState;
                omnibarMenuItems.menuAdapter.enableOpenFlatMode();
                return;
            }
            case 4: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.expandedOpenFlatState;
                MenuItemsAdapter menuItemsAdapter = omnibarMenuItems.menuAdapter;
                menuItemsAdapter.enableOpenFlatMode();
                ((RecyclerView.Adapter) menuItemsAdapter).notifyDataSetChanged();
                return;
            }
            case 5: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.expandedOpenFlatState;
                MenuItemsAdapter menuItemsAdapter = omnibarMenuItems.menuAdapter;
                menuItemsAdapter.enableOpenFlatMode();
                ((RecyclerView.Adapter) menuItemsAdapter).notifyDataSetChanged();
                return;
            }
            default:
        }
    }

    /**
     * Kinds 3 and 5 are already portrait. From 0 and 4 the expanded portrait state is entered with
     * a full refresh; from 1 and 2 the collapsed portrait state is entered with only the mode
     * switch.
     */
    @Override
    public void onRotateToPortrait() {
        switch (this.kind) {
            case 0: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.expandedPortraitState;
                MenuItemsAdapter menuItemsAdapter = omnibarMenuItems.menuAdapter;
                menuItemsAdapter.enablePortraitMode();
                ((RecyclerView.Adapter) menuItemsAdapter).notifyDataSetChanged();
                return;
            }
            case 1: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.collapsedPortraitState;
                omnibarMenuItems.menuAdapter.enablePortraitMode();
                return;
            }
            case 2: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.collapsedPortraitState;
                omnibarMenuItems.menuAdapter.enablePortraitMode();
                return;
            }
            case 4: {
                OmnibarMenuItems omnibarMenuItems = this.items;
                omnibarMenuItems.state = omnibarMenuItems.expandedPortraitState;
                MenuItemsAdapter menuItemsAdapter = omnibarMenuItems.menuAdapter;
                menuItemsAdapter.enablePortraitMode();
                ((RecyclerView.Adapter) menuItemsAdapter).notifyDataSetChanged();
                return;
            }
            default:
        }
    }
}
