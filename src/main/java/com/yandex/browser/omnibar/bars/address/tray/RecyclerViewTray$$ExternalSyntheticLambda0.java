/*
 * Holds the adapter, the icon list and the transition tracker for RecyclerViewTray.showIcons, and
 * once the item animator reports that its animations have finished, passes them to
 * RecyclerViewTray.updateAdapterData.
 */
package com.yandex.browser.omnibar.bars.address.tray;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker;

import java.util.List;

public final /* synthetic */ class RecyclerViewTray$$ExternalSyntheticLambda0 implements RecyclerView.ItemAnimator.ItemAnimatorFinishedListener {
    public final /* synthetic */ TrayListAdapter f$1;
    public final /* synthetic */ List f$2;
    public final /* synthetic */ TrayTransitionsStateTracker f$3;

    public /* synthetic */ RecyclerViewTray$$ExternalSyntheticLambda0(RecyclerViewTray recyclerViewTray, TrayListAdapter trayListAdapter, List list, TrayTransitionsStateTracker trayTransitionsStateTracker) {
        this.f$1 = trayListAdapter;
        this.f$2 = list;
        this.f$3 = trayTransitionsStateTracker;
    }

    @Override
    public final void onAnimationsFinished() {
        RecyclerViewTray.updateAdapterData(this.f$1, this.f$2, this.f$3);
    }
}
