/*
 * Relays the result of an asynchronous URL fetch into a NodeChain that holds a pending
 * success/error callback. The kind fixed at construction picks the path: 0 treats the result as
 * the URL string and calls onSuccess, and any other kind treats it as an Exception and calls
 * onError. Both paths first clear the chain's cachedDiffer, then deliver to the callback in
 * chain.buffer and null that field. A NodeChain with no pending callback simply drops the result.
 */
package com.yandex.browser.portal.auth.impl;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.base.utils.Callback;
import org.chromium.base.Callback;

public final class AuthURLFetcherResultCallback implements Callback {

    private final Object chain;
    private final int kind;

    /**
     * The kind picks the onResult branch and so also the runtime type that onResult casts its
     * argument to.
     */
    public AuthURLFetcherResultCallback(NodeChain chain, int kind) {
        this.kind = kind;
        this.chain = chain;
    }

    public final void onResult(Object obj) {
        switch (kind) {
            case 0:
                String urlString = (String) obj;
                NodeChain chain = (NodeChain) this.chain;
                // This field is cleared before the buffer check, so it is reset even when no
                // callback is waiting.
                chain.cachedDiffer = null;
                Callback.WithOneArgAndError callback$WithOneArgAndError = (Callback.WithOneArgAndError) chain.buffer;
                if (callback$WithOneArgAndError != null) {
                    callback$WithOneArgAndError.onSuccess(urlString);
                    // Clearing the buffer after delivery means a second result for the same chain
                    // finds null and is dropped, so the callback fires at most once.
                    chain.buffer = null;
                    return;
                }
                return;
            // Every kind other than 0 lands here, so the argument must be an Exception or the cast
            // throws ClassCastException.
            default:
                Exception exception = (Exception) obj;
                NodeChain chain1 = (NodeChain) this.chain;
                chain1.cachedDiffer = null;
                Callback.WithOneArgAndError callback$WithOneArgAndError1 = (Callback.WithOneArgAndError) chain1.buffer;
                if (callback$WithOneArgAndError1 != null) {
                    callback$WithOneArgAndError1.onError(exception);
                    chain1.buffer = null;
                    return;
                }
                return;
        }
    }
}
