/*
 * Holds one shared flag that starts as false and that threads can read and set atomically.
 */
package com.yandex.pay.base.core.repositories.tfa;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TfaCodeChallengeFailedCache {
    public final AtomicBoolean isTfaChallengeFailed = new AtomicBoolean(false);
}
