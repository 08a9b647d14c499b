/*
 * Routes messages from clients to a ClearDataService. The handler holds the service only weakly
 * and drops every message once the service is collected or mIsDestroyed is set. Each recognised
 * message first calls keepAlive with the sender's replyTo and then does its work. Code 1 asks for
 * preference values, and code 3 builds a sizes request handler once and starts disk-usage
 * measurement. Code 5 writes boolean values from the bundle into the matching preference holders,
 * code 6 restarts the service with the bundle as extras, and code 8 only keeps the service alive.
 * The constructor posts mTimeoutRunnable to run once after a delay.
 */
package com.yandex.browser.cleardata.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;


import com.yandex.browser.BrowserProvider$1;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.utils.DiskUsageUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public final class ServiceHandler extends Handler {
    /**
     * A weak reference, so a queued message does not keep the service from being collected; a
     * cleared reference makes handleMessage a no-op.
     */
    public final WeakReference<ClearDataService> mOwner;
    public final BrowserProvider$1 mTimeoutRunnable;
    /**
     * Once true, handleMessage ignores every message, including ones already queued.
     */
    public boolean mIsDestroyed;

    public ServiceHandler(ClearDataService service) {
        this.mTimeoutRunnable = new BrowserProvider$1(this, 17);
        this.mIsDestroyed = false;
        this.mOwner = new WeakReference<>(service);
        // 60000 ms is one minute, counted from construction.
        this.postDelayed(this.mTimeoutRunnable, 60000L);
    }

    @Override
    public final void handleMessage(Message msg) {
        ClearDataService service = this.mOwner.get();
        if (service != null && !this.mIsDestroyed) {
            switch (msg.what) {
                case 1:
                    // Every handled code calls keepAlive with the sender's reply Messenger before
                    // it does its own work.
                    service.keepAlive(msg.replyTo);
                    service.handleGetPreferencesValuesRequest();
                    break;
                case 3:
                    service.keepAlive(msg.replyTo);
                    // Only the first code-3 message builds the handler; later ones do nothing more
                    // than keepAlive while mPreferencesSizesRequestHandler is set.
                    if (service.mPreferencesSizesRequestHandler == null) {
                        ClearDataServiceComponent component_ = service.mServiceComponent;
                        Objects.requireNonNull(component_);
                        // Lazily created and cached in the component
                        PreferencesSizesDeps processor = (PreferencesSizesDeps) component_.consumeMessage;
                        // The holder is created once and cached in the component, so it is
                        // reused when the service creates a handler.
                        if (processor == null) {
                            processor = new PreferencesSizesDeps((ClearDataService) component_.messageQueue,
                                    ((Yatagan$YazekaAppMainApplicationComponent) component_.remainingMessages)
                                            .cacheDiskUsageUtils());
                            component_.consumeMessage = processor;
                        }
                        PreferencesSizesRequestHandler preferencesSizesRequestHandler =
                                new PreferencesSizesRequestHandler(processor.service,
                                        processor.diskUsageUtils);
                        service.mPreferencesSizesRequestHandler = preferencesSizesRequestHandler;
                        // Measurement starts only if the new handler's own weak owner still
                        // resolves; the reference that measureDiskUsage returns is kept in
                        // mMeasureReference.
                        if (preferencesSizesRequestHandler.mOwner.get() != null) {
                            HashSet<String> set = PreferencesSizesRequestHandler.TYPES;
                            KeyboardTeaser diskUsageCallback = preferencesSizesRequestHandler.mDiskUsageCallback;
                            preferencesSizesRequestHandler.mMeasureReference =
                                    preferencesSizesRequestHandler.mDiskUsageUtils
                                            .measureDiskUsage(set, diskUsageCallback);
                        }
                    }
                    break;
                case 5:
                    service.keepAlive(msg.replyTo);
                    Bundle bundle = msg.getData();
                    ArrayList<PreferenceHolder> holders = service.mPreferenceHolders;
                    // Holders whose key is absent from the bundle are left untouched, so a client
                    // can update a single preference by sending only that key.
                    for (PreferenceHolder holder : holders) {
                        if (bundle.containsKey(holder.key)) {
                            holder.store(bundle.getBoolean(holder.key));
                        }
                    }
                    break;
                case 6:
                    service.keepAlive(msg.replyTo);
                    Bundle bundle2 = msg.getData();
                    // An explicit intent to this same service class, carrying the message bundle
                    // as its extras, is handed to startService.
                    Intent intent = new Intent(service, ClearDataService.class);
                    intent.putExtras(bundle2);
                    service.startService(intent);
                    break;
                case 8:
                    service.keepAlive(msg.replyTo);
                    break;
                // Any other code, such as 2, 4 or 7, is ignored and does not call keepAlive.
                default:
                    break;
            }
        }
    }
}
