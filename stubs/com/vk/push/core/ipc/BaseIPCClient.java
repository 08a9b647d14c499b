// Stand-in for the VK push SDK's IPC client base (a push service): binds to no host app; only its log tag is read.
package com.vk.push.core.ipc;

import android.content.Context;

public abstract class BaseIPCClient {
    protected BaseIPCClient(Context context, Object hosts, long bindTimeoutMillis, Object logger, Object scope, Object dispatcher) {
    }

    /** The tag its log lines carry: the client's class name. */
    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
