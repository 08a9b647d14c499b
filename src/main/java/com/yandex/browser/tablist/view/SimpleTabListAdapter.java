/*
 * Feeds a RecyclerView with the tabs of one TabList followed by a single trailing spacer item, and
 * turns TabList observer callbacks into RecyclerView change notifications. Every tab callback also
 * re-notifies the last position, so the spacer is rebound and recomputes its size after the tab
 * count changes. View types encode both the item kind and the orientation, and onCreateViewHolder
 * maps each type back to a holder. The model field is kept apart from tabList and is used only to
 * look up tab positions by id.
 */
package com.yandex.browser.tablist.view;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.tablist.model.TabList;
import com.yandex.browser.tablist.model.TabListObserver;
import com.yandex.browser.utils.Barrier;


import java.util.ArrayList;
import java.util.UUID;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SimpleTabListAdapter extends RecyclerView.Adapter implements TabListObserver {
    public final GestureController mGestureController;
    public final LayoutInflater mInflater;
    public final OverscrollSpacerItem mOverscrollSpacerItem;
    /**
     * Starts as TabList.EMPTY_DEFAULT, so until a list is set the adapter shows only the spacer.
     */
    public TabList tabList;
    public final TabListRoundedTabGuidelines mGuidelines;
    public Barrier model;
    public int mOrientation;

    public SimpleTabListAdapter(GestureController gestureController, LayoutInflater context, TabListRoundedTabGuidelines guidelines, int orientation) {
        this.mGestureController = gestureController;
        this.mInflater = context;
        this.mGuidelines = guidelines;
        this.mOrientation = orientation;
        this.tabList = TabList.EMPTY_DEFAULT;
        this.mOverscrollSpacerItem = new OverscrollSpacerItem();
    }

    @Override
    public final int getItemCount() {
        // The extra item is the spacer, always at the last position: three tabs give a count of 4,
        // with the spacer at position 3.
        return tabList.getCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Incognito is checked on the list's group id, so all tabs of one list share a type. With
        // orientation 1 the types are 0, 2 and -2 for incognito tab, usual tab and spacer;
        // otherwise they are 3, 5 and -1.
        if (position < tabList.getCount()) {
            if (tabList.mTabGroupId.isIncognito()) {
                return mOrientation == 1 ? 0 : 3;
            }
        }
        if (position < tabList.getCount()) {
            return mOrientation == 1 ? 2 : 5;
        }

        return mOrientation == 1 ? -2 : -1;
    }

    public final int getTabListItemPosition(UUID tabId) {
        // Returns the position inside the first list of the model that contains the id, not an
        // adapter position. Returns -1 when there is no model, when it is empty, or when no list
        // has the tab.
        if (this.model == null || this.model.isEmpty()) {
            return -1;
        }
        ArrayList lists = this.model.getLists(true);
        int size = lists.size();
        for (int i = 0; i < size; i++) {
            int position = ((TabList) lists.get(i)).getPositionById(tabId);
            if (position != -1) {
                return position;
            }
        }
        return -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        // Any position at or past the tab count binds the one shared spacer item.
        Object data = position < tabList.getCount() ? tabList.getTab(position) : mOverscrollSpacerItem;

        baseHolder.mItemData = data;
        baseHolder.onBind(position, data);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = mInflater;
        GestureController gestureController = mGestureController;
        TabListRoundedTabGuidelines guidelines = mGuidelines;

        switch (viewType) {
            case -2:
            case -1:
                LinearLayout spacerLayout = new LinearLayout(parent.getContext());
                return new OverscrollSpacerViewHolder(spacerLayout,
                        viewType == -2 ? 1 : 0, guidelines, gestureController);
            case 0:
            case 3:
                return new IncognitoTabViewHolder(inflater, parent, guidelines, gestureController);
            case 1:
            case 4:
                return new IncognitoTitleViewHolder(inflater, parent, gestureController);
            case 2:
            case 5:
                return new UsualTabViewHolder(inflater, parent, guidelines, gestureController);
            default:
                bl0$$ExternalSyntheticLambda0.m$1(TLocalIoTSource$$ExternalSyntheticOutline0.m(viewType, "Unknown viewType="));
                return null;
        }
    }

    @Override
    public final void onDataSetChanged() {
        this.notifyDataSetChanged();
        updateSpacer();
    }

    @Override
    public final void onTabAdded(int position) {
        this.notifyItemInserted(position);
        updateSpacer();
    }

    @Override
    public final void onTabChanged(int position) {
        this.notifyItemChanged(position);
        updateSpacer();
    }

    @Override
    public final void onTabMoved(int fromPosition, int toPosition) {
        this.notifyItemMoved(fromPosition, toPosition);
        updateSpacer();
    }

    @Override
    public final void onTabRangeAdded(int startPosition, int count) {
        this.notifyItemRangeInserted(startPosition, count);
        updateSpacer();
    }

    @Override
    public final void onTabRangeRemoved(int count) {
        // The removal is always reported as starting at position 0, whatever range the list
        // dropped.
        this.notifyItemRangeRemoved(0, count);
        updateSpacer();
    }

    @Override
    public final void onTabRemoved(int position) {
        this.notifyItemRemoved(position);
        updateSpacer();
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ((BaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((BaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((BaseViewHolder) holder).onRecycled();
    }

    public final void updateSpacer() {
        // getItemCount is read after the change, so this targets the spacer's new position;
        // rebinding it calls updateLayoutParams.
        notifyItemChanged(this.getItemCount() - 1);
    }
}
