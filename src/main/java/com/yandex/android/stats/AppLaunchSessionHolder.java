/*
 * Hands out one RequestId per holder instance, built lazily from a random UUID and returned again
 * on every later call.
 */
package com.yandex.android.stats;

import java.util.UUID;

import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.se.scarab.api.common.ScarabObjectCreationException;

public final class AppLaunchSessionHolder {
    public RequestId mSessionId;

    public final RequestId getSession() {
        RequestId requestId;
        synchronized (this) {
            // Checked under the instance lock, so concurrent first calls create only one id.
            if (mSessionId == null) {
                synchronized (this) {
                    String uuid = UUID.randomUUID().toString();
                    try {
                        requestId = new RequestId(true, uuid, 7);
                    } catch (ScarabObjectCreationException e) {
                        // If the first form throws, the same UUID is retried with false as the
                        // first argument, so the UUID does not change between attempts.
                        requestId = new RequestId(false, uuid, 7);
                    }
                    mSessionId = requestId;
                }
            }
            requestId = mSessionId;
        }
        return requestId;
    }
}
