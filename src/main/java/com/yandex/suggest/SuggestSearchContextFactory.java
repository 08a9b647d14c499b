package com.yandex.suggest;

/**
 * The factory of the search contexts that a configuration hands to its provider.
 */
public class SuggestSearchContextFactory {
}
