/*
 * Decides when the omnibar tray recomputes which icons it shows and reports icon status changes to
 * it. Each icon in the data usage storage's clock array gets a TabSyncerReporter as its status
 * listener. Changes to the custom icons call updateShownIcons, which posts work to a throttled
 * executor unless the controller is locked. lock and unlock keep a nesting counter: while any lock
 * is held, a pending update is cancelled and new requests are dropped, and releasing the last lock
 * triggers one update. Observers get an onElementsUpdated call as soon as they register.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.executors.ThrottledExecutor;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.ecom.BrowserOmnibarTrayCustomIconsProvider;
import com.yandex.browser.jetweb.YandexPrerenderProvider;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.bars.address.phone.TitlePositionChangerBase$TrayObserver;
import com.yandex.browser.omnibar.bars.address.tray.custom.CustomIconsController;
import com.yandex.browser.ui.OrientationController;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;

import org.chromium.base.ObserverList;

public final class OmnibarTrayIconsController implements Observable, TrayIconsControllerDependency {
    /**
     * Zero when the 2024 redesign feature is off; otherwise it is the feature's throttle_period_ms
     * parameter, which also defaults to 0.
     */
    public static final int THROTTLE_PERIOD_MS_2024 = Features.OMNIBOX_REDESIGN_2024.isEnabled()
            ? ConfigCore.getParam_kN8jCws(Features.OMNIBOX_REDESIGN_2024, "throttle_period_ms", 0) : 0;
    /**
     * With tray animations enabled, the period comes from icon_update_throttle_period_ms (default
     * 0); with them disabled it is a fixed 20 ms.
     */
    public static final int ICONS_UPDATE_THROTTLE_PERIOD_MS = ConfigCore
            .getParam_gJ3kvFI(Features.OMNIBOX_NEW_TRAY, "animations_enabled", false)
            ? ConfigCore.getParam_kN8jCws(Features.OMNIBOX_NEW_TRAY, "icon_update_throttle_period_ms", 0) : 20;

    /**
     * The executor uses the larger of the two periods, so a 20 ms tray period and a 0 ms redesign
     * period give 20 ms.
     */
    private static final int THROTTLING_PERIOD_MS = Math.max(ICONS_UPDATE_THROTTLE_PERIOD_MS,
            THROTTLE_PERIOD_MS_2024);
    public final ObserverList<TrayIconsController$ShownElementsListener> mListeners = new ObserverList<>();
    /**
     * Shared by updateShownIcons and lock, so lock can cancel an update that was posted but has
     * not run yet.
     */
    public final ThrottledExecutor mUpdateExecutor = new ThrottledExecutor(THROTTLING_PERIOD_MS, true);
    public final ArrayList mRequestedToBeShownIcons = new ArrayList<>();
    public final YandexPrerenderProvider mVisibilityUpdater;
    public final OrientationController mOrientationController;
    public List mShownElements = new ArrayList<>();
    /**
     * Nesting depth of lock calls; updates are suppressed while it is above zero.
     */
    public int mLocksCount = 0;

    public OmnibarTrayIconsController(YandexPrerenderProvider visibilityUpdater,
                                      TrayTransitionsStateTracker transitionsStateTracker,
                                      DataUsageStorage dataUsageStorage,
                                      OrientationController orientationController,
                                      BrowserOmnibarTrayCustomIconsProvider customIconsProvider) {
        // Reading the lazy value here creates the custom icons controller during construction,
        // before this class subscribes to its changes.
        CustomIconsController customIconsController =
                (CustomIconsController) ((Lazy) customIconsProvider.customIconsController$delegate).getValue();
        mVisibilityUpdater = visibilityUpdater;
        mOrientationController = orientationController;
        TitlePositionChangerBase$TrayObserver onStateChangeListener =
                new TitlePositionChangerBase$TrayObserver(this, 1);
        // The tracker now holds the observer, which wraps this controller, so tray transition
        // state changes reach it for the tracker's lifetime.
        transitionsStateTracker.mStateListeners.addObserver(onStateChangeListener);

        Config.isBrowser();
        TabSyncerReporter listener = new TabSyncerReporter(this);
        // Route status changes of the clock icons through the reporter and replay already shown ones.
        for (TrayIcon trayIcon : (TrayIcon[]) dataUsageStorage.clock) {
            SimpleTrayIcon icon = (SimpleTrayIcon) trayIcon;
            TrayIcon.IconStatusListener realListener = icon.mListener;
            icon.mListener = listener;
            // The old listener was saved before being overwritten, so this checks that no other
            // listener was attached to the icon earlier.
            assert realListener == null;
            if (icon.mIsShown) {
                listener.onShowRequest(icon);
            }
        }
        // A change of the custom icons refreshes the shown ones.
        customIconsController.observeCustomIconsChanges(buttons -> {
            updateShownIcons();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onTabDependenciesCreate() {
    }

    @Override
    public void addObserver(Object observer) {
        // The cast throws ClassCastException for any other observer type.
        TrayIconsController$ShownElementsListener listener = (TrayIconsController$ShownElementsListener) observer;
        mListeners.addObserver(listener);
        // A new listener learns the current elements at once instead of waiting for the next
        // throttled update.
        listener.onElementsUpdated();
    }

    @Override
    public void removeObserver(Object observer) {
        mListeners.removeObserver((TrayIconsController$ShownElementsListener) observer);
    }

    @Override
    public void lock() {
        mLocksCount++;
        // Cancelling drops an update that was already posted but has not run, so no posted update
        // changes the tray while it is locked.
        mUpdateExecutor.cancel();
    }

    @Override
    public void unlock() {
        // An unlock with a zero count is ignored, so the count never goes negative.
        if (mLocksCount > 0) {
            mLocksCount--;
            // Only releasing the last of several nested locks triggers an update; for example, two
            // lock calls need two unlock calls.
            if (mLocksCount <= 0) {
                updateShownIcons();
            }
        }
    }

    public void updateShownIcons() {
        // While locked, the request is dropped rather than queued; the final unlock makes up for
        // it with a single update.
        if (mLocksCount > 0) {
            return;
        }
        mUpdateExecutor.post(new DefaultMenuController$$ExternalSyntheticLambda2(this, 18));
    }
}
