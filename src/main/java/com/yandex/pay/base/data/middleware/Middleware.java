/*
 * Contract for components that start work on a given coroutine scope and return its Job.
 */
package com.yandex.pay.base.data.middleware;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public interface Middleware {

    Job bindOnScope(CoroutineScope scope);

}
