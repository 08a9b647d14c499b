/*
 * Stores a payment result in a shared atomic reference, replacing it only while it holds the
 * cancelled marker, so a later save leaves an already stored result unchanged.
 */
package com.yandex.pay.token.data.repositories.tokenresult;

import com.yandex.pay.token.YPayResult;
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository;

import java.util.concurrent.atomic.AtomicReference;

public final class TokenResultRepositoryImpl implements ITokenResultRepository {

    public AtomicReference<YPayResult> paymentResultRef;

    public final void save(YPayResult result) {
        AtomicReference<YPayResult> current = this.paymentResultRef;
        YPayResult.Cancelled cancelled;
        do {
            cancelled = YPayResult.Cancelled.INSTANCE;
            // Matches the marker by identity. If the swap fails, the loop retries only when the
            // reference has gone back to the marker, and any other value ends the call.
            if (current.compareAndSet(cancelled, result)) {
                break;
            }
        } while (current.get() == cancelled);
    }


}
