/*
 * Gets the application component from the module provider and takes its single attachments bridge,
 * creating the bridge on first use. The component's bridge slot holds a lock placeholder until it
 * is filled. The constructor reads the slot once, and it enters a synchronized block on the
 * placeholder only if the placeholder is still there, to create and store the bridge.
 */
package com.yandex.attachments.common;

import androidx.annotation.NonNull;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.YazekaAppMainApplicationComponent;

import ru.yandex.searchplugin.attachments.AttachmentsAppBridge;

import splitties.init.AppCtxKt;

public final class AttachmentsHost {

    @NonNull
    public final YazekaAppMainApplicationComponent mAppComponent;

    @NonNull
    public final AttachmentsAppBridge mAttachmentsAppDelegate;

    public AttachmentsHost() {
        mAppComponent = AppCtxKt.getModuleComponentProvider().getApplicationComponent();
        // The cast assumes the provider returns the generated component class; any other
        // implementation throws ClassCastException.
        Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) mAppComponent;
        Object bridge = component.mAttachmentsAppBridgeInstance;
        // Lazily create the bridge once, double-checked under the placeholder's lock
        if (bridge instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (bridge) {
                Object current = component.mAttachmentsAppBridgeInstance;
                // Checked again inside the lock because another thread may have stored a bridge
                // between the first read and taking the monitor; without this, two bridges could
                // be created.
                if (current instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    current = new AttachmentsAppBridge(component.cacheStartupManager());
                    component.mAttachmentsAppBridgeInstance = current;
                }
                bridge = current;
            }
        }
        // Holds either the bridge read outside the lock or the one read or created under it.
        mAttachmentsAppDelegate = (AttachmentsAppBridge) bridge;
    }
}
