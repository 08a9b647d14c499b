/*
 * Holds the coroutine scopes, the integration region and the sets of middlewares and required
 * middlewares, and builds one bind job from them lazily.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.pay.core.models.IntegrationRegion;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;

import java.util.Set;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlinx.coroutines.Job;

public final class MiddlewareBinderImpl {

    public final DefaultCoroutineScopes coroutineScopes;
    public final IntegrationRegion region;
    public final Set middlewares;
    public final Set requiredMiddlewares;
    public final Lazy bindJob$delegate;


    public MiddlewareBinderImpl(    DefaultCoroutineScopes coroutineScopes,
                                    IntegrationRegion region,
                                    Set middlewares,
                                    Set requiredMiddlewares    ) {
        this.coroutineScopes = coroutineScopes;
        this.region = region;
        this.middlewares = middlewares;
        this.requiredMiddlewares = requiredMiddlewares;
        // The lambda gets this instance so it can read every field set above, and it does not run
        // until the first getBindJob call.
        bindJob$delegate = LazyKt.lazy(new MiddlewareBinderImpl$BindJobLambda(this));
    }

    /**
     * The first call builds the job through the lambda, and later calls return that same Job;
     * lazy's default mode is synchronized, so concurrent first calls still build it only once.
     */
    public final Job getBindJob() {
        return (Job) bindJob$delegate.getValue();
    }

}
