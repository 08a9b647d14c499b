/*
 * Decides which request failures are retried, with the retry loop and backoff handled by the base
 * component. The constructor picks one of two policies through $r8$classId, along with the backoff
 * and a named child logger. Policy 0, from the backoff constructor, retries host-binding failures.
 * Policy 1, from the logger constructor with the default request backoff, retries I/O errors and
 * server-side HTTP failures.
 */
package ru.rustore.sdk.pushclient.ipc;

import com.vk.push.common.Logger;
import com.vk.push.core.backoff.ExponentialBackOff;
import com.vk.push.core.base.exception.HostIsNotMasterException;
import com.vk.push.core.ipc.NoHostsToBindException;
import com.vk.push.core.network.exception.VkpnsRequestException;
import com.vk.push.core.retry.RequestRetryComponent;

import java.io.IOException;

import ru.rustore.sdk.pushclient.m.PushLogHolder;

public final class ClientRetryComponent extends RequestRetryComponent {
    public final int $r8$classId;
    public final Logger logger;

    public ClientRetryComponent(ExponentialBackOff backOff) {
        super(backOff);
        this.$r8$classId = 0;
        // The IPC policy always logs through the shared push logger, whatever logger the caller
        // uses.
        this.logger = PushLogHolder.logger.createLogger("IPCClientRetryComponent");
    }

    public ClientRetryComponent(Logger logger) {
        super(RequestRetryComponent.Companion.createDefaultBackOffForRequest());
        this.$r8$classId = 1;
        this.logger = logger.createLogger("PushTokenRequestRetryComponent");
    }

    @Override
    public final Logger getLogger() {
        return this.logger;
    }

    @Override
    public final boolean isRetryableError(Throwable error) {
        boolean z;
        switch (this.$r8$classId) {
            case 0:
                // The IPC policy retries only HostIsNotMasterException and NoHostsToBindException;
                // every other error fails at once.
                if (error instanceof HostIsNotMasterException) {
                    return true;
                }
                return error instanceof NoHostsToBindException;
            default:
                // Any IOException is retried without further checks.
                if (!(error instanceof IOException)) {
                    if (error instanceof VkpnsRequestException) {
                        VkpnsRequestException exception = (VkpnsRequestException) error;
                        if (exception.getHttpStatusCode() == 429) {
                            z = true;
                        } else {
                            int status = exception.getHttpStatusCode();
                            // Status 429 and the range 500 to 599 are retried. For example, 503
                            // retries, while 404 and 600 do not.
                            if (500 <= status && status < 600) {
                                z = true;
                            } else {
                                z = false;
                            }
                        }
                        if (z) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
        }
    }
}
