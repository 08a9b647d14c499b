/*
 * Holds what a dialog item's long tap needs and passes the tap on: setupPopupMenu wraps this
 * handler, the item holder and its view in a BubblesLongClickListener and runs its onLongClick at
 * once, so the listener reaches the handler's fields.
 */
package ru.yandex.searchplugin.dialog.alicev2;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.contextmenu.popup.Alice2PopupWindow;
import com.yandex.alice.engine.impl.SpotterListenerImpl;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.dialog.ui.bubbles.BubblesLongClickListener;

/**
 * Long tap on a dialog item: shows the item's context menu, in the popup window when a factory is
 * bound, else in a platform popup menu (BubblesLongClickListener's item case holds the steps).
 */
public final class DialogItemLongClickHandler {

    public final Object activity;
    public final Optional popupWindowFactory;
    public final Object contextMenuHolderProvider;
    public final ViewGroup container;
    public final SpotterListenerImpl spotterListener;
    public final Object linkResolverProvider;
    /**
     * Built in the field initializer with this handler, so any field it reads while being
     * constructed is still null.
     */
    public final DialogItemLongClickHandler$phraseSpottedListener$1 phraseSpottedListener =
            new DialogItemLongClickHandler$phraseSpottedListener$1(this);
    /**
     * Starts null; nothing in this class assigns it.
     */
    public Alice2PopupWindow popupWindow;

    public DialogItemLongClickHandler(Object activity, Optional popupWindowFactory,
            Object contextMenuHolderProvider, ViewGroup container,
            SpotterListenerImpl spotterListener, Object linkResolverProvider) {
        this.activity = activity;
        this.popupWindowFactory = popupWindowFactory;
        this.contextMenuHolderProvider = contextMenuHolderProvider;
        this.container = container;
        this.spotterListener = spotterListener;
        this.linkResolverProvider = linkResolverProvider;
    }

    public boolean setupPopupMenu(MenuItemInfoHolder.DialogItemHolder itemHolder, View itemView) {
        // Each call makes a new listener and returns its onLongClick result as it is.
        return new BubblesLongClickListener(this, itemHolder, itemView, 1).onLongClick(itemView);
    }
}
