/*
 * Response type; OnlineException stores ParserState values as this type.
 */
package ru.yandex.mt.network;

import java.nio.charset.StandardCharsets;

public interface NetworkResponse {
    String DEFAULT_CHARSET = StandardCharsets.UTF_8.name();
}
