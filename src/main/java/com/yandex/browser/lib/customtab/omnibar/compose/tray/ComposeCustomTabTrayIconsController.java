/*
 * Gathers the tray icons held in the data-usage storage's icon array, attaches one shared status
 * listener to each, and publishes them through a read-only StateFlow over a mutable flow that
 * starts as an empty list. Show requests go through a throttled executor. A lock counter gates
 * them: showIcons does nothing while any lock is held, and the unlock that brings the count back
 * to zero posts a show again.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.tray;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.base.utils.executors.ThrottledExecutor;
import com.yandex.browser.customtab.CustomTabMarker;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.omnibar.bars.address.tray.icons.SimpleTrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconsControllerDependency;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ComposeCustomTabTrayIconsController implements TrayIconsControllerDependency {
    public final MutableStateFlow _trayIcons;
    public final CustomTabMarker trayIconsPicker;
    public final StateFlow trayIcons;
    public final ArrayList requestedToBeShownIcons;
    public final ThrottledExecutor showExecutor;
    public int locksCount;

    public ComposeCustomTabTrayIconsController(final DataUsageStorage dataSaverModel, CustomTabMarker trayIconsPicker) {
        this.trayIconsPicker = trayIconsPicker;
        List emptyList = CollectionsKt.emptyList();
        MutableStateFlow MutableStateFlow = StateFlowKt.MutableStateFlow(emptyList);
        this._trayIcons = MutableStateFlow;
        this.trayIcons = FlowKt.asStateFlow(MutableStateFlow);
        this.requestedToBeShownIcons = new ArrayList();
        this.showExecutor = new ThrottledExecutor(20L, true);
        ComposeCustomTabTrayIconsController$IconStatusListener listener = new ComposeCustomTabTrayIconsController$IconStatusListener(this);
        // The storage's array is cast to TrayIcon[] and each element to SimpleTrayIcon, so any
        // other TrayIcon subtype here throws ClassCastException.
        for (TrayIcon trayIcon : (TrayIcon[]) dataSaverModel.clock) {
            SimpleTrayIcon simpleTrayIcon = (SimpleTrayIcon) trayIcon;
            TrayIcon.IconStatusListener mListener = simpleTrayIcon.mListener;
            simpleTrayIcon.mListener = listener;
            // Icons already marked shown are reported to the listener at once, because no later
            // status change would announce them.
            if (simpleTrayIcon.mIsShown) {
                listener.onShowRequest(simpleTrayIcon);
            }
        }
    }

    @Override
    public final void lock() {
        this.locksCount++;
        // Cancelling drops a show posted before locking, so it cannot run while locked.
        this.showExecutor.cancel();
    }

    @Override
    public final void onTabDependenciesCreate() {
    }

    public final void showIcons() {
        if (this.locksCount > 0) {
            return;
        }
        ComposeCustomTabTrayIconsController$ShowIconsRunnable lambda = new ComposeCustomTabTrayIconsController$ShowIconsRunnable(this);
        this.showExecutor.post(lambda);
    }

    @Override
    public final void unlock() {
        int i = this.locksCount;
        if (i > 0) {
            int iMinus = i - 1;
            this.locksCount = iMinus;
            // Only the unlock that reaches zero shows icons: after two locks, the first unlock
            // takes the count from 2 to 1 and returns, and the second takes it from 1 to 0 and
            // calls showIcons.
            if (iMinus <= 0) {
                showIcons();
                return;
            }
            return;
        }
        // An unlock with no lock held leaves the count at zero and calls the assertion helper.
        DBUtilApp.assertsAreIgnored();
    }
}
