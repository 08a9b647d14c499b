/*
 * What the executor reads from a prepared request: URL, headers, body and response parser.
 */
package com.yandex.android.websearch.net;

import android.net.Uri;

public interface Request$Sendable {
    Uri getUrl();

    HttpHeaders getCustomHeaders();

    Payload getPayload();

    Parser getParser() throws FailedToCreateParserException;
}
