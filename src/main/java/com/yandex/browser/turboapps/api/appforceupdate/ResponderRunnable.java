/*
 * Runnable that answers a responder with a fixed boolean: id 0 calls it with true and any other id
 * calls it with false. The failed-update dialog gives id 0 to its action button and id 1 to its
 * cancel button.
 */
package com.yandex.browser.turboapps.api.appforceupdate;

import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;

public final class ResponderRunnable implements Runnable {

    public final int classId;
    public final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder;

    public ResponderRunnable(int id, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder cb) {
        this.classId = id;
        this.responder = cb;
    }

    public final void run() {
        switch (this.classId) {
            case 0:
                this.responder.call(true);
                break;
            default:
                this.responder.call(false);
                break;
        }
    }
}
