package com.yandex.browser.personaldata.ui.view;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Popup-menu click listener that forwards the chosen item to the adapter's current
 * EditorToolbarView$Listener.
 */
public final /* synthetic */ class N21ToolbarAdapterImpl$$ExternalSyntheticLambda4 implements PopupMenu.OnMenuItemClickListener {
    public final /* synthetic */ N21ToolbarAdapterImpl f$0;

    public /* synthetic */ N21ToolbarAdapterImpl$$ExternalSyntheticLambda4(N21ToolbarAdapterImpl n21ToolbarAdapterImpl) {
        this.f$0 = n21ToolbarAdapterImpl;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        EditorToolbarView$Listener listener = this.f$0.listener;
        if (listener == null) {
            // Returning false reports the click as unhandled when no listener is set; true is
            // returned only after forwarding.
            return false;
        }
        listener.onMenuItemClicked(menuItem);
        return true;
    }
}
