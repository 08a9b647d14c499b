/*
 * Collects the settings and items for a phone context menu and, in create, turns them into a menu
 * object. Callers set the public fields and call addItem any number of times, then call create;
 * the classId chosen at construction decides which concrete menu class create instantiates, while
 * every other step is the same for both. create copies the layout, margins, controller, listener
 * and title onto the menu, picks an adapter and appends the collected items to it.
 */
package com.yandex.browser.ui.popup.menu;

import android.app.Activity;
import android.widget.AbsListView;

import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu$ContextMenuListener;
import com.yandex.browser.ui.popup.menu.base.ContextMenuController;
import com.yandex.browser.ui.popup.menu.base.adapter.AbstractContextMenuAdapter;
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuAdapter;
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuAdapterWithIcons;
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Objects;

public final class PhoneContextMenu$Builder {
    public final Activity mActivity;
    public ContextMenuAdapterWithIcons mAdapter;
    public final DisplayInfo mDisplayInfo;
    public final ArrayList mItems;
    public int mLayoutId;
    public final ContextMenuController mContextMenuController;
    public AbstractContextMenu$ContextMenuListener mListener;
    public int mMarginLeft;
    public int mMarginRight;
    public String mTitle;
    // 0 builds a plain menu, any other value a menu with icons.
    public final int classId;

    public PhoneContextMenu$Builder(
            Activity activity,
            DisplayInfo displayInfo,
            ContextMenuController contextMenuController,
            int classId) {
        this.classId = classId;
        switch (classId) {
            case 0:
                mActivity = activity;
                mDisplayInfo = displayInfo;
                mItems = new ArrayList();
                // An empty title makes the menu skip inflating its title view.
                mTitle = "";
                mContextMenuController = contextMenuController;
                break;
            default:
                mActivity = activity;
                mDisplayInfo = displayInfo;
                mItems = new ArrayList();
                mTitle = "";
                mContextMenuController = contextMenuController;
                break;
        }
    }

    /**
     * The label is the string resource's text and the item id is the resource id itself, so an
     * item added this way can later be found by comparing its id with that R.string constant.
     */
    public final void addItem(int resId) {
        switch (this.classId) {
            case 0:
                addItem(new ContextMenuItem(mActivity.getString(resId), resId));
                break;
            default:
                addItem(new ContextMenuItem(mActivity.getString(resId), resId));
                break;
        }
    }

    /**
     * Items keep insertion order and duplicates are kept; nothing reaches the menu until create
     * runs.
     */
    public final void addItem(ContextMenuItem item) {
        switch (this.classId) {
            case 0:
                mItems.add(item);
                break;
            default:
                mItems.add(item);
                break;
        }
    }

    public final AbstractContextMenu create() {
        AbstractContextMenu abstractContextMenu;
        switch (this.classId) {
            case 0:
                abstractContextMenu =
                        new PhoneContextMenu(
                                this.mActivity,
                                this.mDisplayInfo);
                break;
            default:
                abstractContextMenu =
                        new PhoneContextMenuWithIcons(
                                this.mActivity,
                                this.mDisplayInfo);
                break;
        }
        // Margins are copied before setAnchor runs, so the hook sees the final margins; they also
        // inset the region the menu lays itself out in.
        abstractContextMenu.mLayoutId = this.mLayoutId;
        int i2 = this.mMarginLeft;
        int i3 = this.mMarginRight;
        abstractContextMenu.mMarginLeft = i2;
        abstractContextMenu.mMarginRight = i3;
        abstractContextMenu.setAnchor();
        abstractContextMenu.mContextMenuController =
                this.mContextMenuController;
        AbstractContextMenuAdapter abstractContextMenuAdapter = this.mAdapter;
        // With no adapter supplied, a plain ContextMenuAdapter with the common item layout is
        // used, whichever menu class was created.
        if (abstractContextMenuAdapter == null) {
            abstractContextMenuAdapter = new ContextMenuAdapter(
                    this.mActivity,
                    R.layout.bro_common_context_menu_item_layout);
        }
        // When the menu already has a list view, the adapter is detached and re-attached so the
        // list picks up the new one.
        if (abstractContextMenu.mAdapter != abstractContextMenuAdapter) {
            abstractContextMenu.mAdapter = abstractContextMenuAdapter;
            AbsListView listView = abstractContextMenu.mListView;
            if (listView != null) {
                listView.setAdapter(null);
                abstractContextMenu.mListView.setAdapter(abstractContextMenu.mAdapter);
            }
        }
        AbstractContextMenuAdapter abstractContextMenuAdapter2 = abstractContextMenu.mAdapter;
        // Builder items are appended to whatever the adapter already holds, so calling create
        // twice with the same supplied adapter adds them twice. The adapter is notified only when
        // addAll changed the list, so an empty builder triggers no refresh.
        if (abstractContextMenuAdapter2 != null
                && abstractContextMenuAdapter2.mItems.addAll(this.mItems)) {
            abstractContextMenuAdapter2.notifyDataSetChanged();
        }
        abstractContextMenu.mListener = this.mListener;
        String str = this.mTitle;
        if (!Objects.equals(abstractContextMenu.mTitle, str)) {
            abstractContextMenu.mTitle = str;
        }
        return abstractContextMenu;
    }
}
