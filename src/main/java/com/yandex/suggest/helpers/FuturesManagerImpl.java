package com.yandex.suggest.helpers;

/**
 * The futures manager that a suggest provider hands to the sources it creates.
 */
public class FuturesManagerImpl implements FuturesManager {
}
