/*
 * One class implements both a password-storage provider and a service-destroyed callback, and
 * classId picks its behaviour: 0 for the native service constructor, 1 for the loading-controller
 * constructor, 2 for the no-argument one. get() only succeeds when target holds a
 * PasswordStorageImpl, as it does for id 1. onServiceDestroyed releases whichever native-backed
 * object target refers to. For id 0 the order is fixed: stop the connections, detach the observer,
 * release the bridge, then clear the reference.
 */
package com.yandex.browser.pilot.impl;

import J.N;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.base.lifecycle.ServiceCallbackDispatcher;
import com.yandex.browser.base.lifecycle.ServiceDestroyed;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.passman.AffiliatedDomainsMapper;
import com.yandex.browser.passman.PasswordStorageImpl;
import com.yandex.browser.passman.PasswordStorageImplBrowserListener;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.pilot.PilotProxyConnection;
import com.yandex.browser.pilot.PilotProxyServiceBridge;

import java.util.Objects;

import org.chromium.base.ObserverList;

public final class PilotProxyNativeServiceImpl$1 implements PasswordStorageProvider, ServiceDestroyed {
    /**
     * Fixed by the constructor and read on every destroy call to choose the teardown branch.
     */
    public final int classId;
    /**
     * Holds a PilotProxyNativeServiceImpl for id 0 and a PasswordStorageImpl for id 1. For the default branch it
     * must have been set to an AffiliatedDomainsMapper before onServiceDestroyed runs.
     */
    public Object target;

    public PilotProxyNativeServiceImpl$1(PilotProxyNativeServiceImpl service) {
        this.classId = 0;
        this.target = service;
    }

    @Override // com.yandex.browser.passman.PasswordStorageProvider
    public final PasswordStorageImpl get() {
        return (PasswordStorageImpl) this.target;
    }

    @Override // com.yandex.browser.base.lifecycle.ServiceDestroyed
    public final void onServiceDestroyed() {
        switch (this.classId) {
            case 0: {
                PilotProxyNativeServiceImpl service = (PilotProxyNativeServiceImpl) this.target;
                PilotProxyServiceBridge bridge = service.bridge;
                // Stop every connection still known to the native side before tearing the bridge down.
                if (bridge != null) {
                    long nativePtr = bridge.mNativePtr;
                    PilotProxyConnection[] connections;
                    // A zero pointer means the bridge has already been released, so no native call
                    // is made and no connections are stopped.
                    if (nativePtr == 0L) {
                        connections = null;
                    } else {
                        connections = (PilotProxyConnection[]) N.M7FFhLVY(nativePtr, PilotProxyConnection.class);
                    }
                    if (connections != null) {
                        int length = connections.length;
                        for (int index = 0; index < length; index++) {
                            PilotProxyConnection connection = connections[index];
                            if (Log.isEnabled()) {
                                Objects.toString(connection);
                            }
                            String url = connection.url;
                            // Each connection's url is passed together with the bridge pointer,
                            // which is re-read on every pass, so there is one native call per
                            // connection.
                            N.M75uJL5e(bridge.mNativePtr, url);
                        }
                    }
                }
                PilotProxyServiceBridge currentBridge = service.bridge;
                if (currentBridge != null) {
                    PilotProxyNativeServiceImpl$coreServiceObserver$1 observer = service.coreServiceObserver;
                    ObserverList observers = currentBridge.mObservers;
                    // The last observer leaving releases the native observation.
                    if (observers.removeObserver(observer) && currentBridge.mNativePtr != 0L
                            && observers.isEmpty()) {
                        N.MCqn$n_5(currentBridge.mNativePtr);
                    }
                    // Runs whether or not the observer was found. The pointer is then zeroed, so
                    // later zero checks treat the bridge as released.
                    N.MNjT9$qK(currentBridge.mNativePtr);
                    currentBridge.mNativePtr = 0L;
                }
                // With the reference cleared, a repeated destroy call finds null and skips both
                // blocks.
                service.bridge = null;
                return;
            }
            // The password storage created in the id 1 constructor does its own teardown.
            case 1:
                ((PasswordStorageImpl) this.target).destroy();
                return;
            default: {
                AffiliatedDomainsMapper mapper = (AffiliatedDomainsMapper) this.target;
                long nativeMapper = mapper.mNativeAffiliatedDomainsMapper;
                // A zero pointer means destroy already ran, so the failure is reported and no
                // native call is repeated.
                if (nativeMapper == 0L) {
                    org.chromium.base.Log.fail("destroy() should be called once", null);
                } else {
                    N.Ml5eIRc8(nativeMapper, mapper);
                    // Zeroing the pointer sends a second destroy call to the failure branch above.
                    mapper.mNativeAffiliatedDomainsMapper = 0L;
                }
                return;
            }
        }
    }

    /**
     * Leaves target null, so the caller must assign it before the default destroy branch runs.
     */
    public PilotProxyNativeServiceImpl$1() {
        this.classId = 2;
    }

    /**
     * Registers a loading listener that wraps the new storage. It also adds itself to the
     * dispatcher's destroy listeners, so case 1 runs when the service is destroyed.
     */
    public PilotProxyNativeServiceImpl$1(BrowserLoadingController browserLoadingController, ServiceCallbackDispatcher dispatcher) {
        this.classId = 1;
        this.target = new PasswordStorageImpl();
        browserLoadingController.addLoadingListener(new PasswordStorageImplBrowserListener((PasswordStorageImpl) this.target, 1, 0));
        dispatcher.mDestroyListeners.addObserver(this);
    }
}
