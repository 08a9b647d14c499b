/*
 * Turns a response body stream into a typed Response, or throws.
 */
package com.yandex.searchlib.network2;

import java.io.IOException;
import java.io.InputStream;

public interface Parser<R extends Response> {

    R parse(InputStream inputStream) throws IncorrectResponseException, IOException;
}
