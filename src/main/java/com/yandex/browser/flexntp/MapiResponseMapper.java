/*
 * Declares one hook that maps a response stream, given a map, and may throw JSONException.
 */
package com.yandex.browser.flexntp;

import java.io.InputStream;
import java.util.Map;

import org.json.JSONException;

/**
 * Maps a response stream.
 */
public interface MapiResponseMapper {
    InputStream mapResponse(InputStream inputStream, Map map) throws JSONException;
}
