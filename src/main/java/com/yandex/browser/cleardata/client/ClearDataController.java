/*
 * Client side of a Messenger link to ClearDataService: it binds the service, keeps one
 * remote-backed preference holder per clearable key, and sends requests such as reading sizes or
 * clearing the selected items. Every outgoing message goes through send, which sets
 * mLocalMessenger as replyTo so replies arrive on mHandler; send does nothing while
 * mServiceMessenger is null. Size and clear timeouts are ClearDataRunnable instances posted on
 * mHandler and re-armed before each request. onDisconnected resets the link state and rebinds
 * unless mIsDisconnectedManually is set.
 */
package com.yandex.browser.cleardata.client;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.play.core.review.internal.zzr;
import com.yandex.browser.cleardata.ClearablePreferences;
import com.yandex.browser.cleardata.service.ClearDataService;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.fragments.ClearDataFragment;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.pulse.mvi.utils.WeakHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClearDataController {
    public final Context mContext;
    /**
     * Maps each key of ClearablePreferences.PREFERENCES_KEYS to a RemotePreferenceHolder, and each
     * holder gets its own strategy instance, so every key keeps its own local Boolean.
     */
    public final HashMap mPreferenceHoldersMap = new HashMap();
    public final AlertDialogBuilder mPreferencesStateListener;
    /**
     * Cleared by onDisconnected; the timeout runnables for ids 0 and 1 act only while this is
     * true.
     */
    public boolean mIsInited;

    public ClearDataController(Context context, AlertDialogBuilder alertDialogBuilder) {
        this.mContext = context;
        for (String key : ClearablePreferences.PREFERENCES_KEYS) {
            RemotePreferenceHolder$RemotePreferenceStrategy strategy = new RemotePreferenceHolder$RemotePreferenceStrategy(this);
            this.mPreferenceHoldersMap.put(key, new RemotePreferenceHolder(strategy, key));
        }
        this.mPreferencesStateListener = alertDialogBuilder;
    }

    /**
     * Re-arms the 60-second clear timeout, disables the preferences, then sends message code 6
     * with one Boolean per key taken from each holder's local value. Example: if only clear_cache
     * was stored as true, the bundle holds clear_cache=true and every other key false, since each
     * strategy starts at FALSE.
     */
    public final void clearSelectedPreferences() {
        // Removing before posting keeps at most one pending clear timeout, so a repeated request
        // restarts the 60 seconds instead of adding a second timer.
        this.mHandler.removeCallbacks(this.mClearDataTimeoutRunnable);
        this.mHandler.postDelayed(this.mClearDataTimeoutRunnable, 60000);
        ClearDataFragment clearDataFragment = (ClearDataFragment) this.mPreferencesStateListener.alertDialogBuilder;
        // The fragment may be detached from its activity, and then the UI update is skipped.
        if (clearDataFragment.getActivity() != null) {
            clearDataFragment.setPreferencesEnabled(false);
        }
        HashMap hashMap = new HashMap();
        Iterator it = this.mPreferenceHoldersMap.values().iterator();
        while (it.hasNext()) {
            PreferenceHolder preferenceHolder = (PreferenceHolder) it.next();
            hashMap.put(preferenceHolder.key, (Boolean) preferenceHolder.retrieve());
        }
        Message obtain = Message.obtain(null, 6);
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            entry.getValue();
            bundle.putBoolean((String) entry.getKey(), ((Boolean) entry.getValue()).booleanValue());
        }
        obtain.setData(bundle);
        send(obtain);
    }

    /**
     * Set to true to stop onDisconnected from rebinding the service.
     */
    public boolean mIsDisconnectedManually = false;

    public final void onDisconnected() {
        this.mHandler.removeCallbacks(this.mKeepAliveRunnable);
        this.mServiceMessenger = null;
        this.mIsInited = false;
        this.mHandler.removeCallbacks(this.mClearDataTimeoutRunnable);
        this.mHandler.removeCallbacks(this.mPrefSizeTimeoutRunnable);
        ClearDataFragment clearDataFragment = (ClearDataFragment) this.mPreferencesStateListener.alertDialogBuilder;
        if (clearDataFragment.getActivity() != null) {
            clearDataFragment.setPreferencesEnabled(false);
        }
        // Reconnect unless the client disconnected on purpose
        if (!this.mIsDisconnectedManually) {
            connect();
        }
    }

    public zzr mServiceConnection;
    public Messenger mServiceMessenger;
    /**
     * Id 2 runs the keep-alive ping, which reposts itself while mServiceMessenger is set.
     */
    public final ClearDataRunnable mKeepAliveRunnable = new ClearDataRunnable(this, 2);
    public final WeakHandler mHandler = new WeakHandler(this);
    public final Messenger mLocalMessenger = new Messenger(this.mHandler);
    /**
     * Id 0 is the 30-second size timeout and id 1 the 60-second clear timeout.
     */
    public final ClearDataRunnable mPrefSizeTimeoutRunnable = new ClearDataRunnable(this, 0);
    public final ClearDataRunnable mClearDataTimeoutRunnable = new ClearDataRunnable(this, 1);

    /**
     * Unbinds any earlier connection first, so at most one binding is held at a time.
     */
    public final void connect() {
        zzr serviceConnection = this.mServiceConnection;
        Context context = this.mContext;
        if (serviceConnection != null) {
            context.unbindService(serviceConnection);
        }
        this.mServiceConnection = new zzr(this, 4);
        // Flag 1 is Context.BIND_AUTO_CREATE; if binding fails the field is reset so a later
        // connect does not unbind a connection that was never bound.
        if (!context.bindService(new Intent(context, ClearDataService.class), this.mServiceConnection, 1)) {
            this.mServiceConnection = null;
        }
    }

    /**
     * Re-arms the 30-second size timeout, shows the preferences as in progress and sends message
     * code 3.
     */
    public final void requestPreferenceSizes() {
        this.mHandler.removeCallbacks(this.mPrefSizeTimeoutRunnable);
        this.mHandler.postDelayed(this.mPrefSizeTimeoutRunnable, 30000);
        ClearDataFragment clearDataFragment = (ClearDataFragment) this.mPreferencesStateListener.alertDialogBuilder;
        if (clearDataFragment.getActivity() != null) {
            clearDataFragment.setPreferencesInProgress();
        }
        send(Message.obtain(null, 3));
    }

    public final void send(Message message) {
        Messenger messenger = this.mServiceMessenger;
        if (messenger != null) {
            message.replyTo = this.mLocalMessenger;
            try {
                messenger.send(message);
            } catch (RemoteException unused) {
                // The disconnect is posted as runnable id 3 rather than called directly, so
                // onDisconnected runs after send returns.
                this.mHandler.post(new ClearDataRunnable(this, 3));
            }
        }
    }
}
