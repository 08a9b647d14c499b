/*
 * Groups the per-tab offline snack bar controllers behind one object. The constructor builds a
 * taps controller and a slow-network notice controller, hands each of them this composite, and
 * keeps both in mControllers. It then registers itself with the tab lifecycle as a tab observer
 * and as a WebContents change listener. Each new WebContents is forwarded to every controller in
 * list order.
 */
package com.yandex.browser.offline.snackinfobar;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.lib.tab.TabCreateWithWebContents;
import com.yandex.browser.lib.tab.impl.InfoBarContainerHolder;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.offline.OfflineModeHolder;
import com.yandex.browser.report.OfflineReportManager;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.protect.TabProtectWebContentsObserver;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.content_public.browser.WebContents;

public final class OfflineSnackInfoBarComposite
  implements OfflineSnackInfoBarController, TabCreateWithWebContents
{
    /**
     * The same instance is the first element of mControllers, so forwarded calls reach it before
     * the slow-network controller.
     */
    public final TapsSnackInfoBarController mTapsController;
    public final ArrayList<OfflineSnackInfoBarController> mControllers = new ArrayList<>();

    public OfflineSnackInfoBarComposite(YandexBrowserMainActivity context, ChromiumTab tab, TabLifecycleImpl lifecycle, OfflineModeHolder offlineModeHolder, OfflineReportManager offlineReportManager, InfoBarContainerHolder infoBarContainerHolder, Optional<NotificationsController> yandexNotificationsController, Lazy browserNetworkChangeNotifier)
    {
        this.mTapsController = new TapsSnackInfoBarController(this, context, tab, offlineModeHolder, offlineReportManager, infoBarContainerHolder, yandexNotificationsController, browserNetworkChangeNotifier);
        this.mControllers.add(this.mTapsController);
        this.mControllers.add(new SlowNetNoticeSnackInfoBarController(this, context, tab, offlineModeHolder, offlineReportManager, infoBarContainerHolder, yandexNotificationsController, browserNetworkChangeNotifier));
        // Registration comes after both controllers are in the list, so a forwarded callback
        // iterates the complete list.
        lifecycle.addObserver(new OfflineSnackInfoBarComposite$TabObserver(this));
        lifecycle.webContentsChangedListeners.addObserver(new TabProtectWebContentsObserver(this, 2));
    }

    @Override
    public final void onTabCreateWithWebContents()
    {
    }

    @Override
    public final void onWebContentsSet(WebContents webContents)
    {
        // Forwards to each controller in insertion order; a null webContents is passed on as is.
        Iterator localIterator = this.mControllers.iterator();
        while (localIterator.hasNext()) {
            ((OfflineSnackInfoBarController)localIterator.next()).onWebContentsSet(webContents);
        }
    }
}
