/*
 * Abstract base for a page-info list item: it records the holder class that displays it, and
 * subclasses supply binding, identifier, view type, enabled state and a visibility test against
 * ProtectFeature. It keeps at most one change listener, set through the Observable methods, plus a
 * refresh listener that subclasses read to ask their adapter to redraw them.
 */
package com.yandex.browser.protect.items;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.protect.PageInfoAdapter$ItemRefreshListener;
import com.yandex.browser.protect.PageInfoItemChangeListener;
import com.yandex.browser.protect.feature.ProtectFeature;
import com.yandex.browser.protect.holders.InflateHolder;

public abstract class BaseItem implements Observable {
    // static
    public static final ColorTheme DEFAULT_THEME = ColorTheme.Default;

    // readonly
    public final Class mHolderClass;
    public final BaseItem$ItemCheckedListener mItemCheckedListener = new BaseItem$ItemCheckedListener(this);

    // state
    public PageInfoItemChangeListener mItemChangeListener;
    public PageInfoAdapter$ItemRefreshListener mItemRefreshListener;

    public BaseItem(Class holderClass) {
        this.mHolderClass = holderClass;
    }

    public void onDialogDismiss() {
    }

    public abstract void bindHolder(InflateHolder holder);

    /**
     * Default priority is 0 unless a subclass overrides it.
     */
    public int getPriority() {
        return 0;
    }

    public abstract String getIdentifier();

    public abstract int getViewType();

    public abstract void setEnabled(boolean enabled);

    public abstract boolean shouldShow(ProtectFeature protectFeature);

    @Override
    public final void addObserver(Object any) {
        PageInfoItemChangeListener listener = (PageInfoItemChangeListener) any;
        this.mItemChangeListener = listener;
    }

    @Override
    public final void removeObserver(Object any) {
        // Clears the stored listener whichever listener is passed, so removing a stale observer
        // also drops the current one.
        PageInfoItemChangeListener listener = (PageInfoItemChangeListener) any;
        this.mItemChangeListener = null;
    }
}
