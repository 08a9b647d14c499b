/*
 * BaseRequest reads these two switches: shouldSendLocation gates all location parameters, and
 * shouldSendLlParam gates only the combined ll one.
 */
package com.yandex.android.websearch.net;

public interface BaseRequest$LocationParamsConfig {
    boolean shouldSendLlParam();

    boolean shouldSendLocation();
}
