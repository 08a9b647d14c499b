/*
 * Unchecked failure for network requests that keeps the response state when there is one. Its
 * message has the form "expr, code: position", and it is null when there is no response.
 */
package ru.yandex.mt.network;

import ru.yandex.mt.text.StringUtils;

import melvirix.parser.exception.ParserState;

public final class OnlineException extends RuntimeException {
    public final NetworkResponse response;

    public OnlineException(Exception cause, ParserState response) {
        super(response == null ? null : StringUtils.expandTemplate("{0}, code: {1}", (String) response.expr, Integer.valueOf(response.position)), cause);
        this.response = response;
    }
}
