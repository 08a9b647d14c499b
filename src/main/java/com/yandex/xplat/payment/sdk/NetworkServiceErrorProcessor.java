/*
 * Contract for turning JSON responses and status codes into NetworkServiceError values, validating
 * responses, wrapping errors, and deciding asynchronously whether to retry.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.JSONItem;
import com.yandex.xplat.common.Kromise;

public interface NetworkServiceErrorProcessor {

    NetworkServiceError extractError(JSONItem json, int status);

    Kromise handleErrorAndDecideRetryingStrategy(NetworkServiceError error);

    NetworkServiceError validateResponse(JSONItem json);

    NetworkServiceError wrapError(NetworkServiceError error);
}
