/*
 * Lets callers obtain a ready OkHttpClient without building one themselves.
 */
package com.yandex.imagesearch;

import okhttp3.OkHttpClient;

public interface ImageSearchOkHttpClientFactory {

    OkHttpClient create();

}
