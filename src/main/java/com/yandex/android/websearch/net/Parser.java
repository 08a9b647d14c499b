/*
 * Turns an HTTP response body, status code and headers into a Result. It may fail with IOException
 * or JSONException.
 */
package com.yandex.android.websearch.net;

import java.io.IOException;

import okio.BufferedSource;

import org.json.JSONException;

public interface Parser {
   Result parse(BufferedSource source, int code, HttpHeaders$Mutable headers) throws IOException, JSONException;
}
