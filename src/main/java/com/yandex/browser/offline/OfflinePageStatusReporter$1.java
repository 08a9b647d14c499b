/*
 * Routes offline-mode events to one of three owners picked by an integer kind, so one listener
 * class can serve an OfflinePageStatusReporter, a SlowNetNoticeSnackInfoBarController or an
 * OfflineStatusMonitor. Each callback casts this$0 to the type that mKind names and then acts on
 * that owner. If a kind does not match the owner's real type, the cast throws ClassCastException
 * on the first event that reaches it.
 */
package com.yandex.browser.offline;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.offline.snackinfobar.SlowNetNoticeSnackInfoBarController;
import com.yandex.browser.protect.status.monitors.OfflineStatusMonitor;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.images.ImagesLogger;

public final class OfflinePageStatusReporter$1 implements OfflineModeChangeListener {

    // 0: owner is an OfflinePageStatusReporter, 1: a SlowNetNoticeSnackInfoBarController,
    // anything else: an OfflineStatusMonitor.
    public final int mKind;
    public final Object this$0;

    /**
     * Nothing checks that kind agrees with the runtime type of owner, so a mismatch only shows up
     * later as a failed cast inside a callback.
     */
    public OfflinePageStatusReporter$1(Object owner, int kind) {
        this.mKind = kind;
        this.this$0 = owner;
    }

    @Override
    public void onOfflineModeChange(boolean isOffline) {
        // Only the monitor kind reacts to mode changes, and kinds 0 and 1 ignore them.
        switch (mKind) {
            case 0:
            case 1:
                break;
            default: {
                OfflineStatusMonitor monitor = (OfflineStatusMonitor) this.this$0;
                // The comparison keeps repeated values from notifying again. For example, true
                // followed by true updates and notifies once, and a later false notifies a second
                // time.
                if (monitor.mMonitorAcquired != isOffline) {
                    monitor.mMonitorAcquired = isOffline;
                    monitor.notifyMonitorStatusChanged();
                }
                break;
            }
        }
    }

    @Override
    public void onOfflinePageLoaded() {
        switch (mKind) {
            case 0: {
                OfflinePageStatusReporter reporter = (OfflinePageStatusReporter) this.this$0;
                // If there is no active tab, the event is dropped rather than reported with empty
                // values.
                TabController tabController = reporter.mActiveTab.getValue();
                if (tabController != null) {
                    String url = tabController.getUrl();
                    ChromiumTab chromiumTab = ImagesLogger.getChromiumTabForController(tabController);
                    // The tab id becomes -1 when the controller has no ChromiumTab, and it is
                    // passed to reportEvent as a string, for example "-1".
                    reporter.reportEvent("offline page opened", url, String.valueOf(chromiumTab == null ? -1 : chromiumTab.mInvariantInfo.id));
                }
                return;
            }
            case 1: {
                SlowNetNoticeSnackInfoBarController controller = (SlowNetNoticeSnackInfoBarController) this.this$0;
                // The snackbar is considered only while the controller's tab is shown, so events
                // for a hidden tab are ignored.
                if (controller.mTabShown) {
                    controller.maybeShowSlowNetNoticeSnackbar();
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Handled exactly like onOfflinePageLoaded, so switching to an offline tab is reported as the
     * same "offline page opened" event.
     */
    @Override
    public void onSwitchedToOfflineTab() {
        switch (mKind) {
            case 0: {
                OfflinePageStatusReporter reporter = (OfflinePageStatusReporter) this.this$0;
                TabController tabController = reporter.mActiveTab.getValue();
                if (tabController != null) {
                    String url = tabController.getUrl();
                    ChromiumTab chromiumTab = ImagesLogger.getChromiumTabForController(tabController);
                    reporter.reportEvent("offline page opened", url, String.valueOf(chromiumTab == null ? -1 : chromiumTab.mInvariantInfo.id));
                }
                return;
            }
            case 1: {
                SlowNetNoticeSnackInfoBarController controller = (SlowNetNoticeSnackInfoBarController) this.this$0;
                if (controller.mTabShown) {
                    controller.maybeShowSlowNetNoticeSnackbar();
                }
                return;
            }
            default:
                return;
        }
    }
}
