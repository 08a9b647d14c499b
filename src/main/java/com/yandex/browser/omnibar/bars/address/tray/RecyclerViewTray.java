/*
 * Shows tray icons through a RecyclerView whose TrayListAdapter holds one TrayEntry per icon.
 * initialize installs the adapter and deinitialize removes it; findView and isVisible return null
 * or false when no TrayListAdapter is set. showIcons tells the tracker's listeners a transition is
 * starting, then updateAdapterData submits the new entries. That happens at once, or after running
 * item animations end when the OMNIBOX_NEW_TRAY "animations_enabled" param is on. Custom icons,
 * device orientation and the theme controller are ignored here.
 */
package com.yandex.browser.omnibar.bars.address.tray;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import kotlin.jvm.functions.Function1;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.bars.address.phone.TitlePositionChangerBase$TrayObserver;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomIconsController;
import com.yandex.browser.omnibar.bars.address.tray.custom.TrayIconElement;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker;
import com.yandex.browser.pdf.ui.PdfViewerFragment$$ExternalSyntheticLambda2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public class RecyclerViewTray extends RecyclerView implements TrayViewControl {

    @Override
    public final void updateCustomIcons(@NotNull CustomIconsController iconsCollection) {
        // not used here
    }

    @Override
    public final View asView() {
        return this;
    }

    @Override
    public final void deinitialize() {
        // With no adapter, findView returns null and isVisible returns false.
        this.setAdapter(null);
    }

    @Override
    public final View findView(Function1 condition) {

        TrayListAdapter adapter;
        RecyclerView.Adapter currentAdapter = this.getAdapter();
        if (currentAdapter instanceof TrayListAdapter) {
            adapter = (TrayListAdapter) currentAdapter;
        } else {
            adapter = null;
        }

        if (adapter == null) {
            return null;
        } else {
            // An entry's position in the current list is used as its adapter position; the first
            // match ends the search.
            Iterator iterator = adapter.getCurrentList().iterator();

            int i = 0;
            while (iterator.hasNext()) {

                Object element = iterator.next();
                int nextIndex = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                TrayEntry trayEntry = (TrayEntry) element;
                if ((Boolean) condition.invoke(trayEntry.icon)) {
                    RecyclerView.ViewHolder holder = this.findViewHolderForAdapterPosition(i);
                    // The holder is null when that position has no bound view, such as before
                    // layout, so the result is null even though the icon matched.
                    if (holder != null) {
                        return holder.itemView;
                    }
                    return null;
                }

                i = nextIndex;
            }

            return null;
        }
    }

    @Override
    public final void initialize(TrayView view) {

        // The adapter is sized with the icon width from the TrayView.
        this.setAdapter(new TrayListAdapter(view.getIconWidth()));
    }

    @Override
    public void setDeviceOrientation(int orientation) {
        // not used here
    }

    @Override
    public final boolean isVisible(TrayIcon trayIcon) {

        TrayListAdapter adapter;
        RecyclerView.Adapter currentAdapter = this.getAdapter();

        if (currentAdapter instanceof TrayListAdapter) {
            adapter = (TrayListAdapter) currentAdapter;
        } else {
            adapter = null;
        }

        if (adapter == null) {
            return false;
        } else {
            // Icons are matched by identifier, so a different TrayIcon object with the same
            // identifier counts as visible.
            Iterator iterator = ((List) adapter.getCurrentList()).iterator();

            TrayEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                entry = (TrayEntry) iterator.next();
            } while (!trayIcon.getIdentifier().equals(entry.icon.getIdentifier()));

            return true;
        }

    }

    @Override
    public final void showIcons(List trayIcons, TrayTransitionsStateTracker transitionsStateTracker, SwitchThemeController themeController) {
        Iterable trayIconsIterable = trayIcons;
        ArrayList elements = new ArrayList(CollectionsKt.collectionSizeOrDefault(trayIconsIterable, 10));

        Iterator iconIterator;
        TrayIcon icon;
        TrayIconElement trayIconElement;

        // Each icon is wrapped in a TrayIconElement so listeners get the same element type that
        // the linear tray sends.
        for (iconIterator = trayIconsIterable.iterator(); iconIterator.hasNext(); elements.add(trayIconElement)) {
            icon = (TrayIcon) iconIterator.next();
            trayIconElement = new TrayIconElement(icon);
        }

        // The tracker must not be null here, since its listeners are read without a check.
        Iterator iterator = transitionsStateTracker.mStateListeners.iterator();

        while (iterator.hasNext()) {
            TitlePositionChangerBase$TrayObserver observer = (TitlePositionChangerBase$TrayObserver) iterator.next();
            observer.onTransitionStart((List) elements);
        }

        TrayListAdapter adapter = (TrayListAdapter) this.getAdapter();

        NightMode mode = Features.OMNIBOX_NEW_TRAY;

        // With the param on, isRunning(listener) calls back once running item animations finish,
        // and does so at once if none are running.
        if (ConfigCore.getParam_gJ3kvFI(mode, "animations_enabled", false)) {
            // Update the data only after the running animations have finished
            RecyclerView.ItemAnimator itemAnimator = this.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.isRunning(new RecyclerViewTray$$ExternalSyntheticLambda0(this, adapter, trayIcons, transitionsStateTracker));
                return;
            }
        } else {
            // With the param off, the adapter is updated right away.
            updateAdapterData(adapter, trayIcons, transitionsStateTracker);
        }
    }


    public static void updateAdapterData(TrayListAdapter adapter, List trayIcons, TrayTransitionsStateTracker transitionsStateTracker) {

        // A callback built from the tracker and the icons; it is run directly or after the new
        // list is committed.
        PdfViewerFragment$$ExternalSyntheticLambda2 animator = new PdfViewerFragment$$ExternalSyntheticLambda2(13, transitionsStateTracker, trayIcons);

        List adapterList = adapter.getCurrentList();
        Iterable src = (Iterable) trayIcons;
        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(src, 10));

        Iterator iterator = src.iterator();
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            entries.add(new TrayEntry((TrayIcon) entry));
        }

        // Compares element-wise with TrayEntry equals; an unchanged list skips submitList and runs
        // the callback with FALSE.
        if (adapterList.equals(entries)) {
            animator.invoke(Boolean.FALSE);
        } else {
            // The commit callback wraps the callback, so it runs only after the adapter has
            // applied the new list.
            adapter.submitList(entries, new DefaultMenuController$$ExternalSyntheticLambda2(animator, 16));
        }
    }

    public RecyclerViewTray(@NotNull Context context) {
        super(context);
    }
}
