/*
 * Mutable options for building OkHttp clients. The timeouts start at 0 seconds, and redirects are
 * followed unless this is turned off.
 */
package com.yandex.android.websearch.net;

public final class OkHttpClientFactoryConfig {
   public long mConnectionTimeoutSec;
   public boolean mFollowRedirects = true;
   public long mReadTimeoutSec;
   public long mWriteTimeoutSec;
}
