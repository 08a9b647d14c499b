/*
 * Wires datasync refreshes to app events. The constructor puts the topics settings controller into
 * a DatasyncUpdateWrapper, which two DatasyncEventListener instances share: one is registered for
 * account token events and one for received-city events. It then posts a GdprHandlerRunnable,
 * holding the city notifier and the controller, to the main looper.
 */
package ru.yandex.searchplugin.datasync;

import android.content.Context;
import android.os.Handler;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.settings.region.CitySettingChangeNotifier;

import ru.yandex.searchplugin.GdprHandlerRunnable;
import ru.yandex.searchplugin.event.morda.MordaReceivedCityTracker;

public final class DatasyncAppBridge {
    public final Context mContext;
    public final Object mUpdateWrapper;
    public final Lazy mImageManager;

    public DatasyncAppBridge(
            Context context,
            MordaReceivedCityTracker mordaReceivedCityTracker,
            PortalAccountFacadeImpl accountFacade,
            TopicsSettingsControllerImpl settingsController,
            Lazy imageManager,
            CitySettingChangeNotifier cityNotifier) {
        mContext = context;
        DatasyncUpdateWrapper updateWrapper = new DatasyncUpdateWrapper();
        // The listeners read the controller back through this field when an event arrives, so it
        // is set before either listener is registered.
        updateWrapper.ac = settingsController;

        // Mode 0 selects the token-event branch in DatasyncEventListener.
        accountFacade.addTokenObserver(
                new DatasyncEventListener(updateWrapper, 0));

        // Mode 1 falls into the listener's default branch, which handles city events.
        mordaReceivedCityTracker.addObserver(
                new DatasyncEventListener(updateWrapper, 1));

        mUpdateWrapper = updateWrapper;
        mImageManager = imageManager;

        Handler mainHandler = new Handler(mContext.getMainLooper());
        GdprHandlerRunnable cityListenerTask = new GdprHandlerRunnable(6,
            cityNotifier, settingsController);
        // The task runs later on the main thread, not inside the constructor.
        mainHandler.post(cityListenerTask);
    }
}
