package com.yandex.android.websearch.util;

/**
 * A time source handed to the push filters; Clock$1.sDefault is the app's default instance.
 */
public interface Clock {
}
