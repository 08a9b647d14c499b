/*
 * Memberless type; HistoryRequestFactory holds an instance in its endpoints field.
 */
package com.yandex.smartcamera.multiplatform.history.repository;

public final class HistoryEndpoints {
}
