package com.yandex.suggest.helpers;

/**
 * Names who sent the user to the page a suggest opens.
 */
public interface RefererProvider {
}
