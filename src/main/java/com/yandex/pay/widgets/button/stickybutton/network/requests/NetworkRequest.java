/*
 * Contract for requests that build an OkHttp Request for a given URL.
 */
package com.yandex.pay.widgets.button.stickybutton.network.requests;

import okhttp3.Request;

public interface NetworkRequest {
    int getRequestEnv();

    String getRequestName();

    Request toOkHttpRequest(String url);
}
