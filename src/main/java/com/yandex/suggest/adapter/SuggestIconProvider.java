package com.yandex.suggest.adapter;

/**
 * Gives the icons drawn beside the suggests.
 */
public interface SuggestIconProvider {
}
