/*
 * A base IPC client whose constructor passes null or 0 to every argument of the parent
 * constructor.
 */
package ru.rustore.sdk.pushclient.ipc;

import com.vk.push.core.ipc.BaseIPCClient;

public abstract class PushIpcClient extends BaseIPCClient {
    protected PushIpcClient() {
        super(null, null, 0L, null, null, null);
    }
}
