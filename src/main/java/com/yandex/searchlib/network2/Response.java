package com.yandex.searchlib.network2;

/**
 * What a request's parser makes of the server's answer.
 */
public interface Response {
}
