/*
 * Turns an object to upload into an OkHttp request for the backend.
 */
package com.yandex.iot.network;

import okhttp3.Request;

public interface BackendRequestFactory<T> {
   Request createRequest(T uploadableObject);
}
