/*
 * Has no members; the executor only keeps a reference to it.
 */
package com.yandex.android.websearch.net;

public final class RequestExecutorErrorLoggerImpl {
}
