package okhttp3.yandex;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Where an intercepted fetch leaves its one result for the waiting call: the latch the call
 * awaits ({@code a}), the flag that lets only the first completion store its result ({@code b}),
 * and the stored result ({@code c}).
 */
public final class FetchResultReceiver {
    public final CountDownLatch a = new CountDownLatch(1);
    public final AtomicBoolean b = new AtomicBoolean();
    public volatile Object c;
}
