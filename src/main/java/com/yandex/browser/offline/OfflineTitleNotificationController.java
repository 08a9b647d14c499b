/*
 * Holds the context, the background resource manager and the cached offline notification spec that
 * OfflineTitleNotificationController$1 reads and replaces. The constructor creates that listener
 * and adds it to the offline mode holder's observer list. The listener is not kept in a field.
 */
package com.yandex.browser.offline;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.view.TitleNotificationController;
import com.yandex.browser.protect.BackgroundResourceManager;

import org.chromium.base.ObserverList;

public final class OfflineTitleNotificationController implements TabDependenciesCreate {

    public final YandexBrowserMainActivity mContext;
    public final BackgroundResourceManager mBackgroundResourceManager;
    /**
     * Null until an offline notification is first needed. After that the listener replaces it
     * whenever the offline color changes.
     */
    public TrayIcon.IconNotificationSpec mNotificationSpec;

    public OfflineTitleNotificationController(YandexBrowserMainActivity context,
                                              OfflineModeHolder offlineModeHolder,
                                              TitleNotificationController titleNotificationController,
                                              BackgroundResourceManager backgroundResourceManager) {
        mContext = context;
        mBackgroundResourceManager = backgroundResourceManager;
        OfflineModeChangeListener listener = new OfflineTitleNotificationController$1(this,
                titleNotificationController);
        ObserverList listeners = offlineModeHolder.mListeners;
        listeners.hasObserver(listener);
        listeners.addObserver(listener);
    }

    /**
     * Does nothing on tab dependency creation, because the listener was already registered in the
     * constructor.
     */
    @Override
    public void onTabDependenciesCreate() {
    }
}
