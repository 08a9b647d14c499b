package com.yandex.android.websearch.net;

import java.io.IOException;

/**
 * The request ended without a response to read: it was cancelled before it ran, or the response
 * had no body.
 */
public final class NoResponseException extends IOException {
}
