/*
 * Keeps a started, unbound service alive while at least one of the library's app widgets exists,
 * and wires up the screen, connectivity and battery watchers those widgets rely on. onStartCommand
 * forwards ordinary intents to the action handler, stops the service once no widget ids remain,
 * builds and registers the watchers on the first run, and registers or unregisters battery
 * tracking on the battery-check action. onDestroy undoes that registration exactly once. The
 * mState field orders these steps so that setup and teardown each run at most once per service
 * instance.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.WindowManager;

import com.yandex.browser.ComponentsUsage;

import java.util.Collection;

import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionHandlerApi15;

public class WidgetService extends Service {
    /**
     * Created on the first start that finds widgets, cleared to null in onDestroy; the
     * battery-check branch dereferences it, so it relies on that setup having run.
     */
    public BroadcastReceiverBatteryWatcher mBatteryWatcher;
    public ConnectivityWatcher mConnectivityWatcher;
    public ScreenWatcher mScreenWatcher;
    /**
     * 0 = watchers not yet built, 1 = watchers registered, 2 = torn down; it only ever moves
     * forward.
     */
    public int mState = 0;
    public WidgetActionHandlerApi15 mWidgetActionHandler;

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by start intents.
        return null;
    }

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
        // Created here rather than on each start, so every onStartCommand call shares one handler.
        this.mWidgetActionHandler = WidgetActionHandlerApi15.create(this);
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        SearchLibInternalCommon.logStart(intent, "WidgetService", "onStartCommand");
        super.onStartCommand(intent, i, i2);
        // A battery-check intent only re-evaluates battery tracking and is never passed to the
        // action handler; a null intent (a sticky restart) is also not forwarded.
        boolean z = "ru.yandex.searchlib.widget.ext.WidgetService.action.CHECK_BATTERY_WATCHER".equals(intent != null ? intent.getAction() : null);
        if (intent != null && !z) {
            this.mWidgetActionHandler.handleAction(this, intent, null);
        }
        int[] allAppWidgetIds = WidgetUtils.getAllAppWidgetIds(this);
        // With no widgets left there is nothing to serve, so the service stops and returns
        // START_NOT_STICKY so the system does not recreate it.
        if (Uris.isEmpty(allAppWidgetIds)) {
            stopSelf();
            return 2;
        }
        // Only the first start after creation builds the watchers; later starts reuse them.
        if (this.mState == 0) {
            this.mState = 1;
            this.mConnectivityWatcher = new ConnectivityWatcher(this);
            this.mScreenWatcher = new ScreenWatcher();
            this.mBatteryWatcher = new BroadcastReceiverBatteryWatcher();
            // Both watchers are added as listeners before registration, so the initial
            // notification below reaches them.
            this.mScreenWatcher.mScreenStateListeners.add(this.mBatteryWatcher);
            this.mScreenWatcher.mScreenStateListeners.add(this.mConnectivityWatcher);
            ScreenWatcher screenWatcher = this.mScreenWatcher;
            if (!screenWatcher.mIsRegistered) {
                boolean registered = false;
                // Double-checked under the watcher's lock so the screen receiver is registered
                // once even if another thread races.
                synchronized (screenWatcher.mRegistrationLock) {
                    if (!screenWatcher.mIsRegistered) {
                        getApplicationContext().registerReceiver(screenWatcher.mScreenOnOffReceiver, ScreenWatcher.SCREEN_ON_OFF_INTENT_FILTER);
                        screenWatcher.mIsRegistered = true;
                        registered = true;
                    }
                }
                // The current display state is pushed once, outside the lock, because the
                // broadcast receiver only reports later on/off changes.
                if (registered) {
                    // Display state 2 is STATE_ON
                    screenWatcher.notifyScreenStateChanged(getApplicationContext(), ((WindowManager) getSystemService("window")).getDefaultDisplay().getState() == 2);
                }
            }
            for (RedesignableWidgetInformersProvider provider : (Collection<RedesignableWidgetInformersProvider>) SearchLibCommon.impl().mSideInformersProviders) {
            }
        }
        if ("ru.yandex.searchlib.widget.ext.WidgetService.action.CHECK_BATTERY_WATCHER".equals(intent != null ? intent.getAction() : null)) {
            BroadcastReceiverBatteryWatcher batteryWatcher = this.mBatteryWatcher;
            // Battery tracking is kept only while some widget shows the battery element; otherwise
            // any existing registration is removed.
            if (Battery.isElementEnabled(this, allAppWidgetIds)) {
                Context applicationContext = getApplicationContext();
                // Locking on the watcher plus the mIsRegistered flag makes repeated battery-check
                // intents register the receiver and schedule updates only once.
                synchronized (batteryWatcher) {
                    if (!batteryWatcher.mIsRegistered) {
                        batteryWatcher.mIsRegistered = true;
                        // Registering a null receiver returns the last sticky battery broadcast,
                        // read here only for its status to pick the update interval: 60000 ms when
                        // the status is 2 or 5, otherwise 120000 ms.
                        Intent batteryIntent = applicationContext.registerReceiver(null, BroadcastReceiverBatteryWatcher.BATTERY_CHANGED_INTENT_FILTER);
                        // Update more often while charging (2) or full (5)
                        long interval = 120000L;
                        if (batteryIntent != null) {
                            int status = batteryIntent.getIntExtra("status", -1);
                            if (status == 2 || status == 5) {
                                interval = 60000L;
                            }
                        }
                        BroadcastReceiverBatteryWatcher.scheduleBatteryLevelUpdates(applicationContext, interval);
                        try {
                            applicationContext.getApplicationContext().registerReceiver(batteryWatcher.mBatteryReceiver, BroadcastReceiverBatteryWatcher.BATTERY_STATUS_INTENT_FILTER);
                        } catch (Exception e) {
                        }
                    }
                }
            } else {
                batteryWatcher.unregister(getApplicationContext());
            }
        }
        // START_STICKY: while widgets exist the system recreates the service after it is killed.
        return 1;
    }

    @Override
    public final void onDestroy() {
        // Only a service that completed setup is torn down; the state moves to 2 so a second call
        // does nothing.
        if (this.mState == 1) {
            this.mState = 2;
            ScreenWatcher screenWatcher = this.mScreenWatcher;
            if (screenWatcher.mIsRegistered) {
                boolean unregistered = false;
                synchronized (screenWatcher.mRegistrationLock) {
                    if (screenWatcher.mIsRegistered) {
                        getApplicationContext().unregisterReceiver(screenWatcher.mScreenOnOffReceiver);
                        screenWatcher.mIsRegistered = false;
                        unregistered = true;
                    }
                }
                // Listeners are cleared only by the call that actually unregistered the receiver.
                if (unregistered) {
                    screenWatcher.mScreenStateListeners.clear();
                }
            }
            this.mScreenWatcher = null;
            this.mBatteryWatcher.unregister(this);
            this.mBatteryWatcher = null;
            ConnectivityWatcher connectivityWatcher = this.mConnectivityWatcher;
            if (connectivityWatcher != null) {
                // The listener is detached before unregistering so no callback reaches it during
                // teardown.
                connectivityWatcher.mConnectivityListener = null;
                connectivityWatcher.unregisterConnectivityReceiver(this);
            }
            this.mConnectivityWatcher = null;
            for (RedesignableWidgetInformersProvider provider : (Collection<RedesignableWidgetInformersProvider>) SearchLibCommon.impl().mSideInformersProviders) {
            }
        }
        // The superclass call comes last, after every receiver has been released.
        super.onDestroy();
    }
}
