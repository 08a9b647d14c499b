package com.yandex.browser.session;

import java.util.UUID;

/**
 * The ids a tab removal hands to the database task (BrowserSessionBackend$3 kind 0): the removed
 * tab (workerHandler), its two neighbours (uiHandler, cameraInfoManager) and the tab left active
 * (context). The merged com.yandex.camera.util.CameraTypeChecker's kind 14, moved here beside its
 * creator; the slot names are kept so the reader's body stays unchanged.
 */
public final class SessionServiceImpl$RemovedTabIds {
    public final Object workerHandler;
    public Object uiHandler;
    public Object cameraInfoManager;
    public Object context;

    public SessionServiceImpl$RemovedTabIds(UUID workerHandler) {
        this.workerHandler = workerHandler;
    }
}
