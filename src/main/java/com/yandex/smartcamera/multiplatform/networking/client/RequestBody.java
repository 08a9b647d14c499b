/*
 * Marker interface for request bodies; the implementations here carry bytes, strings, forms or
 * multipart parts.
 */
package com.yandex.smartcamera.multiplatform.networking.client;

public interface RequestBody {
}
