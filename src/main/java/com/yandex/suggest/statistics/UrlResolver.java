package com.yandex.suggest.statistics;

/**
 * Tells which urls lead to the search, for the statistics of the suggest session.
 */
public interface UrlResolver {
}
