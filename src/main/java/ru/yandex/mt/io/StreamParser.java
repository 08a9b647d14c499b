/*
 * Declares how an input stream is turned into a value of type T, with UTF-8 as the default charset
 * name.
 */
package ru.yandex.mt.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public interface StreamParser<T> {
    String DEFAULT_CHARSET = StandardCharsets.UTF_8.name();

    T parseStream(InputStream inputStream) throws IOException;
}
