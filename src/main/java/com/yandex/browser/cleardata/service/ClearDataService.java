/*
 * Runs data-clearing requests that arrive as start intents, one at a time from a queue, and talks
 * to bound clients through a Messenger backed by ServiceHandler. onCreate builds the service
 * component and, only when tryStartSync succeeds, creates the handler and messenger and listens to
 * seven clear preference holders. Clients registered through keepAlive receive copies of every
 * message passed to sendToAll, including the current preference values built by
 * handleGetPreferencesValuesRequest. onDestroy undoes the listeners, cancels any size measurement,
 * empties the queues and stops the handler.
 */
package com.yandex.browser.cleardata.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;


import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.root.PreferenceChangeDispatcher;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.utils.DataCleaner$Factory;
import com.yandex.browser.utils.DiskUsageUtils$MeasureReference;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class ClearDataService extends Service {
    /**
     * Pending clear requests in arrival order; onStartCommand starts a request only when adding it
     * makes this list hold exactly one element, so later requests wait behind it.
     */
    public final LinkedList mClearDataRequestHandlers = new LinkedList();
    /**
     * Registered client messengers mapped to the time of their latest keepAlive call; sendToAll
     * broadcasts to the keys and drops a client whose send fails.
     */
    public final HashMap mClientToMsgTimeMap = new HashMap();
    public ServiceHandler mHandler;
    public Messenger mMessenger;
    /**
     * One shared listener instance, so onDestroy removes the same object that onCreate added to
     * each holder.
     */
    public final PreferenceChangeDispatcher mPreferenceChangeListener = new PreferenceChangeDispatcher(this, 1);
    public final ArrayList mPreferenceHolders = new ArrayList();
    public PreferencesSizesRequestHandler mPreferencesSizesRequestHandler;
    public ClearDataServiceComponent mServiceComponent;

    public final IBinder onBind(Intent intent) {
        Log.i("Ya:ClearDataService", "onBind");
        Messenger messenger = this.mMessenger;
        // mMessenger stays null when tryStartSync failed in onCreate, so binding then yields no
        // binder.
        return messenger != null ? messenger.getBinder() : null;
    }

    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        Log.i("Ya:ClearDataService", "Created");
        super.onCreate();
        MainRoot mainRoot = MainRoot.INSTANCE;
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) mainRoot.getComponent();
        ClearDataServiceComponent simpleActor = new ClearDataServiceComponent();
        simpleActor.remainingMessages = component;
        simpleActor.messageQueue = this;
        this.mServiceComponent = simpleActor;
        // Handler, messenger and preference listeners exist only on success; on failure mHandler
        // stays null and mPreferenceHolders stays empty, which onDestroy tolerates.
        if (((Yatagan$YazekaAppMainApplicationComponent) mainRoot.getComponent()).cacheBrowserLoadingController().tryStartSync(10)) {
            this.mHandler = new ServiceHandler(this);
            this.mMessenger = new Messenger(this.mHandler);
            PreferencesManager cachePreferencesManager = ((Yatagan$YazekaAppMainApplicationComponent) mainRoot.getComponent()).cachePreferencesManager();
            this.mPreferenceHolders.add(cachePreferencesManager.clearBrowserHistory);
            this.mPreferenceHolders.add(cachePreferencesManager.clearCache);
            this.mPreferenceHolders.add(cachePreferencesManager.clearSiteData);
            this.mPreferenceHolders.add(cachePreferencesManager.clearInfobars);
            this.mPreferenceHolders.add(cachePreferencesManager.clearDownloads);
            this.mPreferenceHolders.add(cachePreferencesManager.clearTabs);
            this.mPreferenceHolders.add(cachePreferencesManager.clearSuggestHistory);
            Iterator it = this.mPreferenceHolders.iterator();
            while (it.hasNext()) {
                ((PreferenceHolder) it.next()).addChangeListener(this.mPreferenceChangeListener);
            }
        }
    }

    public final void onDestroy() {
        Log.i("Ya:ClearDataService", "Destroyed");
        Iterator it = this.mPreferenceHolders.iterator();
        while (it.hasNext()) {
            ((PreferenceHolder) it.next()).removeChangeListener(this.mPreferenceChangeListener);
        }
        this.mPreferenceHolders.clear();
        PreferencesSizesRequestHandler preferencesSizesRequestHandler = this.mPreferencesSizesRequestHandler;
        if (preferencesSizesRequestHandler != null) {
            WeakReference weakReference = preferencesSizesRequestHandler.mOwner;
            // Cancelling and clearing happen only while the owner is still referenced; clearing
            // the reference afterwards makes a repeated check see null.
            if (weakReference.get() != null) {
                DiskUsageUtils$MeasureReference measureReference = preferencesSizesRequestHandler.mMeasureReference;
                if (measureReference != null) {
                    measureReference.cancel();
                }
                preferencesSizesRequestHandler.mPreferenceSizeMap.clear();
                weakReference.clear();
            }
            this.mPreferencesSizesRequestHandler = null;
        }
        this.mClientToMsgTimeMap.clear();
        this.mClearDataRequestHandlers.clear();
        ServiceHandler serviceHandler = this.mHandler;
        if (serviceHandler != null) {
            // A null token removes every pending message and callback of this handler, so queued
            // client messages are not dispatched after destruction.
            serviceHandler.removeCallbacksAndMessages(null);
            serviceHandler.mIsDestroyed = true;
        }
        super.onDestroy();
    }

    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("Ya:ClearDataService", "onStartCommand " + startId);
        super.onStartCommand(intent, flags, startId);
        // An intent without extras carries no request, so that start is stopped immediately below.
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            ClearDataServiceComponent simpleActor = this.mServiceComponent;
            simpleActor.getClass();
            IOSdkClientConnection connection = (IOSdkClientConnection) simpleActor.scope;
            // The connection is created on the first request and cached in scope for later starts.
            if (connection == null) {
                connection = new IOSdkClientConnection((ClearDataService) simpleActor.messageQueue, ((Yatagan$YazekaAppMainApplicationComponent) simpleActor.remainingMessages).cacheDataCleanerFactory());
                simpleActor.scope = connection;
            }
            ClearDataRequestHandler clearDataRequestHandler = new ClearDataRequestHandler((ClearDataService) connection.startStopController, startId, extras, (DataCleaner$Factory) connection.client);
            // An equal request is already queued
            Iterator it = this.mClearDataRequestHandlers.iterator();
            while (it.hasNext()) {
                if (((ClearDataRequestHandler) it.next()).equals(clearDataRequestHandler)) {
                    // Stopping with this startId ends only this start; other queued starts keep
                    // the service running.
                    stopSelf(startId);
                    // 2 is START_NOT_STICKY, so the system does not recreate the service for this
                    // start after killing it.
                    return 2;
                }
            }
            this.mClearDataRequestHandlers.add(clearDataRequestHandler);
            // Example: with an empty queue request A is added, size becomes 1 and A runs now;
            // request B then makes size 2 and only waits.
            if (this.mClearDataRequestHandlers.size() == 1) {
                clearDataRequestHandler.clearData();
            }
            return 2;
        }
        stopSelf(startId);
        return 2;
    }

    public final void keepAlive(Messenger messenger) {
        Long valueOf = Long.valueOf(System.currentTimeMillis());
        // Putting an existing messenger again replaces its timestamp, so each client appears once.
        this.mClientToMsgTimeMap.put(messenger, valueOf);
    }

    public final void sendToAll(Message message) {
        Iterator it = this.mClientToMsgTimeMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            try {
                // A Message can be delivered only once, so each client receives its own copy of
                // the original.
                Message message2 = new Message();
                message2.copyFrom(message);
                ((Messenger) entry.getKey()).send(message2);
            } catch (RemoteException e) {
                Log.e("Ya:ClearDataService", "Can not send message: ", e);
                // Removing through the iterator is required here; removing from the map directly
                // would throw ConcurrentModificationException during iteration.
                it.remove();
            }
        }
    }

    public final void handleGetPreferencesValuesRequest() {
        HashMap hashMap = new HashMap();
        Iterator it = this.mPreferenceHolders.iterator();
        while (it.hasNext()) {
            PreferenceHolder preferenceHolder = (PreferenceHolder) it.next();
            // The cast requires every holder in the list to store a Boolean value.
            hashMap.put(preferenceHolder.key, (Boolean) preferenceHolder.retrieve());
        }
        Message obtain = Message.obtain(null, 2);
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            entry.getValue();
            // Each preference key becomes one boolean entry in the Bundle that is broadcast to
            // every registered client.
            bundle.putBoolean((String) entry.getKey(), ((Boolean) entry.getValue()).booleanValue());
        }
        obtain.setData(bundle);
        sendToAll(obtain);
    }
}
