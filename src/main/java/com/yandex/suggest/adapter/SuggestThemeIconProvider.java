package com.yandex.suggest.adapter;

/**
 * An icon provider whose icons follow the current suggest theme.
 */
public interface SuggestThemeIconProvider extends SuggestIconProvider {
}
