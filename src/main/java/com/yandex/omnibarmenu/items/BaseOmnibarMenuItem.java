package com.yandex.omnibarmenu.items;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.omnibarmenu.OmnibarMenuItems$ChangeListener;

import java.util.Iterator;

import org.chromium.base.ObserverList;

/**
 * Base class for menu entries. Views rebind through the change listeners when state changes.
 */
public abstract class BaseOmnibarMenuItem {
    public final OmnibarMenuItem$ClickListener clickListener;

    public final ObserverList mChangeListeners;

    public BaseOmnibarMenuItem(OmnibarMenuItem$ClickListener clickListener) {
        this.clickListener = clickListener;
        mChangeListeners = new ObserverList();
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract Drawable getIcon();

    public abstract String getStatString();

    public abstract boolean isProcessingClickAfterCollapse();

    public abstract Integer getAccessibilityTextId();

    public abstract boolean getCloseMenuAfterClick();

    /**
     * Returns {@code true} if color of a button focused when menu was opened should not be restored
     * after menu close.
     */
    public boolean getForgetFocusAfterClose() {
        return false;
    }

    public boolean getHighlight() {
        return false;
    }

    public boolean getUseDefaultColorForIcon() {
        return false;
    }

    public abstract boolean getEnabled();

    /**
     * Defaults to one span; items that need more width override this.
     */
    public int getSpanSize() {
        return 1;
    }

    public abstract void onBind();

    public abstract void onUnbind();

    public abstract void onShown();

    /**
     * By default this just forwards to the listener given at construction.
     */
    public void onClick() {
        clickListener.onItemClicked();
    }

    /**
     * Notifies all listeners that internal state of object is changed and it is necessary to rebind view
     */
    public final void notifyChanged() {
        final Iterator<OmnibarMenuItems$ChangeListener> listeners = mChangeListeners.iterator();
        while (listeners.hasNext()) {
            OmnibarMenuItems$ChangeListener listener = listeners.next();
            ((RecyclerView.Adapter) listener.items.menuAdapter).notifyDataSetChanged();
        }
    }

}
