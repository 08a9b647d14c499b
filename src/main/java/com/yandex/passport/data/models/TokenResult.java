package com.yandex.passport.data.models;

/**
 * Single-method contract: implementers return their token as a string.
 */
public interface TokenResult {
    String getResultToken();
}
